/*
 * Checks that settings survive a restart. It changes every stored value, saves, spoils some values
 * in memory, and restarts the app, then expects each saved value back except sound.
 */
package com.talraria.circus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsKeptTest {

    @Test
    public void whatSaveWroteIsWhatTheNextStartLoads() {
        Device.start();
        GameSettings settings = GameSettings.getInstance();
        // A fresh install starts with two prop 0 and role 1 locked.
        assertEquals(2, settings.getPropCount(0));
        assertFalse(settings.isRoleUnlocked(1));
        settings.setGold(321);
        settings.setPropCount(0, 7);
        settings.setPropCount(1, 3);
        settings.unlockRole(2);
        settings.setSoundOn(false);
        settings.setPlayerName("Ann");
        settings.setTopDistance(456);
        settings.setTopPlace(5);
        settings.markGuideShown();
        settings.setCurrentRoleId(2);
        settings.save();
        // The prefs already hold the choice after save, before any restart.
        assertFalse(Play.prefs().getBoolean("sound", true));

        // These values are changed after saving, so getting 321, 7 and "Ann" back proves they came
        // from storage.
        settings.setGold(0);
        settings.setPropCount(0, 0);
        settings.setPlayerName("");
        // Restarting reloads into the same GameSettings object held in settings.
        Device.start();

        assertEquals(321, settings.getGold());
        assertEquals(7, settings.getPropCount(0));
        assertEquals(3, settings.getPropCount(1));
        assertTrue(settings.isRoleUnlocked(2));
        assertEquals("Ann", settings.getPlayerName());
        assertEquals(456, settings.getTopDistance());
        assertEquals(5, settings.getTopPlace());
        assertTrue(settings.isGuideShown());
        assertEquals(2, settings.getCurrentRoleId());
        // The SDK's music setting replaces the stored sound choice at every start.
        assertTrue(settings.isSoundOn());
    }
}
