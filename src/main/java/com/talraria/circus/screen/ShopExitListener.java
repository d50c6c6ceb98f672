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
    private final String itemName;

    ShopExitListener(ShopPanel shop, Actor actor, String str) {
        super(actor);
        this.shopPanel = shop;
        this.itemName = str;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        SoundManager.playButtonSound();
        this.shopPanel.addAction(this.shopPanel.uiLoader.createExitAction(this.itemName));
    }
}
