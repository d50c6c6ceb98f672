/*
 * Applies the supergift purchase when the success dialog is confirmed, whatever the yes value:
 * removes the popup, unlocks roles 1 and 2, adds props and refreshes the choose screen.
 */
package com.talraria.circus.screen;

import com.talraria.circus.GameSettings;

final class GiftUnlockCallback implements ConfirmCallback {
	final GiftBuyCallback parent;

	GiftUnlockCallback(GiftBuyCallback callback) {
		parent = callback;
	}

	@Override
	public final void confirm(boolean yes) {
		parent.buyListener.screen.remove();
		GameSettings settings = GameSettings.getInstance();
		settings.unlockRole(1);
		settings.unlockRole(2);
		// Example: prop 0 at 3 becomes 13 and prop 1 at 0 becomes 4. save runs before refresh, so
		// the choose screen shows the stored values.
		settings.setPropCount(0, settings.getPropCount(0) + 10);
		settings.setPropCount(1, settings.getPropCount(1) + 4);
		settings.save();
		parent.buyListener.screen.callback.refresh();
	}
}
