/*
 * Receives the result of the supergift payment and shows a dialog on the supergift popup. Only the
 * success dialog carries a callback, which applies the unlock once confirmed.
 */
package com.talraria.circus.screen;

import com.talraria.circus.PayResultListener;

final class GiftBuyCallback implements PayResultListener {
	final SupergiftBuyListener buyListener;

	GiftBuyCallback(SupergiftBuyListener listener) {
		buyListener = listener;
	}

	@Override
	public final void onSuccess() {
		buyListener.screen.addActor(new ConfirmDialog(new GiftUnlockCallback(this), "恭喜你已解锁豪华大礼!"));
	}

	@Override
	public final void onFailure() {
		buyListener.screen.addActor(new ConfirmDialog(null, "支付失败!"));
	}
}
