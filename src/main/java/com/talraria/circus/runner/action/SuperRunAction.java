package com.talraria.circus.runner.action;

import com.talraria.circus.runner.TrackSegment;

/**
 * Starts a super run once travel reaches the threshold. The key is "sr-" plus the threshold.
 */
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
	public final boolean execute(TrackSegment segment) {
		if(segment.getTravelled()>=threshold){
			segment.startSuperRun();
			return true;
		}
		return false;
	}

}
