/*
 * Buy button of the supergift popup. It calls Billing.pay with 0 and hands the outcome to a
 * GiftBuyCallback, which reaches the popup through this listener.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.Billing;
import com.talraria.ui.ColorClickListener;

final class SupergiftBuyListener extends ColorClickListener {
	final SupergiftScreen screen;

	SupergiftBuyListener(final SupergiftScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		Billing.pay(0, new GiftBuyCallback(this));
	}
}
