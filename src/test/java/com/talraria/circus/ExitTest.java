/*
 * Checks the title's exit path from start to finish. After the title is up it sets gold, installs
 * a security manager that turns System.exit into an exception, and taps the exit button. It then
 * checks that exit code 0 was requested, that gold 42 reached the stored prefs, that the activity
 * is finishing, and that the assets were released.
 */
package com.talraria.circus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.talraria.device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /** Keeps the test's JVM alive: the game ends with System.exit. */
    static final class NoExit extends SecurityManager {
        /**
         * Allows every other permission, so only exiting is blocked.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    @After
    public void allowExit() {
        // Removes the manager after each test so that later tests can exit.
        System.setSecurityManager(null);
    }

    @Test
    public void titleExitSavesReleasesAndEndsTheApp() {
        Play.title();
        GameSettings.getInstance().setGold(42);
        // Installed only after the title has started, so startup runs without it.
        System.setSecurityManager(new NoExit());
        try {
            Device.tap(940, 133);
            fail("the game did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        }
        // The stored value proves settings were saved before the exit.
        assertEquals(42, Play.prefs().getInt("gold", 0));
        assertTrue(MainActivity.instance.isFinishing());
        try {
            // getAtlas throwing "not loaded" shows the asset manager was emptied.
            Assets.getInstance().getAtlas("pack.pack");
            fail("assets were not released");
        } catch (GdxRuntimeException e) {
            assertTrue(e.getMessage().contains("not loaded"));
        }
    }
}
