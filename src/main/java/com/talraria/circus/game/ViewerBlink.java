/*
 * Draws a two-frame sprite that rests on its first frame. startBlink arms a two-second timer,
 * during which act swaps frames roughly every 0.12 seconds. When the timer runs out, the frame
 * index, frame clock and timer all return to zero. Calling startBlink mid-blink restarts the full
 * two seconds.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talraria.circus.Assets;

public final class ViewerBlink extends Actor {
  private TextureRegion[] frames;
  private int frameIndex;
  private float frameTime;
  private float blinkTimer;

  public ViewerBlink() {
    TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
    frames = new TextureRegion[2];
    frames[0] = atlas.findRegion("viewer1");
    frames[1] = atlas.findRegion("viewer2");
    // Sized to the first frame; either frame is drawn unscaled at the actor's position.
    setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
  }

  public final void startBlink() {
    blinkTimer = 2;
  }

  @Override
  public final void act(float delta) {
    super.act(delta);
    if (blinkTimer > 0) {
      blinkTimer -= delta;
      frameTime += delta;
      // toggle between the two frames while blinking
      if (frameTime > 0.12f) {
        frameTime = 0;
        frameIndex = frameIndex == 0 ? 1 : 0;
      }
      if (blinkTimer <= 0) {
        blinkTimer = 0;
        frameTime = 0;
        frameIndex = 0;
      }
    }
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
    batch.setColor(getColor());
    batch.draw(frames[frameIndex], getX(), getY());
  }
}
