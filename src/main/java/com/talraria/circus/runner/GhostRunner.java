/*
 * Replays a recorded run beside the player. The constructor turns actionData into a queue of
 * actions. Each act moves the ghost by the gap between its speed and the player's, adds to
 * travelled, and runs the head action until that action reports it is done. draw puts the recorded
 * name under the ghost, kept on screen. isFinished, which the revive callbacks ask, needs both
 * death and an empty queue.
 */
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
public final class GhostRunner extends RunnerActor {

  private GameScreen        world;
  private LevelData         level;
  private ArrayList<RunnerAction> actions;
  private BitmapFont        font;
  /**
   * Sum of getSpeed over the frames the ghost is alive. ChallengeTest sees it reach at least 900
   * once a record ending in "d-900.0" has killed the ghost.
   */
  private float             travelled;
  /**
   * Screen x, kept here and pushed with setX each frame. It starts at 300.
   */
  private float             x;

  public GhostRunner(GameScreen world, LevelData level) {
    // The recorded role decides which runner the ghost looks like.
    super(level.roleId);
    this.world = world;
    this.level = level;
    font = Assets.getInstance().getFont();

    // Blue at 0.3 alpha, which ChallengeTest checks exactly.
    setColor(new Color(0.0f, 0.0f, 1.0f, 0.3f));

    actions = new ArrayList<>();

    x = 300;
    travelled = 0.0f;

    // actionData is comma-separated entries of dash-separated fields: code, distance, and for "sp"
    // a level. Unknown codes are skipped; a bad number throws.
    String[] entries = level.actionData.split(",");

    for (int j = 0; j < entries.length; j++) {
      // For example "sp-600.0-7" splits into sp, 600.0 and 7 and gives SetLevelAction(600.0, 7).
      // "jp-500.0" gives JumpAction(500.0). An entry with too few fields throws
      // ArrayIndexOutOfBoundsException.
      String[] fields = entries[j].split("-");
      if (fields[0].equals("jp")) {
        actions.add(new JumpAction(Float.parseFloat(fields[1])));
      } else if (fields[0].equals("sp")) {
        actions.add(new SetLevelAction(Float.parseFloat(fields[1]), Integer.parseInt(fields[2])));
      } else if (fields[0].equals("d")) {
        actions.add(new DieAction(Float.parseFloat(fields[1])));
      }
      
      // The five codes differ, so at most one branch adds an action for an entry.
      if (fields[0].equals("sr")) {
        actions.add(new SuperRunAction(Float.parseFloat(fields[1])));
      }
      
      if (fields[0].equals("rl")) {
        actions.add(new ResetAction(Float.parseFloat(fields[1])));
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
    return isDead() && actions.isEmpty();
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    if (isDead()) {
      // Once dead it only scrolls away at the player's speed.
      x -= world.getRunner().getSpeed();
      setX(x);
    } else {
      // For example, with its own speed 10 and the player's 12, x falls by 2 a frame while
      // travelled grows by 10.
      travelled += getSpeed();
      // Moves by its own speed minus the player's, so its on-screen gap equals the distance
      // between them.
      x += getSpeed() - world.getRunner().getSpeed();
      setX(x);
    }

    // Only the head action is tried each frame, so actions run in order and at most one per frame.
    if (actions.size() > 0) {
      RunnerAction action = actions.get(0);
      // An action that returns false stays at the head and is tried again next frame.
      if (action.execute(this)) {
        actions.remove(0);
      }
    }
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);

    // The name starts 80 px right of the ghost, at y 40.
    float tx = x + 80;
    // Keeps the label between 0 and 1280 minus its width.
    if (tx < 0) tx = 0;
    else if (tx > 1280 - font.getBounds(level.name).width) tx = 1280 - font.getBounds(level.name).width;

    // The font comes from Assets and may be used by other draw calls, so its colour is copied
    // first and put back after the red label.
    Color savedColor = font.getColor().cpy();
    font.setColor(Color.RED);
    font.draw(batch, level.name, tx, 40);
    font.setColor(savedColor);

  }
}
