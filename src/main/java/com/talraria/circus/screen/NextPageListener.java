/*
 * Steps the choose screen to the next role when its button is clicked, then shows the mount
 * prompt. Roles are indexes into ChooseScreen.prices, so at the last index, for example 3 of four
 * prices, the click does nothing.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.ui.ColorClickListener;

final class NextPageListener extends ColorClickListener {
    final ChooseScreen menu;

    NextPageListener(ChooseScreen menu, Actor button) {
        super(button);
        this.menu = menu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (menu.selectedRole < ChooseScreen.prices.length - 1) {
            menu.selectRole(menu.selectedRole + 1);
            ChooseScreen.showMountPrompt(menu);
        }
    }
}
