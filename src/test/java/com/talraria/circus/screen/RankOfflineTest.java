/*
 * With the guide already marked as shown, the title's start opens the rank panel, and with no rank
 * server its ConfirmDialog offers single-player play. Declining closes the panel and stays on the
 * title. Accepting opens a ChooseScreen with no level, from which the tap at (110, 698) goes back
 * to the title.
 */
package com.talraria.circus.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talraria.circus.Play;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankOfflineTest {

    /** After the guide, the title's start opens the rank panel; with no server it offers offline play. */
    static String openRankOffline() {
        Device.tap(340, 123);
        Device.framesUntil(() -> Play.find(ConfirmDialog.class) != null, 300);
        assertTrue(Play.find(RankPanel.class) != null);
        return Play.dialogText();
    }

    @Test
    public void withNoServerTheRankPanelOffersOfflinePlay() {
        Play.prefs().edit().putBoolean("guideShown", true).commit();
        Play.title();

        assertEquals("网络不可用,立刻进行单人游戏吗?", openRankOffline());
        Device.tap(770, 293);
        Device.frames(20);
        assertNull(Play.find(RankPanel.class));
        assertTrue(Play.screen() instanceof TitleScreen);

        openRankOffline();
        Device.tap(510, 293);
        // Waiting for Play.stage() as well keeps the later tap from landing before the chooser's
        // stage exists.
        Device.framesUntil(() -> Play.screen() instanceof ChooseScreen && Play.stage() != null, 300);
        assertNull(((ChooseScreen) Play.screen()).level);
        Device.tap(110, 698);
        Device.framesUntil(() -> Play.screen() instanceof TitleScreen, 300);
    }
}
