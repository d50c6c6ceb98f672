/*
 * The pause dialog's back button calls this so the game can resume.
 */
package com.talraria.circus.screen;

public interface PauseCallback {
    void resume();
}
