/*
 * Closes the rank panel when its exit button is clicked: after the base listener's handling and a
 * button sound, it runs the layout's "alpha" exit action on the panel.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.SoundManager;
import com.talraria.ui.ColorClickListener;

/**
 * 排行榜退出监听
 * @ClassName: RankExitListener
 *
 */
final class RankExitListener extends ColorClickListener {
    final RankPanel rankPanel;

    RankExitListener(RankPanel rankPanel, Actor actor) {
        super(actor);
        this.rankPanel = rankPanel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        SoundManager.playButtonSound();
        this.rankPanel.addAction(this.rankPanel.uiLoader.createExitAction("alpha"));
    }
}
