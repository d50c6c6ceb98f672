/*
 * Start button on the title screen. Until the guide has been shown, it fades into a new game
 * screen over half a second. After that, it opens the rank panel on the title stage instead.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.CircusGame;
import com.talraria.circus.GameSettings;
import com.talraria.circus.SoundManager;
import com.talraria.circus.game.GameScreen;
import com.talraria.screen.transition.FadeTransition;
import com.talraria.ui.ColorClickListener;

final class StartListener extends ColorClickListener {
	final TitleScreen screen;

	StartListener(final TitleScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SoundManager.playButtonSound();
		if (!GameSettings.getInstance().isGuideShown()) {
			CircusGame.instance.setScreenWithTransition(new GameScreen(null, true), FadeTransition.of(0.5f));
		} else {
			RankPanel panel = new RankPanel();
			screen.stage.addActor(panel);
		}
	}
}
