/*
 * Builds the full-screen pause menu from the Pauseui.xml layout. It has an exit button that
 * returns to the title, a back button that closes the dialog and resumes through the
 * PauseCallback, and a sound checkbox tied to the shared GameSettings. The layout's settings name
 * each of these actors and the fade animation. A setting that is null or empty leaves that control
 * unwired.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talraria.circus.Assets;
import com.talraria.circus.GameSettings;
import com.talraria.circus.LayoutLoader;

public final class PauseDialog extends Group {
    private GameSettings settings = GameSettings.getInstance();
    /**
     * Must be non-null whenever a back button is wired, because PauseBackListener calls it without
     * checking.
     */
    PauseCallback pauseCallback;
    LayoutLoader layout;

    public PauseDialog(PauseCallback pauseCallback) {
        this.pauseCallback = pauseCallback;
        setSize(1280f, 768f);
        TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
        layout = new LayoutLoader(this, "Pauseui.xml", atlas);
        String exitlayout = layout.getSetting("exit");
        String backlayout = layout.getSetting("back");
        String soundlayout = layout.getSetting("sound");
        String animlayout = layout.getSetting("fade");

        if (exitlayout != null && !exitlayout.equals("")) {
            Image okbutton = (Image) layout.getActor(exitlayout);
            okbutton.addListener(new PauseExitListener(this, okbutton, animlayout));
        }

        if (backlayout != null && !backlayout.equals("")) {
            Image cancelbutton = (Image) layout.getActor(backlayout);
            cancelbutton.addListener(new PauseBackListener(this, cancelbutton, animlayout));
        }

        if (soundlayout != null && !soundlayout.equals("")) {
            GameSettings settings = GameSettings.getInstance();
            CheckBox checkbox = (CheckBox) layout.getActor(soundlayout);
            // Set before the listener is added, so the box opens showing the current sound state.
            checkbox.setChecked(settings.isSoundOn());
            checkbox.addListener(new PauseSoundListener(this, checkbox, settings));
        }

        ((Image) layout.getActor("rank")).setColor(Color.GRAY);
        // Uses the same fade setting that the exit and back listeners receive.
        addAction(layout.createEnterAction(animlayout));
    }
}
