/*
 * Motion phases of the runner; act and draw branch on each value.
 */
package com.talraria.circus.runner;

enum RunnerState {
	RUN, JUMP_UP, JUMP_DOWN, JUMP_IN_AIR, DIE, SUPER_RUN
}
