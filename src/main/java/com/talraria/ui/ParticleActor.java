package com.talraria.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * パーティクルスプライト
 */
public final class ParticleActor extends Actor {
    /**
     * Each actor holds its own copy of the loaded effect, so several can run at once.
     */
    private ParticleEffect effect;
    private boolean hideOnComplete;

    /**
     *
     * @param name         パーティクルのパス
     * @param assetsLoader パーティクルを読み込むローダー
     */
    public ParticleActor(String name, AssetLoader assetsLoader) {
        this.effect = assetsLoader.getParticleEffect(name);
        this.start(false);
    }

    /**
     *
     * @param hideOnComplete パーティクルが終わり見せるかの設定
     */
    public final void start(boolean hideOnComplete) {
        this.hideOnComplete = hideOnComplete;
        this.setVisible(true);
        this.effect.start();
    }

    /**
     * Removes the actor's actions and listeners and frees its effect copy; the actor should not be
     * drawn afterwards.
     */
    @Override
    public final void clear() {
        super.clear();
        this.effect.dispose();
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // The effect follows the actor's position and only advances while the actor is drawn.
        effect.setPosition(getX(), getY());
        float deltaTime = Gdx.graphics.getDeltaTime();
        effect.draw(batch, deltaTime);

        // With hideOnComplete set, the actor hides itself once the effect finishes.
        if (hideOnComplete && effect.isComplete()) {
            setVisible(false);
        }
    }

}
