/*
 * Plays a run after challengeBob, dies, and follows the rank path into the RegisterScreen: a
 * rejected name, seven DEL presses to erase it, then an accepted name. It then checks that the
 * name and the best distance are stored, that the rank server lists Bob's 400 before the new run,
 * that the record fetched by rank equals the last log, and that the rank panel shows place 2. rank
 * and submitName are shared with UploadOfflineTest and other tests.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.circus.screen.RankPanel;
import com.talraria.circus.screen.RecordScreen;
import com.talraria.circus.screen.RegisterScreen;
import com.talraria.circus.screen.TitleScreen;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterUploadTest {

    /** Closes the new-record screen and taps the result panel's rank. */
    static void rank() {
        Device.framesUntil(() -> Play.find(RecordScreen.class) != null, 300);
        Device.tap(640, 700);
        Device.tap(770, 153);
    }

    static void submitName(String name) {
        Device.tap(590, 388);
        Device.type(name);
        Device.tap(640, 273);
        Device.frames(2);
    }

    @Test
    public void aNewPlayerNamesItselfAndTheRunIsUploaded() throws Exception {
        GameScreen game = ChallengeTest.challengeBob("3,1-jp-500.0,d-900.0");
        ChallengeTest.dieToResult(game);
        int meters = GameScreen.toMeters(game.getDistance());
        rank();
        assertTrue(Play.find(RegisterScreen.class) != null);

        submitName("xAdminx");
        assertEquals("抱歉您的名字含有非法字符,请重新设置", Play.answer(true));
        // Seven press-and-release pairs of DEL remove the seven characters of xAdminx before the
        // second name is typed.
        for (int i = 0; i < 7; i++) {
            Device.key(KeyEvent.KEYCODE_DEL, true);
            Device.key(KeyEvent.KEYCODE_DEL, false);
        }
        submitName("Ann");

        Device.framesUntil(() -> Play.screen() instanceof TitleScreen && Play.find(RankPanel.class) != null, 300);
        assertEquals("Ann", Play.prefs().getString("name", ""));
        assertEquals(meters, GameSettings.getInstance().getTopDistance());
        assertEquals("[{\"param1\":\"400\",\"nickname\":\"Bob\"},{\"param1\":\"" + meters + "\",\"nickname\":\"Ann\"}]",
                Play.send("showrank.do", "gameid=YOUR_GAME_ID&type=1&param=1"));
        assertEquals(GameSettings.getInstance().getLastLog(), Play.send("getrecordbyrank.do", "gameid=YOUR_GAME_ID&param=1&num=2"));
        Device.framesUntil(() -> Play.shows(Play.find(RankPanel.class), "我的排行:2"), 300);
    }
}
