package cn.cmgame.billing.api;

import android.content.Context;

/**
 * Stand-in for the billing SDK, which cannot be had here. It takes no payment: every billing
 * request is answered unpaid (result code 2) unless a test's own call to setPaying has told it
 * to pay (result code 1). exit always confirms, and the music setting is always on.
 */
public final class GameInterface {
    private static boolean paying;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object extraArg);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    private GameInterface() {
    }

    /**
     * For tests only: whether the following billing requests are paid.
     */
    public static void setPaying(boolean paying) {
        GameInterface.paying = paying;
    }

    public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
                                 String cpParam, IPayCallback callback) {
        callback.onResult(paying ? 1 : 2, billingIndex, null);
    }

    public static void exit(Context context, GameExitCallback callback) {
        callback.onConfirmExit();
    }

    public static boolean isMusicEnabled() {
        return true;
    }
}
