/*
 * Click handler on a leaderboard row's challenge image. It asks the panel that built the row to
 * request the record for that row's place.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.ui.ColorClickListener;

final class RankRowListener extends ColorClickListener {
	final RankListBuilder builder;
	private final RankEntry entry;

	RankRowListener(RankListBuilder builder, Actor target, RankEntry rank) {
		super(target);
		this.builder = builder;
		this.entry = rank;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		RankPanel.requestRecord(builder.screen, entry.rank);
	}
}
