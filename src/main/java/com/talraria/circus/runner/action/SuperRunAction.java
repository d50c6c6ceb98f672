/*
 * Starts a super run once travelled reaches the threshold; execute returns true when the threshold
 * is met, whatever startSuperRun does.
 */
package com.talraria.circus.runner.action;

import com.talraria.circus.runner.GhostRunner;

public final class SuperRunAction implements RunnerAction {
	float threshold;
	public SuperRunAction(float threshold){
		this.threshold = threshold;
	}
	@Override
	public final String getKey() {
		return "sr-"+threshold;
	}

	@Override
	public final boolean execute(GhostRunner ghost) {
		if(ghost.getTravelled()>=threshold){
			ghost.startSuperRun();
			return true;
		}
		return false;
	}

}
