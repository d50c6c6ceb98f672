/*
 * Handles the worth-gift payment result. On success it removes the popup at once, adds 2 to prop 0
 * and 1 to prop 1, saves, resets the prop widget, sets the game running and reports true. On
 * failure it shows a dialog on the popup with a WorthGiftFailureCallback.
 */
package com.talraria.circus.screen;

import com.talraria.circus.GameSettings;
import com.talraria.circus.PayResultListener;

final class WorthGiftBuyCallback implements PayResultListener {
	final WorthGiftBuyListener listener;

	WorthGiftBuyCallback(WorthGiftBuyListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onSuccess() {
		this.listener.screen.remove();
		GameSettings settings = GameSettings.getInstance();
		settings.setPropCount(0, settings.getPropCount(0) + 2);
		settings.setPropCount(1, settings.getPropCount(1) + 1);
		settings.save();
		this.listener.screen.propWidget.reset();
		this.listener.screen.gameScreen.setRunning(true);
		this.listener.screen.callback.onResult(true);
	}

	@Override
	public final void onFailure() {
		listener.screen.addActor(new ConfirmDialog(new WorthGiftFailureCallback(this), "支付失败!"));
	}
}
