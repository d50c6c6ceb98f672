/*
 * Draws a texture region tiled horizontally inside a 1280-wide actor, clipped to the actor's
 * bounds. Every draw call moves it left by scrollSpeed, so speed is measured in pixels per frame
 * rather than per second.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public final class ScrollingBackground extends Actor {
  private TextureRegion region;
  private float scrollX;
  private float scrollSpeed;
  private int tileCount;

  public ScrollingBackground(TextureRegion region, float scrollSpeed) {
    this.region = region;
    this.scrollSpeed = scrollSpeed;
    tileCount = 2;
    setSize(1280, region.getRegionHeight());
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);
    // clip drawing to the actor's bounds
    Rectangle scissors = new Rectangle();
    Rectangle clip = new Rectangle(getX(), getY(), getWidth(), getHeight());
    // Converts the local bounds, through the stage camera and batch transform, into screen-space
    // scissors.
    ScissorStack.calculateScissors(getStage().getCamera(), batch.getTransformMatrix(), clip, scissors);
    // Earlier draws are flushed unclipped, and the tiles flushed before the clip is popped.
    batch.flush();
    ScissorStack.pushScissors(scissors);
    batch.draw(region, getX() + scrollX, getY());
    for (int i = 1; i < tileCount; ++i) {
      batch.draw(region, getX() + scrollX + region.getRegionWidth() * i, getY());
    }
    batch.flush();
    ScissorStack.popScissors();

    scrollX -= scrollSpeed;
    // Wraps once a full region width has scrolled past. For example, with a 1280-wide region and
    // speed 2, drawn offsets run 0, -2, ... -1280, then 0 again. At -1280, tile 1 sits exactly
    // where tile 0 starts, so the jump is seamless.
    if (scrollX < -region.getRegionWidth()) {
      scrollX = 0;
    }
  }
}
