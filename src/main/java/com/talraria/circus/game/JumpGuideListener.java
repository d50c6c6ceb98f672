/*
 * On touch-down it sets the screen running, calls its jump and removes the guide from its parent,
 * so later touches no longer reach it.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class JumpGuideListener extends InputListener {
  private final GameScreen screen;
  final JumpGuide guide;

  JumpGuideListener(JumpGuide guide, GameScreen screen) {
    this.guide = guide;
    this.screen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    screen.setRunning(true);
    screen.jump();
    guide.remove();
    // The base InputListener returns false, leaving the touch unclaimed, so no touchUp or drag
    // follows.
    return super.touchDown(event, x, y, pointer, button);
  }
}
