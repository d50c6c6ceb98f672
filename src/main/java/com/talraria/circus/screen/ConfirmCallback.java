/*
 * Receives the answer from a ConfirmDialog: true for OK, false for cancel.
 */
package com.talraria.circus.screen;

public interface ConfirmCallback {
    void confirm(boolean result);
}
