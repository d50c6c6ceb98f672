/*
 * Receives the stored run for one rank and hands it to the render thread to start a game. The body
 * must look like "mapId,roleId-record". A missing comma, a dash that does not come after it, or
 * non-numeric ids are all reported as a network error.
 */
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
        int dashIndex = resultAsString.indexOf('-');
        int commaIndex = resultAsString.indexOf(',');
        // Comma must come before the dash; "2,0-XYZ" passes with comma 1 and dash 3, while
        // "2-0,XYZ" fails.
        if (commaIndex < 0 || dashIndex <= commaIndex) {
            RankPanel.showNetworkError(this.rankPanel);
            return;
        }
        // Everything after the first dash is the record, here "XYZ".
        String recordText = resultAsString.substring(dashIndex + 1, resultAsString.length());
        int mapId;
        int roleId;
        try {
            mapId = Integer.parseInt(resultAsString.substring(0, commaIndex));
            roleId = Integer.parseInt(resultAsString.substring(commaIndex + 1, dashIndex));
        } catch (NumberFormatException e) {
            RankPanel.showNetworkError(this.rankPanel);
            return;
        }
        // Starting the game touches screens and GL state, so it is posted instead of run on the
        // network thread.
        Gdx.app.postRunnable(new RankStartGameRunnable(this, this.rankIndex, recordText, roleId, mapId));
    }
}
