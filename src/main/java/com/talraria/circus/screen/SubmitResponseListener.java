/*
 * Handles the response to the play-log POST, the last step of the record upload. Cancellation,
 * failure or any status other than 200 removes the loading view and shows an error dialog whose
 * callback returns to the title screen. A 200 posts SubmitDoneRunnable, which saves and opens the
 * rank panel. These callbacks arrive off the render thread, so every scene change goes through
 * Gdx.app.postRunnable.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.badlogic.gdx.net.HttpStatus;

final class SubmitResponseListener implements HttpResponseListener {
    final ResultPanel owner;

    SubmitResponseListener(ResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void cancelled() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // UploadResponseListener added this loading view; it is removed before the error
                // dialog appears.
                owner.loadingView.remove();
                owner.addActor(
                        new ConfirmDialog(
                                new ReturnToMenuCallback(owner),
                                "网络连接错误."));
            }
        });
    }

    @Override
    public final void failed(Throwable e) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                owner.loadingView.remove();
                owner.addActor(
                        new ConfirmDialog(
                                new ReturnToMenuCallback(owner),
                                "网络连接错误."));
            }
        });
    }

    @Override
    public final void handleHttpResponse(HttpResponse httpResponse) {
        // An error status is a failed submit, not a done one.
        if (httpResponse.getStatus().getStatusCode() != HttpStatus.SC_OK) {
            // Passing null works because failed never reads its argument.
            failed(null);
            return;
        }
        Gdx.app.postRunnable(new SubmitDoneRunnable(this));
    }
}
