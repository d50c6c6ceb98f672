/*
 * Android implementation of PlatformService on the billing SDK's GameInterface. pay looks up the
 * item's flag in Billing.enabledItems and its code in productCodes by the same id and wraps the
 * listener in a PayCallback; exit starts the SDK exit flow with an ExitCallback; syncMusic copies
 * the SDK's music setting into GameSettings.
 */
package com.talraria.circus;

import cn.cmgame.billing.api.GameInterface;

final class PlatformServiceImpl implements PlatformService {
    final MainActivity activity;
    String[] productCodes;

    PlatformServiceImpl(MainActivity activity) {
        this.activity = activity;

        // Indexed by item id: pay(2, ...) bills code "003"; an id outside 0..4 throws
        // ArrayIndexOutOfBoundsException.
        productCodes = new String[]{"001", "002","003","004","005"}; // 購入ID
    }

    @Override
    public final void pay(int id, PayResultListener listener) {
        GameInterface.doBilling(MainActivity.instance, true,
                Billing.enabledItems[id], productCodes[id], null, new PayCallback(this, listener));
    }

    @Override
    public final void exit() {
        GameInterface.exit(MainActivity.instance, new ExitCallback(this));
    }

    @Override
    public String getImei() {
        return MainActivity.instance.getDeviceIdentifier();
    }

    @Override
    public final void syncMusic() {
        boolean musicEnabled = GameInterface.isMusicEnabled();
        GameSettings.getInstance().setSoundOn(musicEnabled);
    }


}
