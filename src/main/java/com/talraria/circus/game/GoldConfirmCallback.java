package com.talraria.circus.game;

import com.talraria.circus.screen.ResultPanel;
import com.talraria.circus.screen.ResultType;
import com.talraria.circus.screen.WorthGiftCallback;

/**
 * 购买复活道具
 */
final class GoldConfirmCallback implements WorthGiftCallback {
    final ReviveCheckTask reviveCheckTask;

    GoldConfirmCallback(ReviveCheckTask reviveCheckTask) {
        this.reviveCheckTask = reviveCheckTask;
    }

    @Override
    public final void onResult(boolean confirmed) {
        // Subtracts one from prop 1 and continues with onPlace false, so no prop 0 is granted.
        if (confirmed) {
            this.reviveCheckTask.reviveDelayThread.gameScreen.gameState
                    .setPropCount(
                            1,
                            this.reviveCheckTask.reviveDelayThread.gameScreen.gameState
                                    .getPropCount(1) - 1);
            this.reviveCheckTask.reviveDelayThread.gameScreen.finishRun(false);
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
