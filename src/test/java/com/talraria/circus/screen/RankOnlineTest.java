/*
 * Fills the rank server with five records through addrecord.do and stores the player as Me with a
 * best of 250. It then opens the rank panel from the title and checks the panel's score, the place
 * 4, the stored top place and the five list rows. rows joins each row's labels into one string,
 * with a pipe after each, so images and other non-label actors leave no trace. The close tap at
 * (950, 668) must remove the panel.
 */
package com.talraria.circus.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankOnlineTest {

    /** Opens the rank panel from the title and waits for its list. */
    public static Table openRankList() {
        Play.title();
        Device.tap(340, 123);
        Device.framesUntil(() -> Play.find(ScrollPane.class) != null, 300);
        return (Table) Play.find(ScrollPane.class).getWidget();
    }

    /** Each row's texts, its place badge or place label first. */
    static List<String> rows(Table list) {
        List<String> rows = new ArrayList<>();
        for (Actor row : list.getChildren()) {
            StringBuilder texts = new StringBuilder();
            for (Actor part : ((Group) row).getChildren()) {
                // Only Labels add text, so the first three rows, whose place is shown without a
                // label, begin with the name; from the fourth row on, the place label comes first.
                texts.append(part instanceof Label ? Play.text(part) + "|" : "");
            }
            rows.add(texts.toString());
        }
        return rows;
    }

    @Test
    public void showsMyScoreMyPlaceAndTheListWithRewards() throws Exception {
        Play.rankServer();
        String[][] players = {{"a1", "500", "Ann"}, {"a2", "400", "Bob"}, {"a3", "300", "Cat"}, {"device-0001", "250", "Me"}, {"a5", "200", "Dan"}};
        for (String[] player : players) {
            Play.send("addrecord.do", "gameid=YOUR_GAME_ID&gameaccount=" + player[0] + "&param1=" + player[1] + "&nickname=" + player[2]);
        }
        // The stored best of 250 is the same value sent for device-0001, so the panel's score and
        // place line up with the server's list.
        Play.prefs().edit().putBoolean("guideShown", true).putString("name", "Me").putInt("topDistance", 250).commit();

        Table list = openRankList();
        RankPanel panel = Play.find(RankPanel.class);
        assertEquals("我的成绩:250", Play.text(panel.uiLoader.getActor("MyScore")));
        assertEquals("我的排行:4", Play.text(panel.myRankLabel));
        assertEquals(4, GameSettings.getInstance().getTopPlace());
        List<String> rows = rows(list);
        // Only the top three rows carry a reward: 90G, 60G and 30G for places 1 to 3.
        assertEquals("Ann    500m  奖励90G|", rows.get(0));
        assertEquals("Bob    400m  奖励60G|", rows.get(1));
        assertEquals("Cat    300m  奖励30G|", rows.get(2));
        assertEquals("第4|Me    250m|", rows.get(3));
        assertEquals("第5|Dan    200m|", rows.get(4));
        assertEquals(5, rows.size());

        Device.tap(950, 668);
        Device.frames(20);
        assertNull(Play.find(RankPanel.class));
    }
}
