/*
 * Handles the pause button: after the base listener's click handling, it stops the run and opens a
 * PauseDialog whose ResumeCallback sets running back to true. The listener holds the screen that
 * the callback reaches through it.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.screen.PauseCallback;
import com.talraria.circus.screen.PauseDialog;
import com.talraria.ui.ColorClickListener;

/**
 * 暂停监听
 */
final class PauseClickListener extends ColorClickListener {
    final GameScreen gameScreen;

    PauseClickListener(GameScreen gameScreen, Actor pauseButton) {
        super(pauseButton);
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.gameScreen.setRunning(false);
        PauseCallback callback = new ResumeCallback(this);
        gameScreen.foregroundStage.addActor(new PauseDialog(callback));
    }
}
