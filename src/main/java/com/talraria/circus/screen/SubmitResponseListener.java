package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;

final class SubmitResponseListener implements HttpResponseListener {
    final ResultPanel owner;

    SubmitResponseListener(ResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void cancelled() {
        owner.loadingView.remove();
        owner.addActor(
                new ConfirmDialog(
                        new ReturnToMenuCallback(owner),
                        "网络连接错误."));
    }

    @Override
    public final void failed(Throwable e) {
        owner.loadingView.remove();
        owner.addActor(
                new ConfirmDialog(
                        new ReturnToMenuCallback(owner),
                        "网络连接错误."));
    }

    @Override
    public final void handleHttpResponse(HttpResponse httpResponse) {
        Gdx.app.postRunnable(new SubmitDoneRunnable(this));
    }
}
