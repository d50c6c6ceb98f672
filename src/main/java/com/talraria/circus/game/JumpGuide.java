/*
 * Builds the jump guide overlay from a layout file and the shared atlas, then covers it with an
 * invisible touch area whose listener dismisses it.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.talraria.circus.Assets;
import com.talraria.circus.LayoutLoader;

public final class JumpGuide extends Group {

  public JumpGuide(GameScreen screen) {
    TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
    new LayoutLoader(this, "Guidejump.xml", atlas);

    // invisible full-width touch area that dismisses the guide
    Image touchArea = new Image(new BaseDrawable());
    touchArea.setBounds(0, 0, 1280, 500);
    touchArea.addListener(new JumpGuideListener(this, screen));
    // Added last, so scene2d hit-tests it before the layout's actors inside its 1280 by 500
    // bounds.
    addActor(touchArea);
  }
}
