/*
 * Right half of the large fire ring. It uses the same size, height, 1.18 scale and movement rule
 * as LeftBigFireRing but does no collision or combo checks. It only moves, draws its particle
 * effect and disposes of the effect on release.
 */
package com.talraria.circus.hazard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.talraria.circus.Assets;
import com.talraria.circus.game.GameScreen;

public final class RightBigFireRing extends HazardActor {

  private ParticleEffect effect;
  private float         speed;
  private float         travel;

  public RightBigFireRing(GameScreen parent, float x) {
    super(parent, HazardType.BigFireRing, x);
    effect = Assets.getInstance().getParticleEffect("effect/rightring.p");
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
    // The extra leftward drift builds by speed each act call, matching the left half's formula.
    travel += speed;
    setX(getPosition() - getWorld().getDistance() - travel);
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
