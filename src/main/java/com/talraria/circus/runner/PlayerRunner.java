/*
 * Player-controlled runner. Each act polls input: space triggers a jump, and at most every 0.3 s
 * while running the level is raised or lowered from the keyboard or the accelerometer. Each
 * successful jump, death, super run and level change, plus each revive logged by the caller, is
 * appended as an action stamped with the world distance. getRecord serialises that log with the
 * current place and role into one string.
 */
package com.talraria.circus.runner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Input.Peripheral;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.talraria.circus.Assets;
import com.talraria.circus.GameSettings;
import com.talraria.circus.SoundManager;
import com.talraria.circus.game.GameScreen;
import com.talraria.circus.runner.action.DieAction;
import com.talraria.circus.runner.action.JumpAction;
import com.talraria.circus.runner.action.RunnerAction;
import com.talraria.circus.runner.action.ResetAction;
import com.talraria.circus.runner.action.SetLevelAction;
import com.talraria.circus.runner.action.SuperRunAction;

import java.util.ArrayList;

public final class PlayerRunner extends RunnerActor {

  private GameScreen     world;
  private boolean        showName;
  private BitmapFont     font;
  private String         playerName;
  private float          timer;
  private ArrayList<RunnerAction> actions;

  public PlayerRunner(GameScreen world, boolean showName) {
    super(GameSettings.getInstance().getCurrentRoleId());
    this.world = world;
    this.showName = showName;
    this.font = Assets.getInstance().getFont();
    playerName = GameSettings.getInstance().getPlayerName();
    // An empty stored name is shown as "Player".
    if (playerName.equals("")) {
      playerName = "Player";
    }

    // Each runner starts with an empty action log.
    actions = new ArrayList<>();
  }

  private void raiseLevel() {
    int level = getLevel();
    // Levels stay within 0 to 7. At either bound nothing changes and nothing is logged.
    if (level < 7) {
      level = level + 1;
      setLevel(level);
      actions.add(new SetLevelAction(world.getDistance(), level));
    }
  }

  private void lowerLevel() {
    int level = getLevel();
    if (level > 0) {
      level = level - 1;
      setLevel(level);
      actions.add(new SetLevelAction(world.getDistance(), level));
    }
  }

  public final String getRecord() {
    StringBuilder sb = new StringBuilder();
    sb.append(GameSettings.getInstance().getCurrentPlace());
    sb.append(",");
    sb.append(GameSettings.getInstance().getCurrentRoleId());
    sb.append("-");
    // Keys are joined by commas after a dash. Place 3, role 2 and two actions give "3,2-k1,k2"; no
    // actions give "3,2-".
    for (int i = 0; i < actions.size(); i++) {
      sb.append(actions.get(i).getKey());
      if (i < actions.size() - 1) {
        sb.append(",");
      }
    }
    // The record is also printed to standard output.
    System.out.println(sb.toString());

    return sb.toString();
  }

  @Override
  public void act(float delta) {
    super.act(delta);

    timer = timer + delta;

    // Jumping is polled every frame, before the run-state and timer gate.
    if (Gdx.input.isKeyPressed(Keys.SPACE)) {
      jump();
    }

    // Level changes happen at most once per 0.3 s, and only while running.
    if (getState() != RunnerState.RUN || timer < 0.3f) {
      return;
    }

    // The gate above guarantees timer is at least 0.3 here, so it always resets to zero. A timer
    // of 0.32 becomes 0. Time keeps adding up while not running, so the first tick after returning
    // to RUN comes at once.
    timer = timer >= 0.3f ? 0.0f : timer;

    // Without an accelerometer, fall back to the keyboard
    if (!Gdx.input.isPeripheralAvailable(Peripheral.Accelerometer)) {
      // With no key held the runner climbs a level each tick, so the default drift is upward.
      if (Gdx.input.isKeyPressed(Keys.DPAD_LEFT)) {
        lowerLevel();
      } else {
        raiseLevel();
      }
    } else {
      // Tilt below -2 on the Y axis lowers a level; anything else raises it.
      if (Gdx.input.getAccelerometerY() < -2) {
        lowerLevel();
      } else {
        raiseLevel();
      }
    }
  }

  @Override
  public boolean die() {
    // A death is logged only when the base class accepts it.
    if (super.die()) {
      actions.add(new DieAction(world.getDistance()));
      return true;
    }
    return false;
  }

  @Override
  public boolean jump() {
    // A rejected jump is not logged, makes no sound and leaves the tap count unchanged.
    if (super.jump()) {
      actions.add(new JumpAction(world.getDistance()));
      SoundManager.playJump();
      world.resetTapCount();
      return true;
    }
    return false;
  }

  @Override
  public boolean startSuperRun() {
    // A super run plays its effects and is logged only when the base class starts it.
    if (super.startSuperRun()) {
      world.playSpeedEffect();
      actions.add(new SuperRunAction(world.getDistance()));
      SoundManager.playPropEffect();
      return true;
    }
    return false;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);

    if (showName) {
      // The font's colour is copied and restored, so later draws with the same font object keep
      // their colour.
      Color savedColor = font.getColor().cpy();
      font.setColor(Color.CYAN);
      font.draw(batch, playerName, 380, 80);
      font.setColor(savedColor);
    }
  }

  /**
   * Logs a revive at the current distance, without changing runner state.
   */
  public void logRevive() {
    actions.add(new ResetAction(world.getDistance()));
  }
}
