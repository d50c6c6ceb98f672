/*
 * Answers the purchase confirmation on the role chooser. On OK with enough gold, it deducts the
 * selected role's price, unlocks the role, saves, refreshes the gold label and reselects the role.
 * On OK without enough gold, it shows a notice. Cancel does nothing.
 */
package com.talraria.circus.screen;

final class PurchaseConfirmCallback implements ConfirmCallback {
    final ChooseScreen menu;

    PurchaseConfirmCallback(ChooseScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void confirm(boolean result) {
        if (result && menu.playerData.getGold() >= ChooseScreen.prices[menu.selectedRole]) {
            menu.playerData.setGold(menu.playerData.getGold() - ChooseScreen.prices[menu.selectedRole]);
            menu.playerData.unlockRole(menu.selectedRole);
            menu.playerData.save();
            menu.goldLabel.setText(menu.playerData.getGold() + "G");
            menu.selectRole(menu.selectedRole);
        } else if (result) {
            // The notice has a null callback, so its buttons only close it.
            menu.stage.addActor(new ConfirmDialog(null, "金币不足,请继续努力!"));
        }
    }
}
