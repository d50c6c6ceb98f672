/*
 * Click listener that tints its target gray while pressed and back to white on release, leaving
 * click detection itself to ClickListener.
 */
package com.talraria.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * スプライトr、ｇ、ｂ 色を設定する
 */
public class ColorClickListener extends ClickListener {

    private Actor target;

    public ColorClickListener(Actor target) {
        this.target = target;
        // scene2d delivers touch events only to touchable actors, so the listener would never fire
        // without this.
        this.target.setTouchable(Touchable.enabled);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.target.setColor(Color.GRAY);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // White is the neutral tint, so this removes the gray; any other color set on the actor
        // earlier is replaced as well.
        this.target.setColor(Color.WHITE);

        super.touchUp(event, x, y, pointer, button);
    }

}
