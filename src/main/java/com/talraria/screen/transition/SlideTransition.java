/*
 * Slide transition that moves the new screen over the old one. Both screens arrive as frame-buffer
 * textures; renderTransition eases progress through the optional Interpolation, computes the
 * moving texture's offset from direction, then clears to black and draws the old texture at the
 * origin with the new one on top at the offset. A single shared instance is reconfigured by each
 * call to of, so two slides cannot hold different settings at once.
 */
package com.talraria.screen.transition;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * スライド効果
 */
public final class SlideTransition implements Transition {
    /**
     * Shared instance; of overwrites every field, including reverse, which is reset to false and
     * not set anywhere else in this class.
     */
    private static final SlideTransition instance = new SlideTransition();
    private float duration;
    private int direction;
    private boolean reverse;
    private Interpolation interpolation;

    public static SlideTransition of(int direction, Interpolation interpolation) {
        // Fixed at 0.75 s; ScreenManager reads it through getDuration to scale progress.
        instance.duration = 0.75f;
        instance.direction = direction;
        instance.reverse = false;
        instance.interpolation = interpolation;
        return instance;
    }

    @Override
    public final float getDuration() {
        return duration;
    }

    @Override
    public final void renderTransition(SpriteBatch batch,
                                       Texture beforeTex,
                                       Texture afterTex,
                                       float progress) {
        float width = beforeTex.getWidth();
        float height = beforeTex.getHeight();

        float xPos = 0.0F;
        float yPos = 0.0F;

        if (interpolation != null) {
            // A null interpolation leaves the slide linear.
            progress = interpolation.apply(progress);
        }

        // A direction other than 1 to 4 leaves both offsets at 0, so the new screen covers the old
        // one at once.
        switch (direction) {
            case 1: { // left
                // Direction 1: the moving texture starts one width to the right and ends at 0; at
                // width 480 and progress 0.25, xPos = -120 + 480 = 360.
                xPos = width * progress * -1;
                if (!reverse) {
                    xPos += width;
                }
                break;
            }
            case 2: { // right
                // Direction 2 mirrors this: xPos runs from -width to 0, entering from the left.
                xPos = width * progress;
                if (!reverse) {
                    xPos -= width;
                }
                break;
            }
            case 3: { // up
                // Direction 3: yPos runs from -height to 0, entering from below and moving up.
                yPos = height * progress;
                if (!reverse) {
                    yPos -= height;
                }
                break;
            }
            case 4: { // down
                // Direction 4: yPos runs from height to 0, entering from above and moving down.
                yPos = height * progress * -1;
                if (!reverse) {
                    yPos += height;
                }
                break;
            }
        }

        // With reverse false the old screen stays fixed and the new one slides in; with reverse
        // true the roles swap and the offsets run from 0 out of view instead.
        Texture foreTexture = reverse ? afterTex : beforeTex;
        Texture backTexture = reverse ? beforeTex : afterTex;

        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // flipY is true because frame-buffer color textures are stored upside down relative to
        // SpriteBatch coordinates; this one is drawn first so the sliding texture covers it.
        batch.draw(foreTexture,
                0.0F, 0.0F, 0.0F, 0.0F,
                width, height, 1.0F, 1.0F,
                0.0F,
                0, 0, beforeTex.getWidth(), beforeTex.getHeight(),
                false, true);
        batch.draw(backTexture,
                xPos, yPos, 0.0F, 0.0F,
                width, height, 1.0F, 1.0F,
                0.0F,
                0, 0, afterTex.getWidth(), afterTex.getHeight(),
                false, true);
        batch.end();
    }

}
