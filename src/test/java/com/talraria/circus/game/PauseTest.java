/*
 * Drives one run through the pause dialog with taps and frame steps: pausing must freeze the
 * distance, the tap at (640, 243) must turn off both the sound setting and the music, resuming
 * must let the distance grow again, and pausing once more and choosing (640, 333) must lead back
 * to the title screen. Each tap acts on what the one before left on screen, so the order of steps
 * matters.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talraria.circus.Assets;
import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.circus.screen.PauseDialog;
import com.talraria.circus.screen.TitleScreen;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {

    @Test
    public void pauseStopsTheRunBackResumesSoundTogglesExitLeaves() {
        GameScreen game = RunTest.startRun();
        Device.frames(30);

        Device.tap(1225, 720);
        float distance = game.getDistance();
        Device.frames(20);
        // A delta of 0 means not even a fraction of distance may be added during the 20 paused
        // frames.
        assertEquals(distance, game.getDistance(), 0f);
        assertTrue(Play.find(PauseDialog.class) != null);

        Device.tap(640, 243);
        assertFalse(GameSettings.getInstance().isSoundOn());
        assertFalse(Assets.getInstance().getMusic("sound/music.mp3").isPlaying());

        Device.tap(640, 513);
        Device.frames(20);
        assertNull(Play.find(PauseDialog.class));
        assertTrue(game.getDistance() > distance);

        Device.tap(1225, 720);
        Device.tap(640, 333);
        Device.framesUntil(() -> Play.screen() instanceof TitleScreen, 300);
    }
}
