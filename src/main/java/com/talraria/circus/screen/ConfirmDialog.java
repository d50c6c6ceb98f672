/*
 * Builds a full-screen 1280x768 dialog from the Dialog.xml layout and the pack.pack atlas. It
 * shows a message in a purple label and wires the OK and cancel buttons to listeners that report
 * true or false to the callback and then play the exit animation. The layout's settings name the
 * actors used as ok, cancel and text, and the animation used on entry and exit. A setting that is
 * null or empty leaves that part unwired.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.talraria.circus.Assets;
import com.talraria.circus.LayoutLoader;

public final class ConfirmDialog extends Group {
    /**
     * May be null; both button listeners check it before calling.
     */
    ConfirmCallback callback;
    private String message;
    /**
     * The button listeners read it to build the exit action.
     */
    LayoutLoader layout;

    public ConfirmDialog(ConfirmCallback callback, String message) {
        this.callback = callback;
        this.message = message;
        setSize(1280f, 768f);
        TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
        layout = new LayoutLoader(this, "Dialog.xml", atlas);
        String oklayout = layout.getSetting("ok");
        String animlayout = layout.getSetting("fade");
        String cancellayout = layout.getSetting("cancel");
        String textlayout = layout.getSetting("text");

        if (oklayout != null && !oklayout.equals("")) {
            Image okbutton = (Image) layout.getActor(oklayout);
            okbutton.addListener(new ConfirmOkListener(this, okbutton, animlayout));
        }

        if (cancellayout != null && !cancellayout.equals("")) {
            Image cancelbutton = (Image) layout.getActor(cancellayout);
            cancelbutton.addListener(new ConfirmCancelListener(this, cancelbutton, animlayout));
        }

        if (textlayout != null && !textlayout.equals("")) {
            Label label = (Label) layout.getActor(textlayout);
            label.setColor(Color.PURPLE);
            label.setText(this.message);
        }

        // The enter animation uses the same fade setting that the listeners later pass to
        // createExitAction.
        addAction(layout.createEnterAction(animlayout));
    }
}
