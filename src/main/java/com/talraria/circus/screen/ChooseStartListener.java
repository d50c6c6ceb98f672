/*
 * Starts the game from the choose screen with the selected role, or asks to unlock it. The current
 * role is set before the GameScreen is built, so the game uses the role the player picked.
 * screen.level goes to the game screen unchanged.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.circus.CircusGame;
import com.talraria.circus.SoundManager;
import com.talraria.circus.game.GameScreen;
import com.talraria.screen.transition.FadeTransition;
import com.talraria.ui.ColorClickListener;

final class ChooseStartListener extends ColorClickListener {
	final ChooseScreen screen;

	ChooseStartListener(final ChooseScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SoundManager.playButtonSound();
		// An unlocked role becomes the current role before the game starts with it. A locked role
		// opens the purchase prompt instead.
		if (screen.playerData.isRoleUnlocked(screen.selectedRole)) {
			screen.playerData.setCurrentRoleId(screen.selectedRole);
			CircusGame.instance.setScreenWithTransition(new GameScreen(screen.level, false), FadeTransition.of(0.5f));
		} else {
			ChooseScreen.showUnlockDialog(screen);
		}
	}
}
