/*
 * Taps the title's sound box at (1200, 703) twice: the first tap must turn both the sound setting
 * and the music off, and the second must turn both back on.
 */
package com.talraria.circus.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.talraria.circus.Assets;
import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundToggleTest {

    @Test
    public void titleSoundBoxTurnsSoundAndMusicOffAndOn() {
        Play.title();
        Music music = Assets.getInstance().getMusic("sound/music.mp3");

        Device.tap(1200, 703);
        assertFalse(GameSettings.getInstance().isSoundOn());
        assertFalse(music.isPlaying());

        // These checks hold only if turning sound back on restarts the music and does not just
        // unmute the setting.
        Device.tap(1200, 703);
        assertTrue(GameSettings.getInstance().isSoundOn());
        assertTrue(music.isPlaying());
    }
}
