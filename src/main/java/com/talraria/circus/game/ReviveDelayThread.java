/*
 * Waits 1.2 seconds off the render thread after a death, then posts ReviveCheckTask to the libGDX
 * render thread, where the result or revive dialog is built; an interrupt only cuts the wait
 * short.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.Gdx;

/**
 * 死亡延迟
 */
final class ReviveDelayThread extends Thread {
    final GameScreen gameScreen;

    ReviveDelayThread(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Gdx.app.postRunnable(new ReviveCheckTask(this));
    }
}
