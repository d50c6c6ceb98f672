/*
 * Handles a click on one shop row button by passing the row's index to the loader's group when
 * that group is a ShopPanel.
 */
package com.talraria.circus;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.screen.ShopPanel;
import com.talraria.ui.ColorClickListener;

final class ItemClickListener extends ColorClickListener {
    private final int index;
    private final String[] payInfos;
    /**
     * The loader that built the whole list, not the row's nested loader, so its group is the
     * panel.
     */
    final LayoutLoader layout;

    ItemClickListener(LayoutLoader layout, Actor button, int index, String[] payInfos) {
        super(button);
        this.layout = layout;
        this.index = index;
        this.payInfos = payInfos;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // A loader built for a Stage has a null group, which fails this check.
        if (this.layout.group instanceof ShopPanel) {
            ((ShopPanel)this.layout.group).onItemSelected(this.index);
        }

    }
}
