/*
 * Handles the answer to the "network unavailable" dialog: the rank panel always closes, and a yes
 * fades to a ChooseScreen with no level.
 */
package com.talraria.circus.screen;

import com.talraria.circus.CircusGame;
import com.talraria.screen.transition.FadeTransition;

/**
 * 确认离线
 * @ClassName: OfflineConfirmListener
 *
 */
final class OfflineConfirmListener implements ConfirmCallback {
    final RankPanel rankPanel;

    OfflineConfirmListener(RankPanel rankPanel) {
        this.rankPanel = rankPanel;
    }

    @Override
    public final void confirm(boolean yes) {
        this.rankPanel.remove();
        if (yes) {
            // Null level means the choose screen starts a normal solo run rather than a ranked
            // replay.
            CircusGame.instance.setScreenWithTransition(new ChooseScreen(null), FadeTransition.of(0.5f));
        }
    }
}
