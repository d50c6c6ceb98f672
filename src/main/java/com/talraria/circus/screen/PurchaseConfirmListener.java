/*
 * Completes a shop purchase once the player confirms. It checks the gold, charges the price and
 * grants the item before reporting success. Items 0–1 add to prop 0, item 2 adds to prop 1, and
 * items 3–4 unlock roles 1 and 2.
 */
package com.talraria.circus.screen;

/**
 * 确认购买
 * @ClassName: PurchaseConfirmListener
 *
 */
final class PurchaseConfirmListener implements ConfirmCallback {
	final ShopPanel shopPanel;
	private final int itemIndex;

	PurchaseConfirmListener(ShopPanel shop, int itemIndex) {
		this.shopPanel = shop;
		this.itemIndex = itemIndex;
	}

	@Override
	public final void confirm(boolean yes) {
		if (yes) {
			// Gold check comes before any change, so a short balance leaves everything untouched
			// and only shows a notice.
			if (this.shopPanel.playerData.getGold() < ShopPanel.prices[this.itemIndex]) {
				this.shopPanel.addActor(new ConfirmDialog(null, "金币不足,请继续努力吧."));
				return;
			}
			// Example: 50 gold buying item 1 (price 40) leaves 10 gold, and prop 0 then grows by
			// itemAmounts[1] = 5.
			this.shopPanel.playerData.setGold(this.shopPanel.playerData.getGold() - ShopPanel.prices[this.itemIndex]);
			if (this.itemIndex <= 1) {
				this.shopPanel.playerData
						.setPropCount(0, this.shopPanel.playerData.getPropCount(0) + ShopPanel.itemAmounts[this.itemIndex]);
			} else if (this.itemIndex == 2) {
				this.shopPanel.playerData
						.setPropCount(1, this.shopPanel.playerData.getPropCount(1) + ShopPanel.itemAmounts[this.itemIndex]);
			}
			else if(this.itemIndex==3){
				this.shopPanel.playerData.unlockRole(1);
			}
			else if(this.itemIndex==4){
				this.shopPanel.playerData.unlockRole(2);
			}
			this.shopPanel.goldLabel.setText(String.valueOf(this.shopPanel.playerData.getGold()));
			this.shopPanel.addActor(new ConfirmDialog(null, "购买成功."));
		}
	}
}
