/*
 * Sets the screen's running flag back to true when the pause dialog resumes, reaching the screen
 * through the listener that created it.
 */
package com.talraria.circus.game;

import com.talraria.circus.screen.PauseCallback;

/**
 * 恢复游戏
 */
final class ResumeCallback implements PauseCallback {
    final PauseClickListener pauseListener;

    ResumeCallback(PauseClickListener pauseListener) {
        this.pauseListener = pauseListener;
    }

    @Override
    public final void resume() {
        this.pauseListener.gameScreen.setRunning(true);
    }
}
