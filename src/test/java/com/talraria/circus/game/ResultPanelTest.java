/*
 * Starting with 5 gold and one prop 1, the run dies, the offer in the ConfirmDialog is declined,
 * and the result panel must add the run's coins to gold and then show a RecordScreen with the
 * distance in meters. The tap at (640, 700) closes the record screen and exposes the rank image,
 * and the tap at (510, 153) returns to the title.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.circus.screen.ConfirmDialog;
import com.talraria.circus.screen.RecordScreen;
import com.talraria.circus.screen.ResultPanel;
import com.talraria.circus.screen.TitleScreen;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultPanelTest {

    @Test
    public void declinedReviveCountsUpAddsCoinsAndShowsTheNewRecord() {
        Play.prefs().edit().putInt("propsCounts1", 1).putInt("gold", 5).commit();
        GameScreen game = RunTest.startRun();
        Device.framesUntil(game::isDead, 3000);
        Device.framesUntil(() -> Play.find(ConfirmDialog.class) != null, 200);
        Play.answer(false);

        Device.framesUntil(() -> Play.find(ResultPanel.class) != null, 100);
        // The 5 seeded gold plus 2 from the run.
        assertEquals(5 + 2, GameSettings.getInstance().getGold());
        int meters = GameScreen.toMeters(game.getDistance());
        Device.framesUntil(() -> Play.find(RecordScreen.class) != null, 300);
        assertEquals(meters + "米", Play.resultLabel("米"));
        assertEquals("2", Play.resultLabel("2"));

        Device.tap(640, 700);
        assertTrue(Play.find(ResultPanel.class).hit(770, 153, true) instanceof Image);
        Device.tap(510, 153);
        Device.framesUntil(() -> Play.screen() instanceof TitleScreen, 300);
    }
}
