/*
 * Handles the rank button on the result panel, which takes one of three paths. With no stored
 * player name, it opens a RegisterScreen whose NameInputCallback stores the name and uploads. With
 * a name and a distance above the stored top distance, it stores the new top and sends the record
 * as a GET, and UploadResponseListener carries on from there. Otherwise it goes to the title
 * screen and schedules the rank panel.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.CircusGame;
import com.talraria.ui.ColorClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class RankButtonListener extends ColorClickListener {
    final ResultPanel owner;

    RankButtonListener(ResultPanel owner, Actor button) {
        super(button);
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // An empty stored name sends the player to register first, and the upload waits for the
        // name.
        if (owner.settings.getPlayerName().equals("")) {
            owner.addActor(new RegisterScreen(new NameInputCallback(this)));
        } else if (owner.distance > owner.settings.getTopDistance()) {
            // The top distance is raised before the request is sent, so it stays raised even if
            // the upload fails.
            owner.settings.setTopDistance(owner.distance);
            StringBuilder uploadUrl =
                    new StringBuilder(RankPanel.SERVER + "/showData/addrecord.do?gameid=" +
                            "YOUR_GAME_ID" +
                            "&gameaccount=" +
                            CircusGame.instance.getImei() +
                            "&param1=" +
                            owner.distance +
                            "&nickname=");
            try {
                // If encoding threw, the URL would end with an empty nickname.
                uploadUrl.append(URLEncoder.encode(owner.settings.getPlayerName(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            HttpRequest request = new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(uploadUrl.toString()).build();
            request.setHeader("Content-Type", "text/html,charset=UTF-8");
            // A 5000 ms timeout, the same as the request sent after registration.
            request.setTimeOut(5000);
            Gdx.net.sendHttpRequest(request, new UploadResponseListener(owner));
        } else {
            TitleScreen menu = new TitleScreen();
            CircusGame.instance.setScreenWithTransition(menu, owner.layout.createTransition("alpha"));
            // Called on the new TitleScreen instance right after the transition to it is
            // requested.
            menu.scheduleRankPanel();
        }
    }
}
