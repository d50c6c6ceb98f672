/*
 * On touch-down it sets the screen running, calls resumeRunner and removes the guide. Unlike the
 * jump guide's listener, it does not call jump.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SpeedGuideListener extends InputListener {
  private final GameScreen screen;
  final SpeedGuide guide;

  SpeedGuideListener(SpeedGuide guide, GameScreen screen) {
    this.guide = guide;
    this.screen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    screen.setRunning(true);
    screen.resumeRunner();
    guide.remove();
    // The base result leaves the touch unclaimed, so no touchUp or drag follows.
    return super.touchDown(event, x, y, pointer, button);
  }
}
