/*
 * Shows the slow-down guide from its layout and swings the hand image forever between -10 and 0
 * degrees. Each frame it polls input; on a tilt, or on the LEFT key when there is no
 * accelerometer, it sets the screen running and removes itself.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talraria.circus.Assets;
import com.talraria.circus.LayoutLoader;

public final class SlowGuide extends Group {
  private GameScreen screen;

  public SlowGuide(GameScreen screen) {
    this.screen = screen;
    TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
    LayoutLoader layout = new LayoutLoader(this, "Guideslow.xml", atlas);

    Image hand = (Image) layout.getActor("GPicture2");
    hand.setRotation(-10);
    // Each half of the swing takes 0.6 seconds, so one full back-and-forth lasts 1.2 seconds.
    hand.addAction(Actions.forever(new SequenceAction(Actions.rotateBy(10, 0.6f), Actions.rotateBy(-10, 0.6f))));
  }

  @Override
  public final void act(float delta) {
    super.act(delta);
    // dismiss once the player tilts the device (or presses LEFT without an accelerometer)
    if ((!Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer)
        && Gdx.input.isKeyPressed(Input.Keys.LEFT)) || Gdx.input.getAccelerometerY() < -2) {
      screen.setRunning(true);
      remove();
    }
  }
}
