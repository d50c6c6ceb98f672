/*
 * Closes the record overlay on any touch-down within it, removing the group before passing the
 * event on to the base click listener.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RecordCloseListener extends ClickListener {
	final RecordScreen screen;

	RecordCloseListener(final RecordScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		screen.remove();
		return super.touchDown(event, x, y, pointer, button);
	}
}
