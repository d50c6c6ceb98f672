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
    private final int roleScore;
    private final int roleCost;

    RankStartGameRunnable(RankRecordResponseListener rankResponseHandler, int rankNum, String recordText, int roleCost,int roleScore) {
        this.recordListener = rankResponseHandler;
        this.rankIndex = rankNum;
        this.recordText = recordText;
        this.roleScore=roleScore;
        this.roleCost=roleCost;
    }

    @Override
    public final void run() {
        RankEntry entry = this.recordListener.rankPanel.rankList.get(this.rankIndex - 1);
        LevelData levelData = new LevelData(this.rankIndex, entry.name, this.recordText, entry.reward,this.roleCost,this.roleScore);
        CircusGame.instance.setScreen(new ChooseScreen(levelData));
    }
}
