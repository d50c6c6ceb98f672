/*
 * Animated coin pickup that scrolls with the world until the runner's area overlaps its hit box.
 * Once touched, it stops following the scroll and flies to a fixed point over half a second. A
 * CoinCollectAction then records the pickup and removes the coin. The sprite cycles through five
 * frames, and the animation is advanced from draw rather than act.
 */
package com.talraria.circus.hazard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.talraria.circus.Assets;
import com.talraria.circus.game.GameScreen;

public final class GoldCoin extends HazardActor {

  private TextureRegion[] frames;
  private int             frameIndex;
  private float           frameTime;
  private boolean         collected;

  public GoldCoin(GameScreen parent, float x, float y) {
    super(parent, HazardType.GoldCoin, x);
    AtlasRegion r = Assets.getInstance().getAtlas("pack.pack").findRegion("goldcoin");
    frames = new TextureRegion[5];
    // Five 68×76 frames cut from one atlas region at fixed x offsets, all starting 10 px down.
    frames[0] = new TextureRegion(r, 13, 10, 68, 76);
    frames[1] = new TextureRegion(r, 76, 10, 68, 76);
    frames[2] = new TextureRegion(r, 140, 10, 68, 76);
    frames[3] = new TextureRegion(r, 214, 10, 68, 76);
    frames[4] = new TextureRegion(r, 307, 10, 68, 76);
    setSize(68, 76);
    setY(y);
  }

  @Override
  public void release() {
  }

  @Override
  public void act(float delta) {
    super.act(delta);

    // After collection the X is no longer overwritten from the scroll distance, so the moveTo
    // action can move the coin freely.
    if (!collected) {
      setX(getPosition() - getWorld().getDistance());

      GameScreen world = getWorld();
      // A 56×56 square inset 4 px from the sprite's bottom-left corner.
      Polygon bound = new Polygon(new float[] {
          getX() + 4, getY() + 4,
          getX() + 60, getY() + 4,
          getX() + 60, getY() + 60,
          getX() + 4, getY() + 60
      });

      if (world.overlaps(bound)) {
        // The flag is set before the action is queued, so the overlap test and the fly-off
        // sequence happen only once.
        collected = true;
        addAction(Actions.sequence(Actions.moveTo(600, 680, 0.5f),
            Actions.run(new CoinCollectAction(this))));
      }
    }

  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);
    batch.draw(frames[frameIndex], getX(), getY());

    // Each frame lasts just over 0.15 s of render time, and any excess is dropped. The index wraps
    // from 4 back to 0.
    frameTime += Gdx.graphics.getDeltaTime();
    if (frameTime > 0.15f) {
      frameTime = 0.0f;
      frameIndex++;
      frameIndex = frameIndex >= 5 ? 0 : frameIndex;
    }
  }
}
