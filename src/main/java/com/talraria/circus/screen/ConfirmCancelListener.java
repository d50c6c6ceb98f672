/*
 * Handles the cancel button of a ConfirmDialog. It reports false to the dialog's callback, if
 * there is one, and then starts the dialog's exit action named by the fade setting.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.ui.ColorClickListener;

final class ConfirmCancelListener extends ColorClickListener {
    final ConfirmDialog dialog;
    private final String fadeAction;

    ConfirmCancelListener(ConfirmDialog dialog, Actor button, String fadeAction) {
        super(button);
        this.dialog = dialog;
        this.fadeAction = fadeAction;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // A dialog made with a null callback, such as a plain notice, skips the report and only
        // plays its exit.
        if (dialog.callback != null) {
            dialog.callback.confirm(false);
        }
        dialog.addAction(dialog.layout.createExitAction(this.fadeAction));
    }
}
