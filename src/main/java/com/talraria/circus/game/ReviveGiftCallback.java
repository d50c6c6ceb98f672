/*
 * Takes the answer from the worth gift screen that follows a death with no revive prop left. On
 * success it spends one prop 1 and revives without a super run. A refusal, or a failed payment
 * reported by WorthGiftFailureCallback, ends the run with a ResultPanel on the foreground stage.
 */
package com.talraria.circus.game;

import com.talraria.circus.screen.ResultPanel;
import com.talraria.circus.screen.ResultType;
import com.talraria.circus.screen.WorthGiftCallback;

/**
 * 购买复活道具
 */
final class ReviveGiftCallback implements WorthGiftCallback {
    final ReviveCheckTask reviveCheckTask;

    ReviveGiftCallback(ReviveCheckTask reviveCheckTask) {
        this.reviveCheckTask = reviveCheckTask;
    }

    @Override
    public final void onResult(boolean confirmed) {
        // Subtracts one from prop 1 and revives with addSuperRunProp false, so no prop 0 is
        // granted.
        if (confirmed) {
            // The count drops before revive runs, the same order as in the revive dialog's
            // callback.
            this.reviveCheckTask.reviveDelayThread.gameScreen.gameState
                    .setPropCount(
                            1,
                            this.reviveCheckTask.reviveDelayThread.gameScreen.gameState
                                    .getPropCount(1) - 1);
            this.reviveCheckTask.reviveDelayThread.gameScreen.revive(false);
        } else {
            // Declining gives the same choice as survival: OVER without a ghost, WIN with the level
            // reward once the ghost is finished, otherwise LOSE with 0.
            ResultType type;
            int reward = 0;
            // DeathReviveTest has no ghost, so its failed payment ends on the OVER panel.
            if (reviveCheckTask.reviveDelayThread.gameScreen.ghost == null) {
                type = ResultType.OVER;
            } else if (reviveCheckTask.reviveDelayThread.gameScreen.ghost.isFinished()) {
                type = ResultType.WIN;
                // ChallengeTest declines here after Bob's ghost has finished and expects the
                // player's gold to go from 2 to 252, with 250 as the reward.
                reward = reviveCheckTask.reviveDelayThread.gameScreen.levelData.reward;
            } else {
                type = ResultType.LOSE;
            }
            reviveCheckTask.reviveDelayThread.gameScreen.foregroundStage
                    .addActor(new ResultPanel(
                            reviveCheckTask.reviveDelayThread.gameScreen, type,
                            reward));
        }
    }
}
