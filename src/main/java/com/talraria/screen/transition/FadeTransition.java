/*
 * Cross-fades between two screen captures. of() sets the duration on one shared instance, and the
 * caller draws renderTransition with progress running from 0 to 1. At 0 only the old screen shows
 * and at 1 only the new one does.
 */
package com.talraria.screen.transition;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * フェード効果
 */
public final class FadeTransition implements Transition {
    /**
     * One shared instance: each of() call overwrites the duration of every earlier returned
     * reference.
     */
    private static final FadeTransition instance = new FadeTransition();
    private float duration;

    /**
     * Later calls change this same object, so a caller must not keep a reference and expect its
     * old duration.
     */
    public static FadeTransition of(float duration) {
        instance.duration = duration;
        return instance;
    }

    @Override
    public final float getDuration() {
        return duration;
    }

    /**
     * Draws the before capture, then the after capture over it with alpha equal to progress.
     */
    @Override
    public final void renderTransition(SpriteBatch batch,
                                       Texture beforeTex,
                                       Texture afterTex,
                                       float progress) {
        // Both draws use the before capture's size, so the two captures are expected to be the
        // same size.
        float width = beforeTex.getWidth();
        float height = beforeTex.getHeight();

        // Clearing to opaque black leaves nothing from earlier frames behind the captures.
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Both draws pass flipY true, so each texture is drawn flipped vertically.
        batch.draw(beforeTex, 0.0F, 0.0F, width, height, 0, 0, beforeTex.getWidth(), beforeTex.getHeight(), false, true);
        // For example, progress 0.25 draws the new screen at a quarter alpha over the full old
        // one.
        batch.setColor(1.0F, 1.0F, 1.0F, progress);
        batch.draw(afterTex, 0.0F, 0.0F, width, height, 0, 0, afterTex.getWidth(), afterTex.getHeight(), false, true);
        // Resets the batch tint so that later users of the batch draw opaque.
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        batch.end();
    }

}
