/*
 * Handles the response to the record GET. On success it sends a second request, a POST of the last
 * play log to the addplaymsg endpoint, and SubmitResponseListener handles its answer. The panel
 * shows its loading view while that POST runs. Cancellation, failure or a non-200 status skips the
 * POST and shows an error dialog that returns to the title screen.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.net.HttpStatus;
import com.talraria.circus.CircusGame;

final class UploadResponseListener implements HttpResponseListener {
    final ResultPanel owner;

    UploadResponseListener(ResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void cancelled() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The loading view has not been added on this path; Actor.remove on an actor with
                // no parent does nothing.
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
                // As in cancelled, removing a view that was never added has no effect.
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
        // An error status is a failed upload: the record is not sent.
        if (httpResponse.getStatus().getStatusCode() != HttpStatus.SC_OK) {
            failed(null);
            return;
        }
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Posted because this callback is not on the render thread; SubmitResponseListener
                // removes the view again.
                owner.addActor(owner.loadingView);
            }
        });

        StringBuilder postContent =
                new StringBuilder();
        // The form-style body holds the game id, the account from getImei(), type 0 and the last
        // log stored in settings.
        postContent.append("gameid=").append("YOUR_GAME_ID").
                append("&gameaccount=").append(CircusGame.instance.getImei()).append("&type=0").
                append("&recordstr=").append(owner.settings.getLastLog());

        HttpRequest request
                = new HttpRequestBuilder().newRequest().method(Net.HttpMethods.POST).url(RankPanel.SERVER + "/showData/addplaymsg.do").build();
        // The same five-second timeout as the first request.
        request.setTimeOut(5000);
        request.setContent(postContent.toString());
        Gdx.net.sendHttpRequest(request, new SubmitResponseListener(owner));
    }
}
