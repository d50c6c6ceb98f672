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

  private GameScreen     world2;
  private boolean        debugVisible;
  private BitmapFont     font2;
  private String         playerName;
  private float          timer;
  private ArrayList<RunnerAction> items2;

  public PlayerRunner(GameScreen world, boolean debug) {
    super(GameSettings.getInstance().getCurrentRoleId());
    this.world2 = world;
    this.debugVisible = debug;
    this.font2 = Assets.getInstance().getFont();
    playerName = GameSettings.getInstance().getPlayerName();
    if (playerName.equals("")) {
      playerName = "Player";
    }

    // Each runner starts with an empty action log.
    items2 = new ArrayList<>();
  }

  /**
   * Capped at 7; a change is logged with the current distance, and nothing is logged at the cap.
   */
  private void raiseLane() {
    int lv = getLevel();
    if (lv < 7) {
      lv = lv + 1;
      setLevel(lv);
      items2.add(new SetLevelAction(world2.getDistance(), lv));
    }
  }

  /**
   * Floored at 0, logging only real changes.
   */
  private void lowerLane() {
    int lv = getLevel();
    if (lv > 0) {
      lv = lv - 1;
      setLevel(lv);
      items2.add(new SetLevelAction(world2.getDistance(), lv));
    }
  }

  /**
   * Builds "place,roleId-key,key,..." from the action log in order.
   */
  public final String getTravelled() {
    StringBuilder sb = new StringBuilder();
    sb.append(GameSettings.getInstance().getCurrentPlace());
    sb.append(",");
    sb.append(GameSettings.getInstance().getCurrentRoleId());
    sb.append("-");
    for (int i = 0; i < items2.size(); i++) {
      sb.append(items2.get(i).getKey());
      if (i < items2.size() - 1) {
        sb.append(",");
      }
    }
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

    // Lane changes happen at most once per 0.3 s, and only while running.
    if (getState() != RunnerState.RUN || timer < 0.3f) {
      return;
    }

    // Always resets to 0 here, dropping any overshoot past 0.3 s.
    timer = timer >= 0.3f ? 0.0f : timer;

    // Without an accelerometer, fall back to the keyboard
    if (!Gdx.input.isPeripheralAvailable(Peripheral.Accelerometer)) {
      // With no key held the runner climbs a lane each tick, so the default drift is upward.
      if (Gdx.input.isKeyPressed(Keys.DPAD_LEFT)) {
        lowerLane();
      } else {
        raiseLane();
      }
    } else {
      // Tilt below -2 on the Y axis lowers a lane; anything else raises it.
      if (Gdx.input.getAccelerometerY() < -2) {
        lowerLane();
      } else {
        raiseLane();
      }
    }
  }

  @Override
  public boolean die() {
    if (super.die()) {
      items2.add(new DieAction(world2.getDistance()));
      return true;
    }
    return false;
  }

  @Override
  public boolean jump() {
    // A jump is logged, sounded and resets the tap count only when the base class accepts it.
    if (super.jump()) {
      items2.add(new JumpAction(world2.getDistance()));
      SoundManager.playJump();
      world2.resetTapCount();
      return true;
    }
    return false;
  }

  @Override
  public boolean startSuperRun() {
    if (super.startSuperRun()) {
      world2.playSpeedEffect();
      items2.add(new SuperRunAction(world2.getDistance()));
      SoundManager.playPropEffect();
      return true;
    }
    return false;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);

    if (debugVisible) {
      Color org = font2.getColor().cpy();
      font2.setColor(Color.CYAN);
      font2.draw(batch, playerName, 380, 80);
      font2.setColor(org);
    }
  }

  public void addSpecial() {
    items2.add(new ResetAction(world2.getDistance()));
  }
}
