/*
 * Handles the result of the paid 100-gold pack: on success it shows a notice, adds 100 gold and
 * updates the shop's gold label; a failure does nothing.
 */
package com.talraria.circus.screen;

import com.talraria.circus.PayResultListener;

/**
 * 购买了100金币回调
 * @ClassName: ShopCoins100Callback
 *
 */
final class ShopCoins100Callback implements PayResultListener {
    final ShopPanel shopPanel;

    ShopCoins100Callback(ShopPanel shop) {
        this.shopPanel = shop;
    }

    @Override
    public final void onSuccess() {
        this.shopPanel.addActor(new ConfirmDialog(null, "成功购买100金币!"));
        // Label is refreshed after saving, so it shows the new total, for example 30 + 100 = 130.
        this.shopPanel.playerData.setGold(this.shopPanel.playerData.getGold() + 100);
        this.shopPanel.goldLabel.setText(String.valueOf(this.shopPanel.playerData.getGold()));
    }

    @Override
    public final void onFailure() {
    }
}
