/*
 * Closes the payment-failed dialog by going back through WorthGiftBuyCallback's listener to the
 * gift screen. DeathReviveTest sees this end the run on the over panel.
 */
package com.talraria.circus.screen;

final class WorthGiftFailureCallback implements ConfirmCallback {
	final WorthGiftBuyCallback parent;

	WorthGiftFailureCallback(WorthGiftBuyCallback callback) {
		parent = callback;
	}

	@Override
	public final void confirm(boolean yes) {
		// Runs on any answer: resumes the game and reports no purchase.
		parent.listener.screen.gameScreen.setRunning(true);
		parent.listener.screen.callback.onResult(false);
	}
}
