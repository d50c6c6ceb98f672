/*
 * Runs after the player types a name on the register screen that the rank button opens. It stores
 * the name, saves the run's distance as the top distance, and sends the record to the ranking
 * server as a GET. The query carries the game id, the account from getImei(), the distance as
 * param1 and the URL-encoded nickname. An UploadResponseListener takes the response and carries
 * the upload on to its second request.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.talraria.circus.CircusGame;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class NameInputCallback implements NameCallback {
    /**
     * Reached through owner.owner, the ResultPanel that holds settings and distance.
     */
    final RankButtonListener owner;

    NameInputCallback(RankButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSubmit(String name) {
        owner.owner.settings.setPlayerName(name);
        owner.owner.settings.setTopDistance(owner.owner.distance);
        StringBuilder uploadUrl =
                new StringBuilder(RankPanel.SERVER + "/showData/addrecord.do?gameid=" +
                        "YOUR_GAME_ID" +
                        "&gameaccount=" +
                        CircusGame.instance.getImei() +
                        "&param1=" +
                        owner.owner.distance +
                        "&nickname=");
        try {
            // The name is read back from settings, so the value just stored is the one sent. Java
            // always supports UTF-8, so the catch is not expected to run.
            uploadUrl.append(URLEncoder.encode(owner.owner.settings.getPlayerName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        HttpRequest request = new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(uploadUrl.toString()).build();
        request.setHeader("Content-Type", "text/html,charset=UTF-8");
        // The timeout is in milliseconds, so 5000 lets the request wait five seconds before it
        // fails.
        request.setTimeOut(5000);
        Gdx.net.sendHttpRequest(request, new UploadResponseListener(owner.owner));
    }
}
