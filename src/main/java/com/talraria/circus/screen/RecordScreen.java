/*
 * Full-screen record overlay laid out from RecordBrk.xml. Its 1280×768 size lets the attached
 * close listener receive a touch anywhere over the screen.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.talraria.circus.Assets;
import com.talraria.circus.LayoutLoader;

public final class RecordScreen extends Group {

	public RecordScreen() {
		this.setSize(1280f, 768f);
		TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
		new LayoutLoader(this, "RecordBrk.xml", atlas);
		this.addListener(new RecordCloseListener(this));
	}
}
