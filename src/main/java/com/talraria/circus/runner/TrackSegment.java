package com.talraria.circus.runner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.talraria.circus.Assets;
import com.talraria.circus.game.GameScreen;
import com.talraria.circus.game.LevelData;
import com.talraria.circus.runner.action.DieAction;
import com.talraria.circus.runner.action.JumpAction;
import com.talraria.circus.runner.action.RunnerAction;
import com.talraria.circus.runner.action.ResetAction;
import com.talraria.circus.runner.action.SetLevelAction;
import com.talraria.circus.runner.action.SuperRunAction;

import java.util.ArrayList;

/**
 * Replays a recorded run from LevelData, drawn as a translucent blue runner with its name.
 */
public final class TrackSegment extends RunnerActor {

  private GameScreen        world;
  private LevelData         type;
  private ArrayList<RunnerAction> items;
  private BitmapFont        font;
  private float             travelled;
  private float             x;

  public TrackSegment(GameScreen world, LevelData type) {
    super(type.roleId);
    this.world = world;
    this.type = type;
    font = Assets.getInstance().getFont();

    setColor(new Color(0.0f, 0.0f, 1.0f, 0.3f));

    items = new ArrayList<>();

    x = 300;
    travelled = 0.0f;

    String stud = type.actionData;

    // actionData is comma-separated entries of dash-separated fields: code, distance, and for "sp"
    // a level. Unknown codes are skipped; a bad number throws.
    String[] f = stud.split(",");

    for (int j = 0; j < f.length; j++) {
      String single = f[j];
      String[] fs = single.split("-");
      if (fs[0].equals("jp")) {
        items.add(new JumpAction(Float.parseFloat(fs[1])));
      } else if (fs[0].equals("sp")) {
        items.add(new SetLevelAction(Float.parseFloat(fs[1]), Integer.parseInt(fs[2])));
      } else if (fs[0].equals("d")) {
        items.add(new DieAction(Float.parseFloat(fs[1])));
      }
      
      if (fs[0].equals("sr")) {
        items.add(new SuperRunAction(Float.parseFloat(fs[1])));
      }
      
      if (fs[0].equals("rl")) {
        items.add(new ResetAction(Float.parseFloat(fs[1])));
      }
    }

  }

  public final float getTravelled() {
    return travelled;
  }

  /**
   * True once the replayed run is over: the ghost is dead and no recorded action is left.
   */
  public final boolean isFinished() {
    return isDead() && items.isEmpty();
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    if (isDead()) {
      // Once dead it only scrolls away at the player's speed.
      x -= world.getRunner().getSpeed();
      setX(x);
    } else {
      travelled += getSpeed();
      // Moves by its own speed minus the player's, so its on-screen gap equals the distance
      // between them.
      x += getSpeed() - world.getRunner().getSpeed();
      setX(x);
    }

    // Only the head action is tried each frame, so actions run in order and at most one per frame.
    if (items.size() > 0) {
      RunnerAction action = items.get(0);
      if (action.execute(this)) {
        items.remove(0);
      }
    }
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);

    float tx = x + 80;
    // Keeps the label between 0 and 1280 minus its width.
    if (tx < 0) tx = 0;
    else if (tx > 1280 - font.getBounds(type.name).width) tx = 1280 - font.getBounds(type.name).width;

    Color org = font.getColor().cpy();
    font.setColor(Color.RED);
    font.draw(batch, type.name, tx, 40);
    font.setColor(org);

  }
}
