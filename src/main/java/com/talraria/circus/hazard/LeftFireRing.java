/*
 * Left half of the normal fire ring. It is placed, scrolled and drifted like the large one, but is
 * smaller and higher. A small rectangle at its left edge is tested against the runner while alive,
 * starting the revive countdown on overlap. The first pass below x 300 calls onTapCombo once.
 */
package com.talraria.circus.hazard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Polygon;
import com.talraria.circus.Assets;
import com.talraria.circus.game.GameScreen;

public final class LeftFireRing extends HazardActor {

  private ParticleEffect effect;
  private float         speed;
  private float         travel;
  private boolean       passed;

  public LeftFireRing(GameScreen parent, float x) {
    super(parent, HazardType.FireRing, x);
    effect = Assets.getInstance().getParticleEffect("effect/leftring.p");
    effect.start();
    setSize(53, 210);
    setY(250);
    speed = 1.0f;
    travel = 0.0f;
  }

  @Override
  public void act(float delta) {
    super.act(delta);

    travel += speed;
    setX(getPosition() - getWorld().getDistance() - travel);

    if (!getWorld().isDead()) {
      GameScreen world = getWorld();
      // A 9×3 strip from x−6 to x+3 and 22 to 25 above the bottom. At x 400, y 250, it spans x
      // 394–403 and y 272–275.
      Polygon bound = new Polygon(new float[] {
          getX() - 6, getY() + 22,
          getX() - 6, getY() + 25,
          getX() + 3, getY() + 25,
          getX() + 3, getY() + 22
      });


      if (world.overlaps(bound)) {
        getWorld().startReviveCountdown();
      }
    }

    if (!passed && getX() < 300) {
      passed = true;
      getWorld().onTapCombo();
    }
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);

    effect.setPosition(getX(), getY());
    effect.draw(batch, Gdx.graphics.getDeltaTime());
  }

  @Override
  public void release() {
    effect.dispose();
  }
}
