/*
 * Handles the result of the paid 50-gold pack: on success it adds 50 gold, reports it and
 * refreshes the gold label; a failure does nothing.
 */
package com.talraria.circus.screen;

import com.talraria.circus.PayResultListener;

/**
 * 购买了50金币回调
 * @ClassName: ShopCoins50Callback
 *
 */
final class ShopCoins50Callback implements PayResultListener {
    final ShopPanel shopPanel;

    ShopCoins50Callback(ShopPanel shop) {
        this.shopPanel = shop;
    }

    @Override
    public final void onSuccess() {
        this.shopPanel.addActor(new ConfirmDialog(null, "成功购买50金币!"));
        // Balance of 10 becomes 60, and the label below shows that new value.
        this.shopPanel.playerData.setGold(this.shopPanel.playerData.getGold() + 50);
        this.shopPanel.goldLabel.setText(String.valueOf(this.shopPanel.playerData.getGold()));
    }

    @Override
    public final void onFailure() {
    }
}
