/*
 * Starts a ranked replay on the render thread. It combines the downloaded record with that rank's
 * name and reward from the panel's list into a LevelData, then opens the ChooseScreen with it.
 */
package com.talraria.circus.screen;

import com.talraria.circus.CircusGame;
import com.talraria.circus.game.LevelData;

/**
 * 启动一个游戏
 * @ClassName: RankStartGameRunnable
 *
 */
final class RankStartGameRunnable implements Runnable {
    final RankRecordResponseListener recordListener;
    private final int rankIndex;
    private final String recordText;
    private final int mapId;
    private final int roleId;

    RankStartGameRunnable(RankRecordResponseListener recordListener, int rankIndex, String recordText, int roleId,int mapId) {
        this.recordListener = recordListener;
        this.rankIndex = rankIndex;
        this.recordText = recordText;
        this.mapId=mapId;
        this.roleId=roleId;
    }

    @Override
    public final void run() {
        // Ranks are 1-based, so rank 1 reads list index 0; the list must already hold this rank.
        RankEntry entry = this.recordListener.rankPanel.rankList.get(this.rankIndex - 1);
        LevelData levelData = new LevelData(this.rankIndex, entry.name, this.recordText, entry.reward,this.roleId,this.mapId);
        CircusGame.instance.setScreen(new ChooseScreen(levelData));
    }
}
