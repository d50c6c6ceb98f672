/*
 * Handles the exit button of a PauseDialog. It plays the button sound and switches to a new
 * TitleScreen using a transition built from the dialog's fade setting.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.CircusGame;
import com.talraria.circus.SoundManager;
import com.talraria.ui.ColorClickListener;

final class PauseExitListener extends ColorClickListener {
    final PauseDialog dialog;
    private final String fadeAction;

    PauseExitListener(PauseDialog dialog, Actor button, String fadeAction) {
        super(button);
        this.dialog = dialog;
        this.fadeAction = fadeAction;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        SoundManager.playButtonSound();
        // The pause callback is not called and the dialog's own exit action is not started; only
        // the screen transition runs.
        CircusGame.instance.setScreenWithTransition(new TitleScreen(), dialog.layout.createTransition(this.fadeAction));
    }
}
