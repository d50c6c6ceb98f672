/*
 * Tells LayoutLoader whether built actors go into a Stage or a Group.
 */
package com.talraria.circus;

enum ParentType {
	STAGE,
	GROUP
}
