/*
 * Right half of the normal fire ring. It shares the left half's size, height and movement, but
 * only moves and draws its particle effect, with no collision or combo checks. Release disposes of
 * the effect when the base class drops the actor off-screen.
 */
package com.talraria.circus.hazard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.talraria.circus.Assets;
import com.talraria.circus.game.GameScreen;

public final class RightFireRing extends HazardActor {

  private ParticleEffect effect;
  private float         speed;
  private float         travel;

  public RightFireRing(GameScreen parent, float x) {
    super(parent, HazardType.FireRing, x);
    effect = Assets.getInstance().getParticleEffect("effect/rightring.p");
    effect.start();
    setSize(53, 210);
    setY(250);
    speed = 1.0f;
    travel = 0.0f;
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    // Both halves start travel at zero and add one per call.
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
