/*
 * Click handler for the title screen's exit image: after the base listener's click handling, it
 * asks the shared game instance to exit.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.CircusGame;
import com.talraria.ui.ColorClickListener;

final class ExitListener extends ColorClickListener {
	final TitleScreen screen;

	ExitListener(final TitleScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		CircusGame.instance.exitGame();
	}
}
