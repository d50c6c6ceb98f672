package com.talraria.circus;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.talraria.device.Device;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the game's stored settings, its start, and a look at what it shows.
 */
public final class Play {
    private Play() {
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.talraria.circus.prefs", Context.MODE_PRIVATE);
    }

    /**
     * Starts the app and plays frames until the title has laid out its start button.
     */
    public static void title() {
        Device.start();
        Device.framesUntil(() -> stage() != null && stage().hit(340, 123, true) != null, 600);
    }

    /**
     * The stage that takes the player's taps now, or null while screens change.
     */
    public static Stage stage() {
        InputProcessor input = Gdx.input.getInputProcessor();
        if (input instanceof InputMultiplexer) {
            input = ((InputMultiplexer) input).getProcessors().first();
        }
        return input instanceof Stage ? (Stage) input : null;
    }

    /**
     * The last shown actor of the given type in the group's tree, or null.
     */
    public static <T extends Actor> T find(Group group, Class<T> type) {
        T found = null;
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor) && actor.getStage() != null) {
                found = type.cast(actor);
            }
            if (actor instanceof Group) {
                T inner = find((Group) actor, type);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    public static <T extends Actor> T find(Class<T> type) {
        return find(stage().getRoot(), type);
    }

    /**
     * The screen that the game shows now.
     */
    public static Object screen() {
        try {
            java.lang.reflect.Field current = com.talraria.screen.ScreenManager.class.getDeclaredField("currentScreen");
            current.setAccessible(true);
            return current.get(CircusGame.instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(Actor label) {
        return ((Label) label).getText().toString();
    }
}
