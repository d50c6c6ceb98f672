/*
 * Opens the shop with 100 gold and role 1 unlocked. Row 3's mount is refused as already owned, row
 * 4's 300-gold mount fails for lack of gold, and declining row 2 buys nothing. After gold is set
 * to 300, row 4 succeeds, unlocks role 2 and leaves the label at 0.
 */
package com.talraria.circus.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    @Test
    public void ownedMountsAreRefusedAndTooLittleGoldBuysNothing() {
        // roleUnlock1 is what makes row 3's mount count as owned.
        Play.prefs().edit().putBoolean("roleUnlock1", true).commit();
        ShopPanel shop = ShopTest.openShop(100);
        GameSettings settings = GameSettings.getInstance();

        ShopTest.buyRow(3);
        assertEquals("你已拥有猎豹坐骑,无须购买.", Play.answer(true));
        assertEquals(100, settings.getGold());

        ShopTest.buyRow(4);
        assertEquals("花费300金币兑换白驹坐骑吗?", Play.answer(true));
        assertEquals("金币不足,请继续努力吧.", Play.answer(true));
        assertFalse(settings.isRoleUnlocked(2));
        assertEquals(100, settings.getGold());

        ShopTest.buyRow(2);
        assertEquals("花费60金币兑换复活X2吗?", Play.answer(false));
        assertEquals(0, settings.getPropCount(1));

        settings.setGold(300);
        ShopTest.buyRow(4);
        Play.answer(true);
        assertEquals("购买成功.", Play.answer(true));
        assertTrue(settings.isRoleUnlocked(2));
        assertEquals("0", Play.text(shop.goldLabel));
    }
}
