package com.talraria.circus.game;

import com.talraria.circus.screen.ConfirmCallback;
import com.talraria.circus.screen.ConfirmDialog;
import com.talraria.circus.screen.ResultPanel;
import com.talraria.circus.screen.ResultType;
import com.talraria.circus.screen.WorthGiftScreen;

/**
 * 是否存在购买步骤
 */
final class ReviveCheckTask implements Runnable {
    final ReviveDelayThread reviveDelayThread;

    ReviveCheckTask(ReviveDelayThread reviveDelayThread) {
        this.reviveDelayThread = reviveDelayThread;
    }

    @Override
    public final void run() {
        // Runs on the render thread through postRunnable, after the delay. Stops the background
        // behind the dialog it adds.
        this.reviveDelayThread.gameScreen.setRunning(false);
        this.reviveDelayThread.gameScreen.gameState
                .log(this.reviveDelayThread.gameScreen.runner
                        .getRecord());
        // Survival never offers a revive. With no ghost the result is OVER, with a finished
        // ghost WIN with the level reward, otherwise LOSE with 0.
        if (this.reviveDelayThread.gameScreen.isSurvival) {
            ResultType type;
            int reward = 0;
            if (reviveDelayThread.gameScreen.ghost == null) {
                type = ResultType.OVER;
            } else if (reviveDelayThread.gameScreen.ghost.isFinished()) {
                type = ResultType.WIN;
                reward = reviveDelayThread.gameScreen.levelData.reward;
            } else {
                type = ResultType.LOSE;
            }
            reviveDelayThread.gameScreen.foregroundStage
                    .addActor(new ResultPanel(reviveDelayThread.gameScreen,
                            type, reward));
        } else {
            int reviveCount = this.reviveDelayThread.gameScreen.gameState
                    .getPropCount(1);
            // Outside survival, a confirm dialog is offered while prop 1 (called revive items in
            // the message) is above zero. Otherwise the gift screen is shown with
            // ReviveGiftCallback.
            if (reviveCount > 0) {
                String msg = "你还剩余" + reviveCount + "个复活道具,需要使用吗?";
                ConfirmCallback callback = new ReviveConfirmCallback(this);
                reviveDelayThread.gameScreen.foregroundStage
                        .addActor(new ConfirmDialog(callback, msg));
            } else {
                this.reviveDelayThread.gameScreen.foregroundStage
                        .addActor(new WorthGiftScreen(
                                this.reviveDelayThread.gameScreen,
                                this.reviveDelayThread.gameScreen.controlPanel,
                                new ReviveGiftCallback(this)));
            }
        }
    }
}
