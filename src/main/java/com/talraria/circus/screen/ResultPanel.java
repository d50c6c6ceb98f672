/*
 * Shows the result of a finished run over the game. Its constructor converts the run's distance to
 * meters, adds the collected coins and the reward to the stored gold, and builds the layout file
 * that the ResultType names. The exit and rank buttons start hidden. After the comedown enter
 * animation, StartProgressRunnable starts a ProgressAnimator thread that counts the figures up and
 * then reveals the buttons. Its package-visible fields are the state read by the listeners, the
 * animator and the HTTP response handlers.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talraria.circus.Assets;
import com.talraria.circus.GameSettings;
import com.talraria.circus.LayoutLoader;
import com.talraria.circus.game.GameScreen;

public final class ResultPanel extends Group {
    GameSettings settings = GameSettings.getInstance();
    /**
     * Supplies the finish distance and the survival-mode flag that the animator reads.
     */
    GameScreen gameScreen;
    ResultType result;
    private int reward;
    /**
     * UploadResponseListener adds it as a child during the log upload, and the response handlers
     * remove it.
     */
    LoadingPanel loadingView;
    /**
     * In meters, after GameScreen.toMeters; compared with the stored top distance.
     */
    int distance;
    private TextureAtlas atlas;
    LayoutLoader layout;
    Image exitButton;
    Image rankButton;
    Label distanceLabel;
    Label goldLabel;
    /**
     * Looked up only for WIN, so it stays null for OVER and LOSE; every other use is guarded by a
     * WIN check.
     */
    Label rewardLabel;
    TextureRegion barRegion;
    Image distanceBar;

    public ResultPanel(GameScreen game, ResultType result, int reward) {
        gameScreen = game;
        this.result = result;
        this.reward = reward;
        loadingView = new LoadingPanel();
        distance = GameScreen.toMeters(game.getDistance());
        // Gold is credited once, here. For example, 40 coins and a reward of 100 add 140 to the
        // stored gold.
        settings.setGold(settings.getGold() + settings.getCoinCount() + reward);
        setSize(1280f, 768f);
        atlas = Assets.getInstance().getAtlas("pack.pack");
        layout = new LayoutLoader(this, result.layoutFile, atlas);
        exitButton = (Image) layout.getActor("exit");
        exitButton.addListener(new ExitButtonListener(this, exitButton));
        exitButton.setVisible(false);
        rankButton = (Image) layout.getActor("rank");
        rankButton.addListener(new RankButtonListener(this, rankButton));
        rankButton.setVisible(false);
        distanceLabel = (Label) layout.getActor("distance");
        goldLabel = (Label) layout.getActor("gold");

        if (this.result == ResultType.WIN) {
            rewardLabel = (Label) layout.getActor("reward");
            rewardLabel.setText("+" + this.reward);
            rewardLabel.setVisible(false);
        }

        barRegion = atlas.findRegion("distancebar");
        // The bar starts one pixel wide; ProgressAnimator swaps in wider cuts of barRegion.
        distanceBar = new Image(new TextureRegionDrawable(new TextureRegion(this.barRegion, 0, 0, 1, 11)));
        distanceBar.setPosition(473f, 320f);
        addActor(distanceBar);
        // The run action follows the enter action in the sequence, so counting starts only after
        // the animation ends.
        addAction(Actions.sequence(layout.createEnterAction("comedown"), Actions.run(new StartProgressRunnable(this))));
    }
}
