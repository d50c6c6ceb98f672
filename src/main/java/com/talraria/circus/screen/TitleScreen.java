/*
 * Title screen whose stage, on a 1280×768 stretch viewport, takes all input. Its UI is built
 * inside render on the first frame that Assets.update() returns true. From then on, each frame
 * cycles a three-frame title animation, opens any queued rank panel and draws randomly started
 * fireworks over the stage. Listeners reach back through the package-visible stage and playerData
 * fields.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.talraria.circus.Assets;
import com.talraria.circus.CircusGame;
import com.talraria.circus.GameSettings;
import com.talraria.circus.LayoutLoader;
import com.talraria.circus.SoundManager;
import com.talraria.screen.BaseScreen;

public final class TitleScreen extends BaseScreen {
	private boolean loaded;
	private TextureAtlas atlas;
	private TextureRegionDrawable[] frames;
	private int frameIndex;
	private Image sprite;
	
	Stage stage;
	private ParticleEffect[] fireworks;
	private float fireworkTimer;
	GameSettings playerData;

	private boolean popupPending;

	public TitleScreen() {
		super(CircusGame.instance);
		// Catching the back key keeps Android from handling it by default, so the app receives it.
		Gdx.input.setCatchBackKey(true);
		stage = new Stage(new StretchViewport(1280f, 768f));
		Gdx.input.setInputProcessor(stage);

		playerData = GameSettings.getInstance();
	}

	/**
	 * Only sets a flag. render opens the panel on the first frame after the UI is built, so a
	 * request made earlier waits instead of being lost.
	 */
	public final void scheduleRankPanel() {
		this.popupPending = true;
	}


	@Override
	public final void dispose() {
		stage.dispose();
		fireworks[0].dispose();
		fireworks[1].dispose();
		fireworks[2].dispose();
	}

	@Override
	public final void hide() {
	}

	@Override
	public final InputProcessor getInputProcessor() {
		return stage;
	}

	@Override
	public final void pause() {
	}
	
	@Override
	public final void render(final float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 1);

		// The loaded flag makes this block run once. Until it runs, only the empty stage is drawn.
		if (Assets.getInstance().update() && !loaded) {
			loaded = true;
			SoundManager.playMusic();
			atlas = Assets.getInstance().getAtlas("pack.pack");
			LayoutLoader ui = new LayoutLoader(stage, "Tittle.xml", atlas);		
			
			String exitName = ui.getSetting("exit");
			String shopName = ui.getSetting("shop");
			String startName = ui.getSetting("start");
			String soundName = ui.getSetting("sound");
			
			// A control is wired only when its layout setting names an actor, so a layout that
			// leaves a setting empty just lacks that button.
			if (exitName != null && !exitName.equals("")) {
				Image exit = (Image)ui.getActor(exitName);
				exit.addListener(new ExitListener(this, exit));
			}
			if (shopName != null && !shopName.equals("")) {
				Image shop = (Image)ui.getActor(shopName);
				shop.addListener(new ShopListener(this, shop));
			}
			if (startName != null && !startName.equals("")) {
				Image start = (Image)ui.getActor(startName);
				start.addListener(new StartListener(this, start));
			}			
			if (soundName != null && !soundName.equals("")) {
				CheckBox sound = (CheckBox)ui.getActor(soundName);		
				sound.setChecked(playerData.isSoundOn());
				sound.addListener(new SoundToggleListener(this, sound));
			}			
			
			Image rank = (Image) ui.getActor("rank");
			rank.setVisible(false);
			// 构建标题动画
			TextureAtlas.AtlasRegion titleRegion = atlas.findRegion("zoumadeng");
			frames = new TextureRegionDrawable[3];
			for (int i = 0; i < 3; i++) {
				// Splits the region into three 807×598 frames side by side, at x offsets 0, 807
				// and 1614.
				TextureRegion region = new TextureRegion(titleRegion, i *807, 0, 807, 598);
				frames[i] = new TextureRegionDrawable(region);
			}
			sprite = new Image(frames[0]);
			sprite.setPosition(235f, 188f);
			stage.addActor(sprite);

			//构建烟火
			fireworks = new ParticleEffect[3];
			fireworks[0] = Assets.getInstance().getParticleEffect("effect/lvyanhua.p");
			fireworks[1] = Assets.getInstance().getParticleEffect("effect/ziyanhua.p");
			fireworks[2] = Assets.getInstance().getParticleEffect("effect/yanhua.p");
		}

		stage.act(delta);
		stage.draw();

		if (loaded) {
			frameIndex++;
			frameIndex = frameIndex == Integer.MAX_VALUE ? 0 : frameIndex;
			// The frame changes every 10 rendered frames: counts 0–9 show frame 0, 10–19 frame 1,
			// 20–29 frame 2, then the cycle repeats.
			sprite.setDrawable(frames[(frameIndex / 10) % 3]);
			
			if(popupPending) {
				popupPending = false;
				RankPanel panel = new RankPanel();
				stage.addActor(panel);
			}

			// 绘制烟花特效
			Batch batch = stage.getBatch();
			batch.begin();
			// Drawn after stage.draw, so fireworks appear over every stage actor. Finished effects
			// are skipped.
			for (int i = 0; i < fireworks.length; i++) {
				if (!fireworks[i].isComplete()) {
					fireworks[i].draw(batch, delta);
				}
			}
			batch.end();
			// 触发烟火特效
			fireworkTimer -= delta;
			if (fireworkTimer <= 0) {
				// Up to four random picks look for a finished effect. The first one found restarts
				// at x 0–1280 and y 380–780. If all four picks hit running effects, none starts
				// this time.
				for (int i = 0; i < 4; i++) {
					int index = MathUtils.random(fireworks.length - 1);
					if (fireworks[index].isComplete()) {
						float x = MathUtils.random(1280);
						float y = MathUtils.random(400) + 380;
						fireworks[index].setPosition(x, y);
						fireworks[index].start();
						break;
					}
				}
				// MathUtils.random(int) gives 0 to 4 inclusive, so the next burst comes within
				// about 4 seconds; 0 means the next frame tries again.
				fireworkTimer = MathUtils.random(4);
			}
		}
	}

	@Override
	public final void resize(final int width, final int height) {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void show() {
	}

}
