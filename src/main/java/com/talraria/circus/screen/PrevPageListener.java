/*
 * Steps the choose screen's role selection back by one and shows the mount prompt for the newly
 * selected role.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.ui.ColorClickListener;

final class PrevPageListener extends ColorClickListener {
	final ChooseScreen screen;

	PrevPageListener(final ChooseScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// At role 0 the click does nothing, so the selection never wraps; from role 2 it moves to
		// role 1.
		if (screen.selectedRole > 0) {
			screen.selectRole(screen.selectedRole - 1);
			ChooseScreen.showMountPrompt(screen);
		}
	}
}
