/*
 * Counts the result panel's distance and gold up from zero on a background thread and posts each
 * step to the render thread, which updates both labels and the width of the distance bar. Each
 * step adds 10 to distance and 1 to gold, clamps each to its target, and sleeps 50 ms. When both
 * reach their targets, a last post reveals the buttons, the reward label on a win, and a record
 * screen when the run beats the stored top distance outside survival mode.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class ProgressAnimator implements Runnable {
    final ResultPanel owner;
    /**
     * Values shown so far; only this thread writes them.
     */
    int shownDistance;
    int shownGold;

    ProgressAnimator(ResultPanel owner) {
        this.owner = owner;
        this.shownDistance = 0;
        this.shownGold = 0;
    }

    @Override
    public final void run() {
        // This thread only counts and sleeps; the panel changes on the render thread.
        while (shownDistance < owner.distance || shownGold < owner.settings.getCoinCount()) {
            shownDistance += 10;
            // Clamping makes the last step land exactly on the target. With a distance of 25 the
            // steps show 10, 20, then 25.
            shownDistance = shownDistance > owner.distance ? owner.distance : shownDistance;
            shownGold += 1;
            // The loop runs until both counts are done. With distance 30 and 5 coins it takes 5
            // steps, and distance stays at 30 from the third step on.
            shownGold = shownGold > owner.settings.getCoinCount() ? owner.settings.getCoinCount() : shownGold;
            // Copied into finals because the posted runnable runs later, after the fields may have
            // moved on.
            final int distance = shownDistance;
            final int gold = shownGold;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    owner.distanceLabel.setText(distance + "米");
                    // bar width grows with the distance reached relative to the finish line
                    TextureRegion region = new TextureRegion(owner.barRegion, 0, 0, (int) (31800 * distance / owner.gameScreen.getFinishDistance()), 11);
                    owner.distanceBar.setDrawable(new TextureRegionDrawable(region));
                    owner.distanceBar.setWidth(region.getRegionWidth());

                    owner.goldLabel.setText(String.valueOf(gold));
                }
            });

            try {
                // At 50 ms a step, 300 meters and a few coins take 30 steps, about 1.5 seconds.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The rank button stays hidden in survival mode.
                owner.rankButton.setVisible(!owner.gameScreen.isSurvivalMode());
                owner.exitButton.setVisible(true);
                if (owner.result == ResultType.WIN) {
                    owner.rewardLabel.setVisible(true);
                }
                // Only a distance above the stored best opens the record screen.
                if (owner.distance > owner.settings.getTopDistance() && !owner.gameScreen.isSurvivalMode()){
                    owner.addActor(new RecordScreen());
                }
            }
        });
    }
}
