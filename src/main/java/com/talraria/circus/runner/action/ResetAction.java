package com.talraria.circus.runner.action;

import com.talraria.circus.runner.TrackSegment;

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
	public final boolean execute(TrackSegment segment) {
		// Puts back the x read before reset(), then starts a super run from the reset state.
		if(segment.getTravelled()>=threshold){
			float x = segment.getX();
			segment.reset();
			segment.setX(x);
			segment.startSuperRun();
			return true;
		}
		return false;
	}
}
