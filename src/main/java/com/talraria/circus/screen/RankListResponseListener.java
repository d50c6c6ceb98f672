/*
 * Receives the ranking list. It decodes the body as UTF-8, parses it into entries on the network
 * thread, then posts a RankListBuilder to the render thread to build the display from
 * rankPanel.rankList.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

import java.io.UnsupportedEncodingException;

/**
 * 排行榜响应监听
 * @ClassName: RankListResponseListener
 *
 */
final class RankListResponseListener implements Net.HttpResponseListener {
    final RankPanel rankPanel;

    RankListResponseListener(RankPanel rankPanel) {
        this.rankPanel = rankPanel;
    }

    @Override
    public final void cancelled() {
        RankPanel.showNetworkError(this.rankPanel);
    }

    @Override
    public final void failed(Throwable th) {
        RankPanel.showNetworkError(this.rankPanel);
    }

	@Override
	public final void handleHttpResponse(Net.HttpResponse httpResponse) {
        byte[] result = httpResponse.getResult();
        String text = null;
        try {
            text = new String(result, "UTF-8");
            System.out.println(text);
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
        }
        // Stored before the builder is posted, so the builder reads the list once it runs.
        this.rankPanel.rankList = RankPanel.parseRankList(this.rankPanel, text);
        Gdx.app.postRunnable(new RankListBuilder(this.rankPanel));
    }
}
