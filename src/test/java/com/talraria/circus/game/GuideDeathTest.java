/*
 * Dies during the guide run and checks that the run ends straight on the over panel, with no
 * revive offered although a prop 1 is stored. It also checks that the logged record holds the jump
 * and the death.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.circus.screen.ConfirmDialog;
import com.talraria.circus.screen.ResultPanel;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideDeathTest {

    @Test
    public void aDeathInTheGuideGivesTheOverPanelWithNoRevive() {
        // A stored revive prop shows the guide ignores it and leaves the count at 1.
        Play.prefs().edit().putInt("propsCounts1", 1).commit();
        Play.title();
        Device.tap(340, 123);
        Device.framesUntil(() -> Play.screen() instanceof GameScreen, 300);
        Device.framesUntil(() -> Play.find(JumpGuide.class) != null, 600);
        Run.tap();
        Device.framesUntil(() -> Play.find(SlowGuide.class) != null, 600);
        // The key is held for two frames to clear the slow guide, as in GuideRunTest.
        Device.key(21, true);
        Device.frames(2);
        Device.key(21, false);

        Device.framesUntil(() -> Play.find(ResultPanel.class) != null, 600);
        assertTrue(Run.game().isDead());
        assertNull(Play.find(ConfirmDialog.class));
        assertEquals("over", Play.result());
        assertEquals(1, GameSettings.getInstance().getPropCount(1));
        // The log holds a jump entry and ends with a death entry, each with a number.
        assertTrue(GameSettings.getInstance().getLastLog().matches("\\d,0-.*jp-[0-9.]+,.*d-[0-9.]+"));
    }
}
