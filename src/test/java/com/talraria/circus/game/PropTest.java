/*
 * Checks the prop button over three presses in one run. The first two presses each spend one
 * stored prop 0 and start a super run, and each updates the count label and the cooldown. The
 * third press, with none left, opens the WorthGiftScreen, and a paid purchase there restocks props
 * and starts a super run at once. The run starts with two of prop 0, as the label's first value
 * shows.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.circus.screen.WorthGiftScreen;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropTest {

    @Test
    public void propButtonSpendsSuperRunsThenOffersTheWorthGift() {
        GameScreen game = RunTest.startRun();
        GameSettings settings = GameSettings.getInstance();
        PropWidget prop = game.controlPanel;
        assertEquals("2", Play.text(prop.countLabel));

        Device.tap(134, 49);
        assertTrue(game.runner.isSuperRunning());
        assertEquals(1, settings.getPropCount(0));
        assertEquals("1", Play.text(prop.countLabel));
        assertEquals(3f, prop.cooldown, 0.1f);

        Device.framesUntil(() -> prop.cooldown == 0 && !game.runner.isSuperRunning(), 600);
        Device.tap(134, 49);
        assertTrue(game.runner.isSuperRunning());
        assertEquals(0, settings.getPropCount(0));
        assertFalse(prop.countLabel.isVisible());
        // After the last prop is spent, the cooldown is over 19, against about 3 after the first.
        assertTrue(prop.cooldown > 19);

        Device.framesUntil(() -> !game.runner.isSuperRunning(), 300);
        Device.tap(134, 49);
        Device.frames(20);
        assertTrue(Play.find(WorthGiftScreen.class) != null);
        // From here the billing stub answers every request as paid.
        GameInterface.setPaying(true);
        Device.tap(510, 183);
        Device.frames(2);
        assertNull(Play.find(WorthGiftScreen.class));
        assertEquals(2, settings.getPropCount(0));
        assertEquals(1, settings.getPropCount(1));
        assertTrue(game.runner.isSuperRunning());
    }
}
