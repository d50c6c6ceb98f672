/*
 * Answers the dialog that offers to spend a revive prop, reaching the game screen through
 * ReviveCheckTask and then its reviveDelayThread, so both links must be set before the dialog
 * answers. OK spends the prop and revives the runner. Cancel ends the run by adding a ResultPanel
 * to the game screen's foreground stage.
 */
package com.talraria.circus.game;

import com.talraria.circus.screen.ConfirmCallback;
import com.talraria.circus.screen.ResultPanel;
import com.talraria.circus.screen.ResultType;

/**
 * 确认复活
 */
final class ReviveConfirmCallback implements ConfirmCallback {
    final ReviveCheckTask reviveCheckTask;

    ReviveConfirmCallback(ReviveCheckTask reviveCheckTask) {
        this.reviveCheckTask = reviveCheckTask;
    }

    @Override
    public final void confirm(boolean confirmed) {
        // Uses one prop 1 and revives with addSuperRunProp true, which also adds one to prop 0.
        if (confirmed) {
            // The count drops before revive runs. With one prop 1 and the starting two prop 0,
            // DeathReviveTest sees prop 1 go to 0 and prop 0 go to 3.
            this.reviveCheckTask.reviveDelayThread.gameScreen.gameState
                    .setPropCount(
                            1,
                            this.reviveCheckTask.reviveDelayThread.gameScreen.gameState
                                    .getPropCount(1) - 1);
            this.reviveCheckTask.reviveDelayThread.gameScreen.revive(true);
        } else {
            // Declining gives the same choice as survival: OVER without a ghost, WIN with the level
            // reward once the ghost is finished, otherwise LOSE with 0.
            ResultType type;
            int reward = 0;
            // A null ghost means no challenge is running, so declining only ends the run.
            if (reviveCheckTask.reviveDelayThread.gameScreen.ghost == null) {
                type = ResultType.OVER;
            } else if (reviveCheckTask.reviveDelayThread.gameScreen.ghost.isFinished()) {
                type = ResultType.WIN;
                reward = reviveCheckTask.reviveDelayThread.gameScreen.levelData.reward;
            } else {
                type = ResultType.LOSE;
            }

            // The panel goes on the foreground stage so it is drawn above the game.
            reviveCheckTask.reviveDelayThread.gameScreen.foregroundStage
                    .addActor(new ResultPanel(
                            reviveCheckTask.reviveDelayThread.gameScreen, type,
                            reward));
        }
    }
}
