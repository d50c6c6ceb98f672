/*
 * Builds a prop button from four layered actors: the frame, a count badge, an inner fill image and
 * a count label. Every actor except the frame ignores touches, so clicks reach only the frame's
 * PropClickListener. The count shown comes from slot 0 of the shared settings. PropClickListener
 * writes cooldown, empty and the badge visibility directly. Each frame, act counts the cooldown
 * down and crops the fill to show the time left.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talraria.circus.Assets;
import com.talraria.circus.GameSettings;

public final class PropWidget extends Group {
  GameScreen game;
  Image frame;
  GameSettings inventory;
  Label countLabel;
  /**
   * Seconds left before the prop can be used again; 0 means ready, and act only runs its countdown
   * branch while this is positive.
   */
  float cooldown;
  private Image insideImage;
  Image numberBadge;
  private TextureRegion insideRegion;

  /**
   * Chooses the full cooldown length used to scale the fill: 20 when true, 3 otherwise, matching
   * the values PropClickListener assigns.
   */
  boolean empty;

  public PropWidget(GameScreen game) {
    inventory = GameSettings.getInstance();
    this.game = game;
    setSize(108, 98);

    TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
    frame = new Image(atlas.findRegion("propframe"));
    addActor(frame);

    numberBadge = new Image(atlas.findRegion("propnum"));
    numberBadge.setPosition(35, -20);
    numberBadge.setTouchable(Touchable.disabled);
    addActor(numberBadge);

    insideRegion = atlas.findRegion("propinside");
    insideImage = new Image(new TextureRegionDrawable(insideRegion));
    insideImage.setTouchable(Touchable.disabled);
    addActor(insideImage);

    Label.LabelStyle textStyle = new Label.LabelStyle(Assets.getInstance().getFont(), Color.ORANGE);
    countLabel = new Label("", textStyle);
    countLabel.setTouchable(Touchable.disabled);
    updateCount(inventory.getPropCount(0));
    addActor(countLabel);
    boolean visible = inventory.getPropCount(0) > 0;
    numberBadge.setVisible(visible);
    countLabel.setVisible(visible);

    frame.addListener(new PropClickListener(this, frame));
  }

  final void updateCount(int count) {
    // Single digits sit further right and larger. For example, 9 draws at (83, 27) with scale 1.2,
    // while 12 draws at (77, 28) with scale 1.
    if (count < 10) {
      countLabel.setPosition(83, 27);
      countLabel.setFontScale(1.2f);
    } else {
      countLabel.setPosition(77, 28);
      countLabel.setFontScale(1);
    }
    countLabel.setText(String.valueOf(count));
  }

  /**
   * Returns the widget to its ready state from the stored count. Because cooldown is zeroed first,
   * offY works out to 0 and the fill shows its full 98-pixel height.
   */
  public final void reset() {
    cooldown = 0;
    boolean visible = inventory.getPropCount(0) > 0;
    numberBadge.setVisible(visible);
    countLabel.setVisible(visible);
    updateCount(inventory.getPropCount(0));

    frame.setColor(Color.WHITE);
    frame.setTouchable(Touchable.enabled);

    float total = empty ? 20 : 3;
    int offY = (int) (78 * cooldown / total);
    TextureRegion r = new TextureRegion(insideRegion, 0, offY, 108, 98 - offY);
    insideImage.setDrawable(new TextureRegionDrawable(r));
    insideImage.setHeight(r.getRegionHeight());
  }

  @Override
  public final void act(float delta) {
    super.act(delta);
    if (cooldown > 0) {
      cooldown -= delta;
      if (cooldown <= 0) {
        // Clamped so the fill below is computed from 0 and shows full height rather than from a
        // negative cooldown.
        cooldown = 0;
        frame.setColor(Color.WHITE);
        frame.setTouchable(Touchable.enabled);
      }
      // shrink the inner fill in proportion to the remaining cooldown
      float total = empty ? 20 : 3;
      // Rows are cut from the top of the region. For example, with empty false and cooldown 1.5,
      // offY = 78 * 1.5 / 3 = 39, so the region starts 39 pixels down and is 59 tall. The cut
      // never exceeds 78, so at least 20 pixels stay visible.
      int offY = (int) (78 * cooldown / total);
      TextureRegion r = new TextureRegion(insideRegion, 0, offY, 108, 98 - offY);
      insideImage.setDrawable(new TextureRegionDrawable(r));
      insideImage.setHeight(r.getRegionHeight());
    }
  }
}
