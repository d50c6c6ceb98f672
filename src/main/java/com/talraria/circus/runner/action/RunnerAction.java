/*
 * A step applied to a ghost; execute returns true when it fires.
 */
package com.talraria.circus.runner.action;

import com.talraria.circus.runner.GhostRunner;

public interface RunnerAction {
	public String getKey();
	public boolean execute(GhostRunner ghost);
}
