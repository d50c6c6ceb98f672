/*
 * Kills the ghost once its travelled distance reaches the threshold; execute returns true when the
 * threshold is met.
 */
package com.talraria.circus.runner.action;

import com.talraria.circus.runner.GhostRunner;

public final class DieAction implements RunnerAction {
	private float threshold;
	public DieAction(float threshold){
		this.threshold = threshold;
	}
	@Override
	public final String getKey() {
		return "d-"+threshold;
	}

	@Override
	public final boolean execute(GhostRunner ghost) {
		if(ghost.getTravelled()>=threshold){
			ghost.die();
			return true;
		}
		return false;
	}
}
