/*
 * With the default props, dying opens the WorthGiftScreen. A paid purchase must close it, bring
 * the runner back in a super run, and leave 4 of prop 0 and none of prop 1. The second death
 * reopens the gift, and the tap at (770, 183) must lead to a result panel that reports over.
 * dieToGift waits 20 more frames after the gift appears before any tap.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.circus.screen.ResultPanel;
import com.talraria.circus.screen.WorthGiftScreen;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviveGiftTest {

    static void dieToGift(GameScreen game) {
        Device.framesUntil(game::isDead, 3000);
        Device.framesUntil(() -> Play.find(WorthGiftScreen.class) != null, 200);
        Device.frames(20);
    }

    @Test
    public void buyingTheGiftRevivesAndCancelShowsTheResult() {
        GameScreen game = RunTest.startRun();
        GameSettings settings = GameSettings.getInstance();
        dieToGift(game);
        GameInterface.setPaying(true);
        Device.tap(510, 183);
        Device.frames(2);
        assertNull(Play.find(WorthGiftScreen.class));
        assertEquals(4, settings.getPropCount(0));
        assertEquals(0, settings.getPropCount(1));
        assertTrue(game.runner.isSuperRunning());
        assertFalse(game.isDead());

        dieToGift(game);
        Device.tap(770, 183);
        Device.framesUntil(() -> Play.find(ResultPanel.class) != null, 100);
        assertEquals("over", Play.result());
    }
}
