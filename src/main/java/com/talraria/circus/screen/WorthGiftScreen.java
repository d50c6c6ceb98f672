/*
 * Worth-gift popup shown over a game screen, laid out from Worthgift.xml and dropped in with the
 * comedown enter action. It keeps the game screen, prop widget and result callback so both button
 * paths can set the game running and report the outcome: Buy through the payment callback, Cancel
 * directly.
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
import com.talraria.circus.game.GameScreen;
import com.talraria.circus.game.PropWidget;

/**
 * 值得购买大礼包
 */
public final class WorthGiftScreen extends Group {
	GameScreen gameScreen;
	PropWidget propWidget;
	WorthGiftCallback callback;
	LayoutLoader ui;

	public WorthGiftScreen(GameScreen gameScreen, PropWidget propWidget, WorthGiftCallback callback) {
		this.gameScreen = gameScreen;
		this.propWidget = propWidget;
		this.callback = callback;
		this.setSize(1280f, 768f);
		TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
		ui = new LayoutLoader(this, "Worthgift.xml", atlas);
	
		Image lightImage = (Image)ui.getActor("Light");
		// Centring the origin keeps the light spinning in place, 360 degrees every 10 seconds,
		// until the popup is removed.
		lightImage.setOrigin(lightImage.getWidth()/2, lightImage.getHeight()/2);
		lightImage.addAction(Actions.forever(Actions.rotateBy(360, 10)));
		
		Label label = (Label)ui.getActor("Font");
		label.setColor(Color.YELLOW);

		Image buyImage = (Image)ui.getActor("Buy");
		buyImage.addListener(new WorthGiftBuyListener(this, buyImage));

		Image cancelImage = (Image)ui.getActor("Cancel");
		cancelImage.addListener(new WorthGiftCancelListener(this, cancelImage));
		
		this.addAction(ui.createEnterAction("comedown"));
	}
}
