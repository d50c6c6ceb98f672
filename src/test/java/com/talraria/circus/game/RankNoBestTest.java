/*
 * A stored name and a best of 99999 that a fresh run cannot beat mean that dying shows no
 * RecordScreen, and the result panel's rank button leads straight to the title with the rank panel
 * open.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertNull;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talraria.circus.Play;
import com.talraria.circus.screen.RankPanel;
import com.talraria.circus.screen.RecordScreen;
import com.talraria.circus.screen.ResultPanel;
import com.talraria.circus.screen.TitleScreen;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankNoBestTest {

    @Test
    public void aNamedPlayerWithNoNewBestGoesStraightToTheRankPanel() {
        Play.prefs().edit().putString("name", "Ann").putInt("topDistance", 99999).commit();
        ChallengeTest.dieToResult(RunTest.startRun());
        ResultPanel panel = Play.find(ResultPanel.class);
        // A tap at (770, 153) before the hit test there finds an Image would miss it, so frames
        // run until it does.
        Device.framesUntil(() -> panel.hit(770, 153, true) instanceof Image, 300);
        assertNull(Play.find(RecordScreen.class));

        Device.tap(770, 153);
        Device.framesUntil(() -> Play.screen() instanceof TitleScreen && Play.find(RankPanel.class) != null, 300);
    }
}
