/*
 * startRun goes from offline play into a GameScreen and is the entry point that many tests share.
 * The test plays one scripted run: it waits for two coins, holds LEFT for 60 frames to lower the
 * runner's level, and jumps the spikes with SPACE. It then clears a pair of LeftFireRings in one
 * jump to fire the combo, reaches a third coin, and lets a LeftBigFireRing kill the runner with no
 * gold added.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.circus.hazard.LeftBigFireRing;
import com.talraria.circus.hazard.LeftFireRing;
import com.talraria.circus.hazard.Spikes;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RunTest {

    static GameScreen startRun() {
        Play.playOffline();
        Device.tap(1140, 108);
        Device.framesUntil(() -> Play.screen() instanceof GameScreen, 300);
        return Run.game();
    }

    /** The combo effect that passing two rings between jumps starts. */
    static ParticleEffect combo(GameScreen game) throws ReflectiveOperationException {
        // comboEffect is private to GameScreen, so reflection reads it; renaming that field breaks
        // this test when it runs, not when it compiles.
        Field combo = GameScreen.class.getDeclaredField("comboEffect");
        combo.setAccessible(true);
        return (ParticleEffect) combo.get(game);
    }

    @Test
    public void jumpsClearHazardsCoinsCountAndAHazardKills() throws Exception {
        GameScreen game = startRun();
        GameSettings settings = GameSettings.getInstance();
        Device.framesUntil(() -> settings.getCoinCount() == 2, 600);

        int level = game.runner.getLevel();
        Device.key(Keys.LEFT, true);
        Device.frames(60);
        Device.key(Keys.LEFT, false);
        assertTrue(game.runner.getLevel() < level);

        Device.framesUntil(() -> Run.ahead(Spikes.class) != null && Run.ahead(Spikes.class).getX() <= 590, 2000);
        Device.key(Keys.SPACE, true);
        Device.frames(1);
        Device.key(Keys.SPACE, false);
        Device.frames(100);
        assertFalse(game.isDead());

        // One jump passes both rings of the pair, which fires the combo.
        ParticleEffect combo = combo(game);
        Run.jumpOver(LeftFireRing.class, 590);
        // A ParticleEffect that has been started reports not complete, so this wait ends once the
        // combo fires or the runner dies.
        Device.framesUntil(() -> !combo.isComplete() || game.isDead(), 100);
        assertFalse(game.isDead());
        Device.framesUntil(() -> settings.getCoinCount() == 3, 600);

        Device.framesUntil(() -> Run.ahead(LeftBigFireRing.class) == null || game.isDead(), 600);
        assertTrue(game.isDead());
        assertEquals(0, settings.getGold());
    }
}
