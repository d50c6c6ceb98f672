/*
 * Helpers that drive and inspect the running game from tests. Scenario helpers such as title and
 * playOffline tap fixed screen points and then play frames until a condition holds. stage, screen
 * and find read the live scene graph so that tests can assert on what is shown. prefs, rankServer
 * and send reach the stored settings and a local rank server.
 */
package com.talraria.circus;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talraria.circus.screen.ChooseScreen;
import com.talraria.circus.screen.ConfirmDialog;
import com.talraria.circus.screen.ResultPanel;
import com.badlogic.gdx.math.Vector2;
import com.talraria.device.Device;
import com.talraria.server.RankServer;
import com.talraria.screen.ScreenManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the tests share: the game's stored settings, its start, and a look at what it shows.
 */
public final class Play {
    private Play() {
    }

    public static SharedPreferences prefs() {
        // The name must match the prefs file the game writes, or tests would read empty settings.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.talraria.circus.prefs", Context.MODE_PRIVATE);
    }

    /**
     * Starts the app and plays frames until the title has laid out its start button.
     */
    public static void title() {
        Device.start();
        // A hit at 340,123, the start button's place, shows the title has laid out. The wait gives
        // up after 600 frames.
        Device.framesUntil(() -> stage() != null && stage().hit(340, 123, true) != null, 600);
    }

    /**
     * From the title after the guide, with no rank server: offline play on the choose screen.
     */
    public static ChooseScreen playOffline() {
        // Setting guideShown skips the guide run that a first start plays, as GuideRunTest shows.
        prefs().edit().putBoolean("guideShown", true).commit();
        title();
        Device.tap(340, 123);
        // With no rank server the start tap raises a dialog, and OK accepts offline play.
        Device.framesUntil(() -> find(ConfirmDialog.class) != null, 300);
        answer(true);
        Device.framesUntil(() -> screen() instanceof ChooseScreen && stage() != null, 300);
        return (ChooseScreen) screen();
    }

    /**
     * Starts the rank server stand-in on a free port of this machine and points the game at it.
     */
    public static RankServer rankServer() throws IOException {
        // Port 0 lets the system choose a free port. The property set here is what send and the
        // game read, so this must run before them.
        RankServer server = RankServer.start(0);
        System.setProperty("circus.server", server.url());
        return server;
    }

    /**
     * Sends a call to the rank server as another player's game would: the form goes in the body.
     */
    public static String send(String call, String form) throws IOException {
        // The base URL comes from the property set by rankServer. Without it the URL starts with
        // "null" and openConnection fails.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("circus.server") + "/showData/" + call).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Taps the middle of an actor where it shows on the screen.
     */
    public static void tap(Actor actor) {
        // The actor's centre is converted to stage coordinates, which Device.tap takes.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        Device.tap(point.x, point.y);
    }

    /**
     * The stage that takes the player's taps now, or null while screens change.
     */
    public static Stage stage() {
        InputProcessor input = Gdx.input.getInputProcessor();
        if (input instanceof InputMultiplexer) {
            // When input goes through a multiplexer, the first processor is taken as the stage.
            input = ((InputMultiplexer) input).getProcessors().first();
        }
        return input instanceof Stage ? (Stage) input : null;
    }

    /**
     * The screen that the game shows now.
     */
    public static Object screen() {
        try {
            // currentScreen is read by reflection because ScreenManager keeps it private.
            // CircusGame.instance must already exist.
            Field current = ScreenManager.class.getDeclaredField("currentScreen");
            current.setAccessible(true);
            return current.get(CircusGame.instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The last shown actor of the given type in the group's tree, or null.
     */
    public static <T extends Actor> T find(Group group, Class<T> type) {
        T found = null;
        for (Actor actor : group.getChildren()) {
            // Only actors still on a stage count. Later siblings and deeper matches replace
            // earlier ones, so for a dialog holding two labels the second is returned.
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
     * Whether a label in the group's tree shows exactly this text.
     */
    public static boolean shows(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            // && binds tighter than ||, so a Label is matched by its text and any Group is
            // searched recursively.
            if (actor instanceof Label && text(actor).equals(text) || actor instanceof Group && shows((Group) actor, text)) {
                return true;
            }
        }
        return false;
    }

    public static String text(Actor label) {
        return ((Label) label).getText().toString();
    }

    /**
     * The text of the dialog shown last.
     */
    public static String dialogText() {
        // Finds the last shown ConfirmDialog, then the last Label inside it. It throws if no
        // dialog is shown.
        return text(find(find(ConfirmDialog.class), Label.class));
    }

    /**
     * Answers the dialog shown last with OK or cancel, and gives its text.
     */
    public static String answer(boolean ok) {
        String text = dialogText();
        // OK is at x 510 and cancel at 770 on y 293. The 20 frames let the dialog's answer take
        // effect.
        Device.tap(ok ? 510 : 770, 293);
        Device.frames(20);
        return text;
    }

    /**
     * Which layout the result panel shows, by its title image: "over", "win" or "lose".
     */
    public static String result() {
        for (Actor actor : find(ResultPanel.class).getChildren()) {
            // The title is the Image whose drawable holds an atlas region named over, win or lose.
            Object drawn = actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                    ? ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() : null;
            if (drawn instanceof AtlasRegion && ((AtlasRegion) drawn).name.matches("over|win|lose")) {
                return ((AtlasRegion) drawn).name;
            }
        }
        return null;
    }

    /**
     * The result panel's label whose text ends so, like "米" for the distance.
     */
    public static String resultLabel(String ending) {
        for (Actor actor : find(ResultPanel.class).getChildren()) {
            // The first child label with that ending is returned.
            if (actor instanceof Label && text(actor).endsWith(ending)) {
                return text(actor);
            }
        }
        return null;
    }
}
