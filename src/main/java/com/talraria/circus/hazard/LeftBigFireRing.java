/*
 * Left half of the large fire ring, drawn as a particle effect scaled by 1.18. It scrolls with the
 * world and drifts one extra unit left per act call. While the runner is alive, it probes two
 * points beside its left edge and starts the revive countdown on a hit. The first time it passes x
 * 300, it calls onTapCombo.
 */
package com.talraria.circus.hazard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.talraria.circus.Assets;
import com.talraria.circus.game.GameScreen;

public final class LeftBigFireRing extends HazardActor {

  private ParticleEffect effect;
  private float         speed;
  private float         travel;
  private boolean       passed;

  public LeftBigFireRing(GameScreen parent, float x) {
    super(parent, HazardType.BigFireRing, x);
    effect = Assets.getInstance().getParticleEffect("effect/leftring.p");
    effect.start();
    effect.scaleEffect(1.18f);
    setSize(53, 252);
    setY(208);
    speed = 1.0f;
    travel = 0.0f;
  }

  @Override
  public void act(float delta) {
    super.act(delta);

    // The drift grows by speed on every call, with no scaling by delta. After 60 calls the ring
    // sits 60 units left of its scrolled place.
    travel += speed;
    setX(getPosition() - getWorld().getDistance() - travel);

    if (!getWorld().isDead()) {
      // The two points are 1 unit either side of the left edge, 25 above the bottom. With y 208,
      // that is height 233.
      boolean dead = getWorld().containsPoint(getX() - 1, getY() + 25);
      boolean dead2 = getWorld().containsPoint(getX() + 1, getY() + 25);
      if (dead || dead2) {
        getWorld().startReviveCountdown();
      }
    }

    // The passed flag makes the combo fire only once per ring.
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
