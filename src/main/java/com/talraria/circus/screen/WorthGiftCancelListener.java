/*
 * Cancel button of the worth-gift popup. It starts the comedown exit action, sets the game running
 * again and reports false to the popup's callback, granting no props.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.ui.ColorClickListener;

final class WorthGiftCancelListener extends ColorClickListener {
	final WorthGiftScreen screen;

	WorthGiftCancelListener(final WorthGiftScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.addAction(screen.ui.createExitAction("comedown"));
		screen.gameScreen.setRunning(true);
		screen.callback.onResult(false);
	}
}
