/*
 * Screen switcher with optional animated transitions. setScreenWithTransition prepares the
 * incoming screen (shown, sized, rendered once, paused) and stores it as nextScreen; each render
 * then advances the transition clock, drawing both screens into two frame buffers for the
 * Transition to blend, and once the duration is reached hides and disposes the old screen, resumes
 * the new one and hands it input. Input is off for the whole switch, and pause, resume and resize
 * reach only the screens that exist.
 */
package com.talraria.screen;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.talraria.screen.transition.Transition;

/**
 * ゲーム画面マネージャー
 */
public abstract class ScreenManager implements ApplicationListener {
    /**
     * currentScreen gets input and normal rendering; nextScreen is non-null only while a switch is
     * pending.
     */
    private BaseScreen currentScreen;
    private BaseScreen nextScreen;
    /**
     * Both buffers are created once, at the first setScreen call, sized to the window at that
     * time.
     */
    private FrameBuffer frameBufferA;
    private FrameBuffer frameBufferB;
    private SpriteBatch batch;
    /**
     * Seconds elapsed in the current transition, clamped to its duration.
     */
    private float transitionTime;
    private Transition transition;
    private boolean initialized;

    public final void setScreen(BaseScreen nextScreen) {
        setScreenWithTransition(nextScreen, null);
    }

    public final void setScreenWithTransition(BaseScreen nextScreen, Transition transition) {
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();

        // Set up lazily because Gdx.graphics and GL are usable only once the libGDX application
        // has started, from create onward.
        if (!this.initialized) {
            this.frameBufferA = new FrameBuffer(Pixmap.Format.RGB888, width, height, false);
            this.frameBufferB = new FrameBuffer(Pixmap.Format.RGB888, width, height, false);
            this.batch = new SpriteBatch();
            this.initialized = true;
        }

        // A screen still pending from an earlier call is dropped: hidden and disposed.
        if (this.nextScreen != null) {
            this.nextScreen.hide();
            this.nextScreen.dispose();
        }

        this.nextScreen = nextScreen;
        this.nextScreen.show();
        this.nextScreen.resize(width, height);
        // One render at delta 0 fills the buffer-ready first frame; the pause below is paired with
        // the resume call made when the switch completes.
        this.nextScreen.render(0.0F);

        if (this.currentScreen != null) {
            this.currentScreen.pause();
        }

        this.nextScreen.pause();
        // No input reaches either screen during the switch; render restores it from the new
        // screen's getInputProcessor.
        Gdx.input.setInputProcessor(null);
        this.transition = transition;

        this.transitionTime = 0.0F;
    }

    @Override
    public void dispose() {
        // Screens are hidden but not disposed here; only the frame buffers and batch are released,
        // and only if setScreen ever created them.
        if (this.currentScreen != null) {
            this.currentScreen.hide();
        }

        if (this.nextScreen != null) {
            this.nextScreen.hide();
        }

        if (this.initialized) {
            this.frameBufferA.dispose();
            this.currentScreen = null;

            this.frameBufferB.dispose();
            this.nextScreen = null;

            this.batch.dispose();
            this.initialized = false;
        }
    }

    @Override
    public void pause() {
        if (this.currentScreen != null)
            this.currentScreen.pause();
    }

    @Override
    public void render() {
        // frame time is capped at 1/60 s
        float maxFrameTime = 1 / 60.0f;
        // A 0.1 s stall counts as about 0.0167 s, so a 0.75 s slide spans at least 45 frames and
        // never jumps ahead.
        float deltaTime = Math.min(Gdx.graphics.getDeltaTime(), maxFrameTime);

        if (this.nextScreen == null) {
            if (this.currentScreen != null) {
                this.currentScreen.render(deltaTime);
            }
        } else {
            // No transition means duration 0, so the switch completes on the first render after
            // setScreen.
            float duration = 0.0F;
            if (this.transition != null) {
                duration = this.transition.getDuration();
            }

            this.transitionTime = Math.min(this.transitionTime + deltaTime, duration);

            // A transition whose duration is 0 also ends here, so the division below never sees a
            // zero duration.
            if ((this.transition == null) || (this.transitionTime >= duration)) {
                // transition finished: the next screen becomes the current one
                if (this.currentScreen != null) {
                    // The outgoing screen is released here rather than in setScreen because it
                    // keeps rendering into frameBufferA until the transition ends.
                    this.currentScreen.hide();
                    this.currentScreen.dispose();
                }

                this.nextScreen.resume();
                Gdx.input.setInputProcessor(nextScreen.getInputProcessor());

                this.currentScreen = this.nextScreen;
                this.nextScreen = null;
                this.transition = null;
            } else {
                // render both screens into frame buffers and let the transition blend them
                this.frameBufferA.begin();
                if (this.currentScreen != null) {
                    this.currentScreen.render(deltaTime);
                }
                this.frameBufferA.end();

                this.frameBufferB.begin();
                this.nextScreen.render(deltaTime);
                this.frameBufferB.end();

                // Lies in 0..1, excluding 1 in this branch: 0.3 s into a 0.75 s slide gives 0.4.
                float progress = this.transitionTime / duration;
                this.transition.renderTransition(this.batch, this.frameBufferA.getColorBufferTexture(), this.frameBufferB.getColorBufferTexture(), progress);
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        if (this.currentScreen != null)
            this.currentScreen.resize(width, height);
        if (this.nextScreen != null)
            this.nextScreen.resize(width, height);
    }

    @Override
    public void resume() {
        if (this.currentScreen != null)
            this.currentScreen.resume();
    }

}
