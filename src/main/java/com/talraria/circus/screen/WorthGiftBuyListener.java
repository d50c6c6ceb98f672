/*
 * Buy button of the worth-gift popup. It calls Billing.pay with 1 and hands the outcome to a
 * WorthGiftBuyCallback, which reaches the popup through this listener.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.Billing;
import com.talraria.ui.ColorClickListener;

final class WorthGiftBuyListener extends ColorClickListener {
	final WorthGiftScreen screen;

	WorthGiftBuyListener(final WorthGiftScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		Billing.pay(1, new WorthGiftBuyCallback(this));
	}
}
