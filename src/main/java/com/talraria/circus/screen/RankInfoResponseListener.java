/*
 * Receives the player's own rank from the server. It saves the rank as the best place when it
 * improves on the stored one and posts the label text to the render thread. Afterwards it always
 * starts the rank-list request, which chains the two downloads.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

import java.io.UnsupportedEncodingException;

/**
 * 获取排名响应监听
 * @ClassName: RankInfoResponseListener
 *
 */
final class RankInfoResponseListener implements Net.HttpResponseListener {
    final RankPanel rankPanel;

    RankInfoResponseListener(RankPanel rankPanel) {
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
        // Kept if decoding fails; if decoding works but parsing does not, the raw body is shown
        // instead.
        String rankText = "待定";
        try {
            rankText = new String(result, "UTF-8");
            int rankNum = Integer.parseInt(rankText);
            // Lower is better; 0 means no place stored yet. Stored 7 with a reply of 3 saves 3,
            // while a reply of 9 keeps 7.
            if (rankNum < this.rankPanel.playerData.getTopPlace() || this.rankPanel.playerData.getTopPlace() == 0) {
                this.rankPanel.playerData.setTopPlace(rankNum);
            }
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }
        final String rank = rankText;
        // Label changes run on the render thread, because this callback arrives on a network
        // thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                rankPanel.myRankLabel.setText("我的排行:" + rank);
            }
        });
        // List request runs whether or not the rank parsed.
        this.rankPanel.requestRanking();
    }
}
