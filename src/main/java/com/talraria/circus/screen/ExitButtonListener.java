/*
 * Handles the result panel's exit button. It plays the button sound and switches the game to a new
 * TitleScreen through the result layout's alpha transition.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.CircusGame;
import com.talraria.circus.SoundManager;
import com.talraria.ui.ColorClickListener;

final class ExitButtonListener extends ColorClickListener {
    /**
     * Only its layout is used here, to build the screen transition.
     */
    final ResultPanel owner;

    ExitButtonListener(ResultPanel owner, Actor button) {
        super(button);
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        SoundManager.playButtonSound();
        CircusGame.instance.setScreenWithTransition(new TitleScreen(), owner.layout.createTransition("alpha"));
    }
}
