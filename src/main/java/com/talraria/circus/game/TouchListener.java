/*
 * Makes every touch-down on the screen's lower touch area call GameScreen.jump, then returns the
 * base InputListener result, false, so no touchDragged or touchUp follow for that touch.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 点击监听
 */
final class TouchListener extends InputListener {
    final GameScreen gameScreen;

    TouchListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y,
                                   int pointer, int button) {
        this.gameScreen.jump();
        return super.touchDown(event, x, y, pointer, button);
    }
}
