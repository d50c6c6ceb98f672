package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

/**
 * 获取排行记载响应监听
 * @ClassName: RankRecordResponseListener
 *
 */
final class RankRecordResponseListener implements Net.HttpResponseListener {
    final RankPanel rankPanel;
    private final int rankIndex;

    RankRecordResponseListener(RankPanel rankPanel, int rank) {
        this.rankPanel = rankPanel;
        this.rankIndex = rank;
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
        String resultAsString = httpResponse.getResultAsString();
        int toIndex = resultAsString.indexOf('-');
        int startIndex = resultAsString.indexOf(',');
        if (startIndex < 0 || toIndex <= startIndex) {
            RankPanel.showNetworkError(this.rankPanel);
            return;
        }
        String recordText = resultAsString.substring(toIndex + 1, resultAsString.length());
        int roleScore;
        int roleCost;
        try {
            roleScore = Integer.parseInt(resultAsString.substring(0, startIndex));
            roleCost = Integer.parseInt(resultAsString.substring(startIndex + 1, toIndex));
        } catch (NumberFormatException e) {
            RankPanel.showNetworkError(this.rankPanel);
            return;
        }
        Gdx.app.postRunnable(new RankStartGameRunnable(this, this.rankIndex, recordText, roleCost, roleScore));
    }
}
