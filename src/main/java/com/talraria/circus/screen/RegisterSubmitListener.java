/*
 * Submits the typed name from the register screen. If WordFilter flags the name, a retry dialog
 * appears and the screen stays open. Otherwise the callback, if there is one, gets the name before
 * the screen starts its alpha exit.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.SoundManager;
import com.talraria.ui.ColorClickListener;
import com.talraria.ui.WordFilter;

final class RegisterSubmitListener extends ColorClickListener {
	final RegisterScreen screen;
	private final NameCallback callback;

	RegisterSubmitListener(final RegisterScreen screen, Actor target, NameCallback callback) {
		super(target);
		this.screen = screen;
		this.callback = callback;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SoundManager.playButtonSound();
		String name = screen.nameField.getText();
		if (WordFilter.getInstance().containsWord(name)) {
			screen.addActor(new ConfirmDialog(null, "抱歉您的名字含有非法字符,请重新设置"));
			return;
		}
		// With a null callback the screen still closes.
		if (callback != null) {
			callback.onSubmit(name);
		}
		screen.addAction(screen.ui.createExitAction("alpha"));
	}
}
