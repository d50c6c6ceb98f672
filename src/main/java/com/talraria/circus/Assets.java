/*
 * Keeps the game's one shared asset registry. loadAssets passes the texture atlas, the music
 * track, the sound effects and the particle effect files to the inherited AssetLoader load method
 * by path and type. It builds the two bitmap fonts straight from internal files. The single
 * instance is created when the class initialises and is reached through getInstance. The font
 * fields stay null until loadAssets runs, so getFont and getBigFont give usable fonts only after
 * that call.
 */
package com.talraria.circus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.talraria.ui.AssetLoader;

public final class Assets extends AssetLoader {
	/**
	 * Created eagerly when the class loads, so every getInstance call returns this same object.
	 */
	private static Assets instance = new Assets();
	private BitmapFont font;
	private BitmapFont bigFont;


	/**
	 * Private so that the static field holds the only instance.
	 */
	private Assets() {
	}

	public static Assets getInstance() {
		return instance;
	}

	public final void loadAssets() {
		this.load("pack.pack", TextureAtlas.class);
		this.load("sound/music.mp3", Music.class);
		this.load("sound/bomb.wav", Sound.class);
		this.load("sound/jump.mp3", Sound.class);
		this.load("sound/eat.mp3", Sound.class);
		this.load("sound/button.wav", Sound.class);
		this.load("sound/gem.mp3", Sound.class);
		this.load("sound/fail.mp3", Sound.class);
		this.load("sound/cheer.mp3", Sound.class);
		this.load("sound/propeffect.mp3", Sound.class);
		this.load("effect/leftring.p", ParticleEffect.class);
		this.load("effect/rightring.p", ParticleEffect.class);
		this.load("effect/yanwu.p", ParticleEffect.class);
		this.load("effect/combo.p", ParticleEffect.class);
		this.load("effect/super.p", ParticleEffect.class);
		this.load("effect/lvyanhua.p", ParticleEffect.class);
		this.load("effect/yanhua.p", ParticleEffect.class);
		this.load("effect/ziyanhua.p", ParticleEffect.class);
		this.load("effect/jiasu.p", ParticleEffect.class);
		this.load("effect/star.p", ParticleEffect.class);
		this.load("effect/shibai.p", ParticleEffect.class);
		this.load("effect/xuanze.p", ParticleEffect.class);
		this.load("effect/xingxing.p", ParticleEffect.class);
		this.load("effect/kuang.p", ParticleEffect.class);
		this.load("effect/quan.p", ParticleEffect.class);
		// Fonts are not passed to load; each is built at once from its .fnt file and a texture
		// given Nearest filtering, so scaled glyphs are sampled without smoothing between texels.
		TextureRegion texture = new TextureRegion(new Texture(Gdx.files.internal("font/font.png")));
		texture.getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		this.font = new BitmapFont(Gdx.files.internal("font/font.fnt"), texture);
		TextureRegion bigTexture = new TextureRegion(new Texture(Gdx.files.internal("font/big.png")));
		bigTexture.getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		this.bigFont = new BitmapFont(Gdx.files.internal("font/big.fnt"), bigTexture);
	}

	/**
	 * Null until loadAssets has run.
	 */
	public final BitmapFont getFont() {
		return this.font;
	}

	public final BitmapFont getBigFont() {
		return this.bigFont;
	}

}
