/*
 * Once travelled reaches the threshold, resets the ghost but keeps its x position, then starts a
 * super run from the fresh state.
 */
package com.talraria.circus.runner.action;

import com.talraria.circus.runner.GhostRunner;

public final class ResetAction implements RunnerAction {
	float threshold;
	public ResetAction(float threshold){
		this.threshold = threshold;
	}
	@Override
	public final String getKey() {
		return "rl-"+threshold;
	}

	@Override
	public final boolean execute(GhostRunner ghost) {
		if(ghost.getTravelled()>=threshold){
			float x = ghost.getX();
			ghost.reset();
			ghost.setX(x);
			ghost.startSuperRun();
			return true;
		}
		return false;
	}
}
