/*
 * Checks that dying while the ghost still runs gives the lose panel and no reward.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeLoseTest {

    @Test
    public void dyingBeforeTheGhostsRunIsOverLoses() throws Exception {
        // The ghost only dies at 9000, so it is still running when the player dies at the first
        // spike.
        GameScreen game = ChallengeTest.challengeBob("0,2-jp-500.0,sp-600.0-7,d-9000.0");
        ChallengeTest.dieToResult(game);
        assertFalse(game.ghost.isFinished());
        assertEquals("lose", Play.result());
        // Gold stays at the starting 2, because LOSE gives a reward of 0.
        assertEquals(2, GameSettings.getInstance().getGold());
    }
}
