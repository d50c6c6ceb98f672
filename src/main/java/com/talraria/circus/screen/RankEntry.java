/*
 * One leaderboard row, holding its place, name, distance, reward and owning panel.
 */
package com.talraria.circus.screen;

final class RankEntry {

	int rank;
	String name;
	int distance;
	int reward;
	final RankPanel owner;

	RankEntry(final RankPanel owner) {
		this.owner = owner;
	}
}
