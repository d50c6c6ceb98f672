/*
 * Contract for ScreenManager's screen switches: getDuration is the length in seconds, and
 * renderTransition draws one blended frame of the old and new screen textures at progress
 * elapsed/duration.
 */
package com.talraria.screen.transition;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 画面遷移APIインターフェイス
 */
public interface Transition {
    float getDuration();

    void renderTransition(SpriteBatch batch,
                          Texture beforeTex,
                          Texture afterTex,
                          float progress);
}
