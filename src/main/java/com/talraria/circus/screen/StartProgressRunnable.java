/*
 * Runs at the end of the result panel's enter animation and starts the counting thread.
 */
package com.talraria.circus.screen;

final class StartProgressRunnable implements Runnable {
    final ResultPanel owner;

    StartProgressRunnable(ResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        new Thread(new ProgressAnimator(owner)).start();
    }
}
