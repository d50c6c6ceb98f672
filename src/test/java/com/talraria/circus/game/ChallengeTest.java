/*
 * Plays a challenge against another player's recorded run. Bob's run is sent to a local rank
 * server, picked from the rank list, and started from the choose screen. The test then watches the
 * ghost replay it and checks the result and gold once the player dies.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.circus.screen.ChooseScreen;
import com.talraria.circus.screen.RankOnlineTest;
import com.talraria.circus.screen.ResultPanel;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    /** Bob's run, sent as his game sends it, is challenged from the first row of the rank list. */
    static GameScreen challengeBob(String record) throws Exception {
        // The server must start first, because send reads its URL from the property set here.
        Play.rankServer();
        // addrecord puts Bob on the rank list with a score of 400, and addplaymsg stores his
        // recorded run.
        Play.send("addrecord.do", "gameid=YOUR_GAME_ID&gameaccount=bob&param1=400&nickname=Bob");
        Play.send("addplaymsg.do", "gameid=YOUR_GAME_ID&gameaccount=bob&type=0&recordstr=" + record);
        Play.prefs().edit().putBoolean("guideShown", true).commit();
        Table list = RankOnlineTest.openRankList();
        // The challenge is the last child of the first row of the list.
        Play.tap(((Group) list.getChildren().first()).getChildren().peek());
        Device.framesUntil(() -> Play.screen() instanceof ChooseScreen, 300);
        // This tap on the choose screen starts the game with the challenge.
        Device.tap(1140, 108);
        Device.framesUntil(() -> Play.screen() instanceof GameScreen, 300);
        return Run.game();
    }

    /** Runs into the first spike, declines the worth gift and waits for the result. */
    static void dieToResult(GameScreen game) {
        // Declining the gift goes through ReviveGiftCallback to a result panel.
        ReviveGiftTest.dieToGift(game);
        Device.tap(770, 183);
        Device.framesUntil(() -> Play.find(ResultPanel.class) != null, 100);
    }

    @Test
    public void beatingTheGhostsFinishedRunWins() throws Exception {
        // "3,1-" gives mapId 3 and roleId 1, and the rest is the ghost's actions: a jump at 500
        // and death at 900.
        GameScreen game = challengeBob("3,1-jp-500.0,d-900.0");
        assertEquals(3, game.levelData.mapId);
        assertEquals(1, game.levelData.roleId);
        assertEquals("Bob", game.levelData.name);
        assertEquals(new Color(0, 0, 1, 0.3f), game.ghost.getColor());

        // The jump shows as y above 100 before the ghost dies.
        Device.framesUntil(() -> game.ghost.getY() > 100, 300);
        Device.framesUntil(game.ghost::isDead, 300);
        assertTrue(game.ghost.getTravelled() >= 900);
        assertTrue(game.ghost.isFinished());
        assertFalse(game.isDead());

        dieToResult(game);
        assertEquals("win", Play.result());
        // The starting 2 gold plus the level's reward of 250.
        assertEquals(2 + 250, GameSettings.getInstance().getGold());
    }
}
