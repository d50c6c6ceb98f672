/*
 * Plays sound effects and the looping background music from the shared Assets cache, gated by the
 * GameSettings sound flag. Effects are fire-and-forget; playMusic and stopMusic share
 * currentMusic, so a second playMusic while that track plays does nothing.
 */
package com.talraria.circus;

import com.badlogic.gdx.audio.Music;

public final class SoundManager {
    /**
     * Track this class started, or null; stopMusic leaves it pointing at the stopped track, which
     * lets the next playMusic restart it.
     */
    private static Music currentMusic;

    public static void playButtonSound() {
        playSound("sound/button.wav");
    }

    private static void playSound(String path) {
        // With sound off the asset is not even looked up.
        if (GameSettings.getInstance().isSoundOn()) {
            Assets.getInstance().getSound(path).play();
        }
    }

    public static void playPropEffect() {
        playSound("sound/propeffect.mp3");
    }

    public static void playJump() {
        playSound("sound/jump.mp3");
    }

    public static void playFail() {
        playSound("sound/fail.mp3");
    }

    public static void playCheer() {
        playSound("sound/cheer.mp3");
    }

    public static void playGem() {
        playSound("sound/gem.mp3");
    }

    public static void playMusic() {
        Music music = null;
        // Only acts when no track recorded here is playing.
        if (currentMusic == null || !currentMusic.isPlaying()) {
            if (GameSettings.getInstance().isSoundOn()) {
                music = Assets.getInstance().getMusic("sound/music.mp3");
                if (!music.isPlaying()) {
                    music.setLooping(true);
                    music.play();
                } else {
                    // The track is already playing but was not recorded here, so it is left alone
                    // and currentMusic ends up null.
                    music = null;
                }
            }

            // Also reached with sound off, storing null so a later call checks again.
            currentMusic = music;
        }

    }

    public static void stopMusic() {
        if (currentMusic != null && currentMusic.isPlaying()) {
            currentMusic.stop();
        }
    }

}
