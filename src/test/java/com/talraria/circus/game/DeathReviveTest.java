/*
 * Follows two deaths in a normal run. The first, with one revive prop, accepts the dialog and
 * checks the counts and the super run. The second, with no prop left, tries the worth gift, whose
 * payment fails, and checks the over panel and the logged record.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.circus.screen.ConfirmDialog;
import com.talraria.circus.screen.ResultPanel;
import com.talraria.circus.screen.WorthGiftScreen;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeathReviveTest {

    @Test
    public void aReviveGoesOnInASuperRunAndAFailedPaymentEndsTheRun() {
        // One prop 1 is stored before startup, so the first death offers the revive dialog.
        Play.prefs().edit().putInt("propsCounts1", 1).commit();
        GameScreen game = RunTest.startRun();
        GameSettings settings = GameSettings.getInstance();

        Device.framesUntil(game::isDead, 3000);
        Device.framesUntil(() -> Play.find(ConfirmDialog.class) != null, 200);
        assertEquals("你还剩余1个复活道具,需要使用吗?", Play.answer(true));
        assertEquals(0, settings.getPropCount(1));
        // revive(true) adds one to the starting two prop 0.
        assertEquals(3, settings.getPropCount(0));
        assertTrue(game.runner.isSuperRunning());
        assertFalse(game.isDead());

        Device.framesUntil(game::isDead, 3000);
        // With prop 1 used up, this death opens the worth gift screen instead of the dialog.
        Device.framesUntil(() -> Play.find(WorthGiftScreen.class) != null, 200);
        Device.frames(20);
        // The 20 frames let the gift screen come in before the tap at 510,183 tries to buy.
        Device.tap(510, 183);
        Device.frames(2);
        assertEquals("支付失败!", Play.answer(true));
        Device.framesUntil(() -> Play.find(ResultPanel.class) != null, 100);
        assertEquals("over", Play.result());
        // The log starts with a digit and ",0-", then has a reset entry and later a death entry.
        assertTrue(settings.getLastLog().matches("\\d,0-.*rl-.*d-.*"));
    }
}
