/*
 * Runnable posted to the libGDX thread that reports a successful payment by calling the listener's
 * onSuccess.
 */
package com.talraria.circus;

final class PaySuccessTask implements Runnable {
    private final PayResultListener listener;
    final PayCallback parent;

    PaySuccessTask(PayCallback parent, PayResultListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onSuccess();
    }
}
