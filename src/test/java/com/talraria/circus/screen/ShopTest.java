/*
 * openShop seeds gold, opens the title and taps its shop button, and buyRow taps one row's button.
 * The test buys row 0 with gold, 20 for two of prop 0, and checks that row 5 shows no dialog and
 * costs no gold. With the billing stub set to pay, it buys row 6 for 100 gold and then closes the
 * shop.
 */
package com.talraria.circus.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.graphics.Color;
import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    static ShopPanel openShop(int gold) {
        Play.prefs().edit().putInt("gold", gold).commit();
        Play.title();
        Device.tap(640, 133);
        Device.frames(20);
        return Play.find(ShopPanel.class);
    }

    /** Taps a row's button; rows are 60 high, the first at the top of the list. */
    static void buyRow(int row) {
        // For example, row 0 is at y 558, row 3 at 378 and row 6 at 198.
        Device.tap(900, 558 - 60 * row);
        Device.frames(2);
    }

    @Test
    public void buysPropsWithGoldAndGoldThroughBilling() {
        ShopPanel shop = openShop(100);
        GameSettings settings = GameSettings.getInstance();
        assertEquals("100", Play.text(shop.goldLabel));
        // Shop.xml gives the gold label 255,255,215,0 (a,r,g,b out of 255): gold.
        assertEquals(new Color(1f, 215 / 255f, 0f, 1f), shop.goldLabel.getStyle().fontColor);

        buyRow(0);
        assertEquals("花费20金币兑换急速X2吗?", Play.answer(true));
        assertEquals("购买成功.", Play.answer(true));
        assertEquals(80, settings.getGold());
        // Prop 0 starts at 2, so the pair bought makes 4.
        assertEquals(4, settings.getPropCount(0));
        assertEquals("80", Play.text(shop.goldLabel));

        buyRow(5);
        assertNull(Play.find(ConfirmDialog.class));
        assertEquals(80, settings.getGold());

        // Without this, the stub answers unpaid and row 6 would add no gold.
        GameInterface.setPaying(true);
        buyRow(6);
        assertEquals("成功购买100金币!", Play.answer(true));
        assertEquals(180, settings.getGold());
        assertEquals("180", Play.text(shop.goldLabel));

        Device.tap(950, 638);
        Device.frames(20);
        assertNull(Play.find(ShopPanel.class));
    }
}
