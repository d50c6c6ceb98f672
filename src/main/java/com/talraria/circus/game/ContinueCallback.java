/*
 * Answers the gift screen opened by showRevive: a confirmed result starts the runner's super run,
 * and a declined one does nothing.
 */
package com.talraria.circus.game;

import com.talraria.circus.screen.WorthGiftCallback;

final class ContinueCallback implements WorthGiftCallback {
    final GameScreen gameScreen;

    ContinueCallback(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void onResult(boolean confirmed) {
        if (confirmed)
            this.gameScreen.runner.startSuperRun();
    }
}
