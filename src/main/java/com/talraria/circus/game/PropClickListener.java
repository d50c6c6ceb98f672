/*
 * Handles clicks on a prop's frame. When the prop is ready and the runner's startSuperRun returns
 * true, it spends one prop from slot 0 of the settings and refreshes the widget's count. It then
 * starts a cooldown whose length depends on whether props remain.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.ui.ColorClickListener;

final class PropClickListener extends ColorClickListener {
  final PropWidget prop;

  PropClickListener(PropWidget prop, Actor actor) {
    super(actor);
    this.prop = prop;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    if (prop.cooldown == 0) {
      if (prop.game.getRunner().startSuperRun()) {
        int count = prop.inventory.getPropCount(0);
        if (count > 0) {
          // Only decremented above zero, so a successful start with no stored props keeps the
          // count at 0 and takes the 20-second branch.
          prop.inventory.setPropCount(0, --count);
        }

        prop.updateCount(count);
        // a longer cooldown applies once the last prop has been used
        if (count == 0) {
          prop.empty = true;
          prop.cooldown = 20;
          prop.numberBadge.setVisible(false);
          prop.countLabel.setVisible(false);
        } else {
          prop.empty = false;
          prop.cooldown = 3;
          prop.numberBadge.setVisible(true);
          prop.countLabel.setVisible(true);
        }
        // Stays grey until PropWidget.act counts the cooldown down to zero and restores white.
        prop.frame.setColor(Color.GRAY);
      }
    } else if (prop.inventory.getPropCount(0) == 0) {
      prop.game.showRevive();
    }
  }
}
