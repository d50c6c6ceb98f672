/*
 * Cancel button of the supergift popup. It plays the layout's comedown exit action, the
 * counterpart of the popup's comedown enter action, and grants nothing.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.ui.ColorClickListener;

final class SupergiftCancelListener extends ColorClickListener {
	final SupergiftScreen screen;

	SupergiftCancelListener(final SupergiftScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.addAction(screen.ui.createExitAction("comedown"));		
	}
}
