/*
 * Plays the whole guide run on a first start. It checks that each guide pauses or changes the run
 * until it is answered, and that the run ends on the win panel with 10 gold. It then checks that
 * the next visit to the title shows the rank panel.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.circus.hazard.LeftBigFireRing;
import com.talraria.circus.hazard.LeftFireRing;
import com.talraria.circus.hazard.Spikes;
import com.talraria.circus.screen.RankPanel;
import com.talraria.circus.screen.RecordScreen;
import com.talraria.circus.screen.ResultPanel;
import com.talraria.circus.screen.TitleScreen;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideRunTest {

    @Test
    public void firstStartPlaysTheGuideToTheWinPanel() {
        Play.title();
        Device.tap(340, 123);
        Device.framesUntil(() -> Play.screen() instanceof GameScreen, 300);
        GameScreen game = Run.game();
        // A first start plays the guide in survival mode.
        assertTrue(game.isSurvivalMode());

        Device.framesUntil(() -> Play.find(JumpGuide.class) != null, 600);
        // The distance does not change over 10 frames, so the run is paused while the jump guide
        // shows.
        float stopped = game.getDistance();
        Device.frames(10);
        assertEquals(stopped, game.getDistance(), 0f);
        Run.tap();
        Device.frames(5);
        assertTrue(game.runner.getY() > 100);

        Device.framesUntil(() -> Play.find(SlowGuide.class) != null, 600);
        Device.key(21, true);
        Device.frames(2);
        Device.key(21, false);
        assertTrue(Play.find(SlowGuide.class) == null);

        // Each hazard is jumped in turn, with 590 passed to jumpOver as its second argument.
        Run.jumpOver(Spikes.class, 590);
        Run.jumpOver(LeftFireRing.class, 590);
        Run.jumpOver(LeftBigFireRing.class, 590);
        Device.framesUntil(() -> Play.find(SpeedGuide.class) != null, 600);
        Run.tap();
        // The tap during the speed guide starts a super run at once.
        assertTrue(game.runner.isSuperRunning());

        Device.framesUntil(() -> Play.find(ResultPanel.class) != null, 600);
        assertEquals("win", Play.result());
        assertTrue(GameSettings.getInstance().isGuideShown());
        // The starting 2 gold plus the guide's reward of 10.
        assertEquals(2 + 10, GameSettings.getInstance().getGold());

        ResultPanel panel = Play.find(ResultPanel.class);
        // The panel offers an image button at 510,153 and none at 770,153, and no record screen
        // opens.
        Device.framesUntil(() -> panel.hit(510, 153, true) instanceof Image, 300);
        assertFalse(panel.hit(770, 153, true) instanceof Image);
        assertNull(Play.find(RecordScreen.class));
        Device.tap(510, 153);
        Device.framesUntil(() -> Play.screen() instanceof TitleScreen && Play.stage().hit(340, 123, true) != null, 300);
        Device.tap(340, 123);
        // After the guide the title's start button shows the rank panel.
        assertTrue(Play.find(RankPanel.class) != null);
    }
}
