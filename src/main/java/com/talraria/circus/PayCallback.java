/*
 * Receives the billing SDK's payment result and turns it into a PayResultListener call: code 1
 * posts a PaySuccessTask, any other code a PayFailureTask.
 */
package com.talraria.circus;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;

final class PayCallback implements GameInterface.IPayCallback {
    private final PayResultListener listener;
    final PlatformServiceImpl service;

    PayCallback(PlatformServiceImpl service, PayResultListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onResult(final int resultCode, final String billingIndex, final Object extraArg) {
        // result code 1 means the payment succeeded
        if (resultCode == 1) {
            // postRunnable runs the task on the libGDX rendering thread before the next frame, so
            // the listener can touch game state whichever thread delivered the result.
            Gdx.app.postRunnable(new PaySuccessTask(this, listener));
        } else {
            Gdx.app.postRunnable(new PayFailureTask(this, listener));
        }
    }
}
