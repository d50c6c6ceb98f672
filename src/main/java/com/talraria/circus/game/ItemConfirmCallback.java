package com.talraria.circus.game;

import com.talraria.circus.screen.ConfirmCallback;
import com.talraria.circus.screen.ResultPanel;
import com.talraria.circus.screen.ResultType;

/**
 * 确认复活
 */
final class ItemConfirmCallback implements ConfirmCallback {
    final ReviveCheckTask reviveCheckTask;

    ItemConfirmCallback(ReviveCheckTask reviveCheckTask) {
        this.reviveCheckTask = reviveCheckTask;
    }

    @Override
    public final void confirm(boolean confirmed) {
        // Uses one prop 1 and continues with onPlace true, which also adds one to prop 0.
        if (confirmed) {
            this.reviveCheckTask.reviveDelayThread.gameScreen.gameState
                    .setPropCount(
                            1,
                            this.reviveCheckTask.reviveDelayThread.gameScreen.gameState
                                    .getPropCount(1) - 1);
            this.reviveCheckTask.reviveDelayThread.gameScreen.finishRun(true);
        } else {
            // Declining gives the same choice as survival: OVER without hudBar, WIN with the level
            // score once hudBar is finished, otherwise LOSE with 0.
            ResultType type;
            int score = 0;
            if (reviveCheckTask.reviveDelayThread.gameScreen.hudBar == null) {
                type = ResultType.OVER;
            } else if (reviveCheckTask.reviveDelayThread.gameScreen.hudBar.isFinished()) {
                type = ResultType.WIN;
                score = reviveCheckTask.reviveDelayThread.gameScreen.levelData.score;
            } else {
                type = ResultType.LOSE;
            }

            reviveCheckTask.reviveDelayThread.gameScreen.foregroundStage
                    .addActor(new ResultPanel(
                            reviveCheckTask.reviveDelayThread.gameScreen, type,
                            score));
        }
    }
}
