/*
 * Seeds 123 gold in the app's shared preferences, starts the host through Device.start, and waits
 * until the input processor is a Stage with something at (340, 123). It then checks that the
 * seeded gold was read, that music plays, that the three title buttons carry the start, shop and
 * exit listeners, that the sound CheckBox is checked, and that nothing lies at (1150, 123).
 */
package com.talraria.circus.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.talraria.circus.Assets;
import com.talraria.circus.GameSettings;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void hostStartsTheGameOnTheTitleScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.talraria.circus.prefs", Context.MODE_PRIVATE)
                .edit().putInt("gold", 123).commit();

        Device.start();
        Device.framesUntil(() -> Gdx.input.getInputProcessor() instanceof Stage
                && ((Stage) Gdx.input.getInputProcessor()).hit(340, 123, true) != null, 600);

        Stage stage = (Stage) Gdx.input.getInputProcessor();
        assertEquals(123, GameSettings.getInstance().getGold());
        assertTrue(Assets.getInstance().getMusic("sound/music.mp3").isPlaying());
        assertTrue(listens(stage.hit(340, 123, true), StartListener.class));
        assertTrue(listens(stage.hit(640, 123, true), ShopListener.class));
        assertTrue(listens(stage.hit(940, 123, true), ExitListener.class));
        // The hit lands on the box's inner actor, so its parent is the CheckBox.
        Actor sound = stage.hit(1200, 703, true).getParent();
        assertTrue(sound instanceof CheckBox && ((CheckBox) sound).isChecked());
        assertNull(stage.hit(1150, 123, true));
        System.out.println("Title screen shown: start, shop, exit and sound are ready.");
    }

    /**
     * peek reads the last listener in the actor's array, so only the listener added last is
     * tested; a null actor gives false, while an actor with no listeners makes peek throw.
     */
    static boolean listens(Actor actor, Class<?> type) {
        return actor != null && type.isInstance(actor.getListeners().peek());
    }
}
