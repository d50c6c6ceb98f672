/*
 * Handles the choose screen's exit button: the superclass gets the click first, then the button
 * sound plays and a newly built title screen replaces the current one.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.CircusGame;
import com.talraria.circus.SoundManager;
import com.talraria.screen.transition.FadeTransition;
import com.talraria.ui.ColorClickListener;

/**
 * Leaves the choose screen for a new TitleScreen with a 0.5 second fade.
 */
final class ChooseExitListener extends ColorClickListener {
	final ChooseScreen screen;

	ChooseExitListener(final ChooseScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SoundManager.playButtonSound();
		// FadeTransition.of sets the duration on its one shared instance, so 0.5 holds for this
		// change of screen.
		CircusGame.instance.setScreenWithTransition(new TitleScreen(), FadeTransition.of(0.5f));
	}
}
