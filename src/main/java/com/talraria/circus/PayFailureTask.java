/*
 * Runnable posted to the libGDX thread that reports any non-success payment result by calling the
 * listener's onFailure.
 */
package com.talraria.circus;

final class PayFailureTask implements Runnable {
    private final PayResultListener listener;
    final PayCallback parent;

    PayFailureTask(PayCallback parent, PayResultListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onFailure();
    }
}
