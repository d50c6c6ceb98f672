/*
 * Sends the game straight to a new TitleScreen with no transition, whichever button of the error
 * dialog was pressed.
 */
package com.talraria.circus.screen;

import com.talraria.circus.CircusGame;

final class ReturnToMenuCallback implements ConfirmCallback {
    final ResultPanel owner;

    ReturnToMenuCallback(ResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void confirm(boolean result) {
        CircusGame.instance.setScreen(new TitleScreen());
    }
}
