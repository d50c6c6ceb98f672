/*
 * Keeps the sound setting in step with the pause dialog's checkbox. Each click plays the button
 * sound, stores the box's checked state in GameSettings, and starts or stops the music to match.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.circus.GameSettings;
import com.talraria.circus.SoundManager;

final class PauseSoundListener extends ClickListener {
    final PauseDialog dialog;
    private final CheckBox soundBox;
    private final GameSettings settings;

    PauseSoundListener(PauseDialog dialog, CheckBox soundBox, GameSettings settings) {
        this.dialog = dialog;
        this.soundBox = soundBox;
        this.settings = settings;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The button sound is requested before the new setting is stored.
        SoundManager.playButtonSound();
        // CheckBox adds its own toggling click listener in its constructor, before this one, so by
        // now the box shows the new state: checked means sound was just turned on.
        if (soundBox.isChecked()) {
            settings.setSoundOn(true);
            SoundManager.playMusic();
        } else {
            settings.setSoundOn(false);
            SoundManager.stopMusic();
        }
    }
}
