/*
 * Sets a fixed level once travelled reaches the threshold; the key carries both values, e.g.
 * sp-100.0-5 for threshold 100 and level 5.
 */
package com.talraria.circus.runner.action;

import com.talraria.circus.runner.GhostRunner;

public final class SetLevelAction implements RunnerAction {
	private float threshold;
	private int level;
	public SetLevelAction(float threshold, int level){
		this.threshold = threshold;
		this.level = level;
	}
	@Override
	public final String getKey() {
		return "sp-"+threshold+"-"+level;
	}

	@Override
	public final boolean execute(GhostRunner ghost) {
		if(ghost.getTravelled()>=threshold){
			ghost.setLevel(level);
			return true;
		}
		return false;
	}

}
