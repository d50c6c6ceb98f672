/*
 * Base for asset caches over a libGDX AssetManager: subclasses queue files with load, update is
 * polled until it returns true, and the getters then fetch finished assets by path and type.
 * releaseAll unloads everything and disposes the manager.
 */
package com.talraria.ui;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * アセット読み込み
 */
public abstract class AssetLoader {
    private AssetManager assets;
    private boolean disposed;

    public AssetLoader() {
        if (assets == null || disposed) {
            assets = new AssetManager();
            disposed = false;
        }
    }

    public final TextureAtlas getAtlas(String name) {
        // AssetManager.get throws if the path is not loaded under that type, so load must have
        // been queued and update finished first.
        return assets.get(name, TextureAtlas.class);
    }

    protected final void load(String path, Class<?> type) {
        this.assets.load(path, type);
    }

    public final Sound getSound(String path) {
        return assets.get(path, Sound.class);
    }

    public final Music getMusic(String path) {
        return assets.get(path, Music.class);
    }

    public final ParticleEffect getParticleEffect(String path) {
        // Returns a new ParticleEffect copied from the cached one, so each caller gets independent
        // emitter state; ParticleActor disposes its copy in clear.
        return new ParticleEffect(assets.get(path, ParticleEffect.class));
    }

    public final boolean update() {
        return assets.update();
    }

    public final void releaseAll() {
        assets.clear();
        assets.dispose();
        disposed = true;
    }

}
