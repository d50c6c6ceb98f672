/*
 * Base for scrolling obstacles. It holds the owning screen, the hazard kind and the fixed world
 * position that subclasses turn into a screen X. Once an actor is fully past the left edge, it
 * detaches itself from the screen's obstacle list and the stage, then calls release for subclass
 * cleanup.
 */
package com.talraria.circus.hazard;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talraria.circus.game.GameScreen;

public abstract class HazardActor extends Actor implements Comparable<HazardActor> {

  private GameScreen  world;
  private HazardType  type;

  private float       position;

  public HazardActor(GameScreen parent, HazardType type, float x) {
    this.type = type;
    position = x;
    world = parent;
  }

  public abstract void release();

  @Override
  public int compareTo(HazardActor that) {
    // Orders hazards by world position, ascending.
    return Float.compare(position, that.position);
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    // Subclasses call super.act before setting X, so this test uses the X from the previous frame.
    if (getX() < -getWidth()) {
      world.removeObstacle(this);
      this.remove();
      release();
    }
  }

  public final float getPosition() {
    return position;
  }

  protected final GameScreen getWorld() {
    return world;
  }
}
