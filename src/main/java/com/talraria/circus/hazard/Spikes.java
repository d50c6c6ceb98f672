/*
 * Ground spike obstacle drawn from an atlas region at height 115. It moves only with the world
 * scroll, with no extra drift. While the runner is alive, a five-point outline inside its 75×74
 * box is tested against the runner, and any overlap starts the revive countdown.
 */
package com.talraria.circus.hazard;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.talraria.circus.Assets;
import com.talraria.circus.game.GameScreen;

public final class Spikes extends HazardActor {
  
  private TextureRegion image;
  
  public Spikes(GameScreen parent, float x) {
    super(parent, HazardType.Spiked, x);
    image = Assets.getInstance().getAtlas("pack.pack").findRegion("cidao");
    setSize(75, 74);
    setY(115);
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    setX(getPosition() - getWorld().getDistance());
    
    if (!getWorld().isDead()) {
      GameScreen world = getWorld();
      // The pentagon traces the visible spike shape, not the full box, so touching the box's empty
      // corners does not count.
      Polygon bound = new Polygon(new float[] {
          getX() + 17, getY() + 1,
          getX() + 73, getY() + 3,
          getX() + 54, getY() + 70,
          getX() + 16, getY() + 70,
          getX() + 6, getY() + 30
      });
      
      
      if( world.overlaps(bound) ) {
        getWorld().startReviveCountdown();
      }
    }
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);
    batch.draw(image, getX(), getY());
  }

  @Override
  public void release() {
  }
}
