/*
 * Supergift popup over the choose screen, laid out from Supergift.xml and dropped in with the
 * comedown enter action. Buy starts a payment; on a confirmed success, the unlock callback removes
 * this popup and refreshes the stored choose screen. Cancel only plays the exit action.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.talraria.circus.Assets;
import com.talraria.circus.LayoutLoader;

/**
 * 豪华大礼弹窗
 */
public final class SupergiftScreen extends Group {
	ChooseScreen callback;
	LayoutLoader ui;

	public SupergiftScreen(ChooseScreen callback) {
		this.callback = callback;
		this.setSize(1280f, 768f);
		TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
		ui = new LayoutLoader(this, "Supergift.xml", atlas);
	
		Image lightImage = (Image)ui.getActor("Light");
		// Centring the origin makes the light spin in place, one full turn every 10 seconds for as
		// long as the popup exists.
		lightImage.setOrigin(lightImage.getWidth()/2, lightImage.getHeight()/2);
		lightImage.addAction(Actions.forever(Actions.rotateBy(360, 10)));
		
		Label label = (Label)ui.getActor("Font");
		label.setColor(Color.YELLOW);

		Image buyImage = (Image)ui.getActor("Buy");
		buyImage.addListener(new SupergiftBuyListener(this, buyImage));

		Image cancelImage = (Image)ui.getActor("Cancel");
		cancelImage.addListener(new SupergiftCancelListener(this, cancelImage));
		
		this.addAction(ui.createEnterAction("comedown"));
	}
}
