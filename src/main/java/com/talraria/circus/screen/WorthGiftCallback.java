package com.talraria.circus.screen;

/**
 * Gets true after a successful purchase, false on cancel or failed payment.
 */
public interface WorthGiftCallback {
	/**
	 * 是否支付成功
	 * @param success 是否支付成功
	 */
	public void onResult(boolean success);
}
