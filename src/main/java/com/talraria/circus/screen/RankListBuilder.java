/*
 * Builds the scrollable leaderboard from the panel's rankList, one 645×98 row per entry, then
 * removes the panel's loading overlay. Each row shows a medal or a place label, the name and
 * distance with an optional reward, and a challenge image whose listener requests that entry's
 * record.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.talraria.circus.Assets;

final class RankListBuilder implements Runnable {
	final RankPanel screen;

	RankListBuilder(final RankPanel screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		// 绘制排行榜列表
		Image rowImage;
		Table container = new Table();
		LabelStyle rankStyle = new LabelStyle(Assets.getInstance().getFont(), Color.RED);
		LabelStyle titleStyle = new LabelStyle(Assets.getInstance().getBigFont(), Color.PURPLE);

		for (int i = 0; i < screen.rankList.size(); i++) {
			container.row();
			final RankEntry rank = screen.rankList.get(i);
			Group row = new Group();
			row.setSize(645f, 98f);
			rowImage = new Image(screen.atlas.findRegion("itemframe"));
			row.addActor(rowImage);
			// Places 1 to 3 use the atlas regions rank1 to rank3. Place 7 instead gets the label
			// 第7 in the big purple font.
			if (rank.rank <= 3) {
				rowImage = new Image(screen.atlas.findRegion("rank" + rank.rank));
				rowImage.setPosition(5f, 8f);
				row.addActor(rowImage);
			} else {
				Label rankLabel = new Label("第" + rank.rank, titleStyle);
				rankLabel.setPosition(12f, 35f);
				row.addActor(rankLabel);
			}

			StringBuilder str = new StringBuilder();
			str.append(rank.name).append("    ").append(rank.distance).append("m");
			// The reward is shown only for places strictly below getTopPlace(); if that returns 5,
			// places 1 to 4 show it.
			if (rank.rank < screen.playerData.getTopPlace()) {
				str.append("  奖励").append(rank.reward).append("G");
			}
			Label rankLabel = new Label(str.toString(), rankStyle);
			rankLabel.setPosition(100f, 25f);
			row.addActor(rankLabel);
			rowImage = new Image(screen.atlas.findRegion("challenge"));
			rowImage.setPosition(500f, 20f);
			// Each listener holds its own entry, so a click reports that row's place.
			rowImage.addListener(new RankRowListener(this, rowImage, rank));
			row.addActor(rowImage);

			container.add(row);
		}
		container.layout();
		ScrollPane scroller = new ScrollPane(container);
		// The pane is 280 high and rows are 98 high, so just under three rows show at once and the
		// rest scroll.
		scroller.setBounds(312f, 160f, 645f, 280f);
		screen.addActor(scroller);
		screen.loadingPanel.remove();
	}
}
