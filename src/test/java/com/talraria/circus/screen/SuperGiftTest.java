/*
 * One page right in the chooser offers the SupergiftScreen. An unpaid buy at (510, 183) fails and
 * leaves it open. A paid buy after setPaying(true) must close it, unlock roles 1 and 2, store 12
 * of prop 0 and 4 of prop 1, and hide the lock.
 */
package com.talraria.circus.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperGiftTest {

    @Test
    public void pagingOffersTheGiftWhoseBuyUnlocksBothMounts() {
        ChooseScreen choose = Play.playOffline();
        GameSettings settings = GameSettings.getInstance();
        ChooseTest.page(true);

        Device.tap(510, 183);
        Device.frames(2);
        // The billing stub answers unpaid until setPaying(true), so this first try must fail.
        assertEquals("支付失败!", Play.answer(true));
        assertTrue(Play.find(SupergiftScreen.class) != null);

        GameInterface.setPaying(true);
        Device.tap(510, 183);
        Device.frames(2);
        assertEquals("恭喜你已解锁豪华大礼!", Play.answer(true));
        assertNull(Play.find(SupergiftScreen.class));
        assertTrue(settings.isRoleUnlocked(1) && settings.isRoleUnlocked(2));
        assertEquals(12, Play.prefs().getInt("propsCounts0", 0));
        assertEquals(4, Play.prefs().getInt("propsCounts1", 0));
        assertTrue(!ChooseTest.at(choose, 560, 180).isVisible());
    }
}
