package com.talraria.screen;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

/**
 * 画面
 */
public abstract class BaseScreen implements Screen {
    /**
     * Owning manager handed in at construction; subclasses use it to switch screens.
     */
    protected ScreenManager game;

    public BaseScreen(ScreenManager game) {
        this.game = game;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void resume() {

    }

    /**
     * Installed as the input processor only once this screen becomes current, after any transition
     * ends.
     */
    public abstract InputProcessor getInputProcessor();

    /**
     * override this one, when the screen is paused
     */
    public abstract void pause();

    /**
     * override this one, when you need to render scene
     */
    public abstract void render(float delta);

    /**
     * override this one, when you need to resize screen
     */
    public abstract void resize(int width, int height);

    /**
     * override this one, when you have shown screen
     */
    abstract public void show();

    /**
     * override this one, when you have hidden screen
     */
    abstract public void hide();

}
