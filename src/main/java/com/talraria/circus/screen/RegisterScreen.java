/*
 * Name-entry overlay: lays out Regist.xml, adds a text field for the player's name and fades
 * itself in with the layout's alpha action. The submit listener reads nameField and uses ui for
 * the matching alpha exit action, which is why both fields are package-visible.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talraria.circus.Assets;
import com.talraria.circus.LayoutLoader;

/**
 * 登记屏幕
 */
public final class RegisterScreen extends Group {
	LayoutLoader ui;
	
	TextField nameField;

	public RegisterScreen(NameCallback callback) {
		this.setSize(1280f, 768f);
		TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
		ui = new LayoutLoader(this, "Regist.xml", atlas);
		Image image = (Image) ui.getActor("submit");
		image.addListener(new RegisterSubmitListener(this, image, callback));
		
		TextFieldStyle style = new TextFieldStyle();
		style.font = Assets.getInstance().getFont();
		style.fontColor = Color.WHITE;
		style.cursor = new TextureRegionDrawable(atlas.findRegion("point"));
		nameField = new TextField("", style);
		// Caps the name at 10 characters. The field starts empty with its text selected, so typing
		// replaces any selection.
		nameField.setMaxLength(10);
		nameField.selectAll();
		nameField.setSize(250, 47);
		nameField.setPosition(465, 365);
		this.addActor(nameField);
		
		this.addAction(ui.createEnterAction("alpha"));
	}
}
