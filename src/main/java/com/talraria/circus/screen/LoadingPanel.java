/*
 * Shows a full-screen waiting overlay: a looping six-frame runner animation centered on black with
 * a "Loading..." caption. The frames are built once from the atlas regions role11 through role16.
 * act() then swaps the drawable on a fixed cadence.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talraria.circus.Assets;

/**
 * 等待界面
 * @ClassName: LoadingPanel
 *
 */
public final class LoadingPanel extends Group {
	private TextureRegionDrawable[] frames;
	private Image roleImage;

	private float elapsed;

	private int frameIndex;

	public LoadingPanel() {
		this.setSize(1280, 768);

		TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
		frames = new TextureRegionDrawable[6];
		// Region names run from role11 to role16, filling frames[0..5].
		for (int i = 1; i <= 6; ++i) {
			String name = "role1" + i;
			AtlasRegion region = atlas.findRegion(name);
			frames[i - 1] = new TextureRegionDrawable(region);
		}

		Image backImage = new Image(atlas.findRegion("black"));
		backImage.setSize(1280, 768);
		this.addActor(backImage);

		Image screenImage = new Image(atlas.findRegion("black"));
		screenImage.setSize(1280, 768);
		this.addActor(screenImage);

		roleImage = new Image(frames[0]);
		// Centers the first frame on the 1280×768 panel's midpoint (640, 384).
		roleImage.setPosition(640 - roleImage.getWidth() / 2, 384 - roleImage.getHeight() / 2);
		this.addActor(roleImage);

		LabelStyle buttonStyle = new LabelStyle(Assets.getInstance().getFont(), Color.WHITE);
		Label label = new Label("Loading...", buttonStyle);
		label.setFontScale(1.6f);
		// Caption sits 40 px below the bottom edge of the runner, horizontally centered by its own
		// width.
		label.setPosition(640 - label.getWidth() / 2, roleImage.getY() - 40f);
		this.addActor(label);

	}

	@Override
	public void act(float delta) {
		super.act(delta);

		elapsed += delta;
		// Advances at most one frame per call; resetting to zero drops any excess. With delta 0.15
		// the frame moves once and the extra 0.05 s is lost.
		if (elapsed > 0.1f) {
			elapsed = 0f;
			frameIndex++;
			// Wraps after index 5, so frames cycle 0→5→0.
			frameIndex = frameIndex > 5 ? 0 : frameIndex;
			roleImage.setDrawable(frames[frameIndex]);
		}
	}
}
