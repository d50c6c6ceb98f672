/*
 * Runs on the render thread after the log upload succeeds. It saves the settings, which now hold
 * the new top distance, then goes to the title screen and schedules its rank panel.
 */
package com.talraria.circus.screen;

import com.talraria.circus.CircusGame;

final class SubmitDoneRunnable implements Runnable {
    final SubmitResponseListener owner;

    SubmitDoneRunnable(SubmitResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.settings.save();
        TitleScreen menu = new TitleScreen();
        CircusGame.instance.setScreenWithTransition(menu, owner.owner.layout.createTransition("alpha"));
        menu.scheduleRankPanel();
    }
}
