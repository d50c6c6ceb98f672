/*
 * Makes the ghost jump once its travelled distance reaches the threshold; the key is jp- followed
 * by that threshold.
 */
package com.talraria.circus.runner.action;

import com.talraria.circus.runner.GhostRunner;

public final class JumpAction implements RunnerAction {
	float threshold;
	public JumpAction(float threshold){
		this.threshold = threshold;
	}
	@Override
	public final String getKey() {
		return "jp-" + threshold;
	}

	@Override
	public final boolean execute(GhostRunner ghost) {
		if(ghost.getTravelled()>=threshold){
			ghost.jump();
			return true;
		}
		return false;
	}
}
