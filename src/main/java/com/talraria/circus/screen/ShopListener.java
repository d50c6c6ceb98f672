/*
 * Click handler on the title screen's shop image. After the button sound, it adds a new shop panel
 * to the title stage on every click.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.SoundManager;
import com.talraria.ui.ColorClickListener;

final class ShopListener extends ColorClickListener {
	final TitleScreen screen;

	ShopListener(final TitleScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SoundManager.playButtonSound();
		screen.stage.addActor(new ShopPanel());
	}
}
