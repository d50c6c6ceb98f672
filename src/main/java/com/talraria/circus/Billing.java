/*
 * Static payment entry point that forwards item purchases to the PlatformService registered by
 * MainActivity; enabledItems holds one flag per item id, indexed by the same id.
 */
package com.talraria.circus;

public final class Billing {
    public static boolean[] enabledItems = new boolean[]{
            false, true, true, true, true
    };

    private static PlatformService platform;

    /**
     * setPlatform must have run first, otherwise platform is null and this call throws
     * NullPointerException.
     */
    public static void pay(int id, PayResultListener listener) {
        platform.pay(id, listener);
    }

    public static void setPlatform(PlatformService platform) {
        Billing.platform = platform;
    }

}
