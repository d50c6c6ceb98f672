/*
 * Keeps the saved sound setting and the music in step with the title screen's sound check box.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.circus.SoundManager;

final class SoundToggleListener extends ClickListener {
	final TitleScreen screen;
	private final CheckBox checkBox;

	SoundToggleListener(final TitleScreen screen, CheckBox checkBox) {
		this.screen = screen;
		this.checkBox = checkBox;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SoundManager.playButtonSound();
		// The box's own listener was added when the box was built and runs first, so isChecked
		// already holds the new state. Checked starts the music and unchecked stops it.
		if (checkBox.isChecked()) {
			screen.playerData.setSoundOn(true);
			SoundManager.playMusic();
		} else {
			screen.playerData.setSoundOn(false);
			SoundManager.stopMusic();
		}
	}
}
