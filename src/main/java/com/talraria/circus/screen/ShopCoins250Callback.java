/*
 * Handles the result of the paid 250-gold pack: on success it credits 250 gold, shows a notice and
 * refreshes the shop's gold label; a failure is ignored.
 */
package com.talraria.circus.screen;

import com.talraria.circus.PayResultListener;

/**
 * 购买了250金币回调
 * @ClassName: ShopCoins250Callback
 *
 */
final class ShopCoins250Callback implements PayResultListener {
	final ShopPanel shopPanel;

	ShopCoins250Callback(ShopPanel shop) {
		this.shopPanel = shop;
	}

	@Override
	public final void onSuccess() {
		this.shopPanel.addActor(new ConfirmDialog(null, "成功购买250金币!"));
		// Gold is read and written back in one step, so 40 becomes 290.
		this.shopPanel.playerData.setGold(this.shopPanel.playerData.getGold() + 250);
		this.shopPanel.goldLabel.setText(String.valueOf(this.shopPanel.playerData.getGold()));
	}

	@Override
	public final void onFailure() {
	}
}
