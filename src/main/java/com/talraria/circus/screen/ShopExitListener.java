/*
 * Closes the shop when its exit button is clicked: after the base listener runs and the button
 * sound plays, it starts the layout's exit action under the fade name read from the shop layout.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.SoundManager;
import com.talraria.ui.ColorClickListener;

/**
 * 商店退出按钮监听
 * @ClassName: ShopExitListener
 *
 */
final class ShopExitListener extends ColorClickListener {
    final ShopPanel shopPanel;
    private final String fadeAction;

    ShopExitListener(ShopPanel shop, Actor actor, String fadeAction) {
        super(actor);
        this.shopPanel = shop;
        this.fadeAction = fadeAction;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        SoundManager.playButtonSound();
        // Same fade name as the shop's enter action, so opening and closing use the matching
        // transition.
        this.shopPanel.addAction(this.shopPanel.uiLoader.createExitAction(this.fadeAction));
    }
}
