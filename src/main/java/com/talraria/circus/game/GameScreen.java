/*
 * Runs one circus run on two stages that share one batch: the background holds scenery, distance
 * markers, obstacles, ghost and player, and the foreground holds score, touch area, pause button,
 * prop panel and dialogs. The constructor loads a map into pendingObstacles. Each running frame of
 * render scrolls the scenery by the runner's speed, adds that speed to distance and stages the
 * head pending obstacle once it nears the right edge. Pauses, guides, deaths and the win clear the
 * running flag, and callbacks such as ResumeCallback set it again. A death passes through
 * startReviveCountdown, a delay thread and ReviveCheckTask before revive continues the run.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.talraria.circus.CircusGame;
import com.talraria.circus.Assets;
import com.talraria.circus.GameSettings;
import com.talraria.circus.SoundManager;
import com.talraria.circus.hazard.GoldCoin;
import com.talraria.circus.hazard.HazardActor;
import com.talraria.circus.hazard.HazardType;
import com.talraria.circus.hazard.LeftBigFireRing;
import com.talraria.circus.hazard.LeftFireRing;
import com.talraria.circus.hazard.RightBigFireRing;
import com.talraria.circus.hazard.RightFireRing;
import com.talraria.circus.hazard.Spikes;
import com.talraria.circus.runner.PlayerRunner;
import com.talraria.circus.runner.GhostRunner;
import com.talraria.circus.screen.ResultPanel;
import com.talraria.circus.screen.ResultType;
import com.talraria.circus.screen.WorthGiftScreen;
import com.talraria.screen.BaseScreen;
import com.talraria.ui.ParticleActor;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 主场景界面
 * <p/>
 * 这里一共处理3种情况:
 * <ul>
 * <li>首次无尽模式引导 </li>
 * <li>死亡判定和复活判定</li>
 * <li>无尽生成和关卡碰撞</li>
 * </ul>
 */
public final class GameScreen extends BaseScreen {
    /**
     * Virtual size of both StretchViewports; render also uses screenWidth as the obstacle spawn
     * horizon and as the x that lanterns and distance markers wrap to.
     */
    public static int screenWidth = 1280;
    public static int screenHeight = 768;
    // 引导事件，只触发一次
    private boolean reachedJumpGuide;
    private boolean reachedSlowGuide;
    private boolean reachedSpeedGuide;
    /**
     * Gates the background stage's act, scrolling, effects, spawning, the win check and the
     * guides; the foreground still acts while it is false, so dialogs keep working.
     */
    private boolean running;
    /**
     * Shared x of the first scene and ground tiles, decreased by the runner's speed each running
     * frame and reset to zero once it falls below minus the scene width.
     */
    private float scrollOffset;
    /**
     * Pixels travelled, summed from the runner's speed each running frame; dividing by 100 gives
     * the meters shown, as in toMeters.
     */
    private float distance;
    /**
     * Set in resetLevel to the x of the last loaded obstacle plus 500.
     */
    private float finishDistance;
    /**
     * Counts onTapCombo calls since the last combo or resetTapCount; it never goes above 2.
     */
    private int tapCount;
    GameSettings gameState;
    LevelData levelData;
    boolean isSurvival;
    private Stage backgroundStage;
    /**
     * Built on the background's batch and the only stage in the input multiplexer, so touches
     * reach the HUD and dialogs but never background actors.
     */
    Stage foregroundStage;
    private InputMultiplexer inputMultiplexer;
    private ShapeRenderer shapeRenderer;
    // 障碍物
    private ArrayList<HazardActor> activeObstacles;
    /**
     * Loaded obstacles in map file order. render only tests index 0, so at most one leaves per
     * frame, and an obstacle listed early with a large x holds back every obstacle after it.
     */
    private ArrayList<HazardActor> pendingObstacles;
    // 动画效果
    private ParticleEffect comboEffect;
    private ParticleEffect speedEffect;
    private LabelStyle labelStyle;
    private TextureAtlas atlas;
    private ParticleActor starEffect;
    private Image sceneBgA;
    private Image sceneBgB;
    private Image lanternLeft;
    private Image lanternRight;
    private ViewerBlink groundA;
    private ViewerBlink groundB;
    /**
     * Indices 0 and 1 are the two distance markers that scroll left with the ground and get new
     * text when they wrap.
     */
    private Label[] distanceLabels;
    GhostRunner ghost;
    PlayerRunner runner;
    private Label scoreLabel;
    /**
     * Also passed to each WorthGiftScreen that this screen or ReviveCheckTask opens.
     */
    PropWidget controlPanel;

    /**
     * A null levelData picks a random place (survival always loads map -1), has no GhostRunner,
     * and gives OVER on death. Otherwise levelData.mapId is loaded.
     */
    public GameScreen(LevelData levelData, boolean isSurvival) {
        super(CircusGame.instance);
        this.gameState = GameSettings.getInstance();
        this.levelData = levelData;
        this.isSurvival = isSurvival;

        // The Android back button is passed to the app instead of being handled by the system.
        Gdx.input.setCatchBackKey(true);
        this.backgroundStage = new Stage(new StretchViewport(screenWidth,
                screenHeight));
        // Passing the background's batch makes both stages draw through one batch, which
        // backgroundStage created and so owns.
        this.foregroundStage = new Stage(new StretchViewport(screenWidth,
                screenHeight), this.backgroundStage.getBatch());
        this.inputMultiplexer = new InputMultiplexer();
        this.inputMultiplexer.addProcessor(this.foregroundStage);
        Gdx.input.setInputProcessor(this.inputMultiplexer);

        this.shapeRenderer = new ShapeRenderer();
        this.activeObstacles = new ArrayList<>();
        this.pendingObstacles = new ArrayList<>();
        // resetLevel runs before distanceLabels is built, so its null check skips the label update
        // here; the labels below start from the freshly zeroed distance.
        resetLevel();

        this.comboEffect = Assets.getInstance().getParticleEffect(
                "effect/combo.p");
        this.speedEffect = Assets.getInstance().getParticleEffect(
                "effect/jiasu.p");
        labelStyle = new LabelStyle(Assets.getInstance().getFont(), Color.ORANGE);

        atlas = Assets.getInstance().getAtlas("pack.pack");
        Image upBg = new Image(atlas.findRegion("upbg"));
        upBg.setPosition(0, 534);
        backgroundStage.addActor(upBg);

        starEffect = new ParticleActor("effect/star.p", Assets.getInstance());
        starEffect.setPosition(640, 700);
        starEffect.start(false);
        backgroundStage.addActor(starEffect);

        ScrollingBackground farBackground = new ScrollingBackground(atlas.findRegion("far"),
                0.3F);
        farBackground.setPosition(0, 435);
        backgroundStage.addActor(farBackground);

        ScrollingBackground midBackground = new ScrollingBackground(atlas.findRegion("mid"),
                0.6F);
        midBackground.setPosition(0, 555);
        backgroundStage.addActor(midBackground);

        ScrollingBackground nearBackground = new ScrollingBackground(
                atlas.findRegion("near"), 0.9F);
        nearBackground.setPosition(0, 580);
        backgroundStage.addActor(nearBackground);

        sceneBgA = new Image(atlas.findRegion("scenebg"));
        backgroundStage.addActor(sceneBgA);

        sceneBgB = new Image(atlas.findRegion("scenebg"));
        sceneBgB.setX(sceneBgA.getWidth());
        backgroundStage.addActor(sceneBgB);

        lanternLeft = new Image(atlas.findRegion("deng1"));
        lanternLeft.setPosition(300.0F, 586.0F);
        lanternLeft.setOrigin(0.0F, 0.0F);
        // Swings the left lantern about its bottom-left corner between -20 and 80 degrees, two
        // seconds each way, for as long as the background stage acts.
        lanternLeft.addAction(Actions.forever(new SequenceAction(
                Actions.rotateTo(-20, 2f), Actions.rotateTo(80, 2f))));
        backgroundStage.addActor(lanternLeft);

        lanternRight = new Image(atlas.findRegion("deng1"));
        lanternRight.setPosition(900, 586);
        lanternRight.setOrigin(0.0F, 0.0F);
        // Starts at 100 degrees, then swings between 120 and -20, out of step with the left
        // lantern.
        lanternRight.setRotation(100);
        lanternRight.addAction(Actions.forever(new SequenceAction(
                Actions.rotateTo(120, 2f), Actions.rotateTo(-20, 2f))));
        backgroundStage.addActor(lanternRight);

        groundA = new ViewerBlink();
        groundA.setY(465);
        backgroundStage.addActor(groundA);

        groundB = new ViewerBlink();
        // The ground, like the scene background, is two tiles side by side, so one fills the gap
        // as the other scrolls off; render repositions both each running frame.
        groundB.setPosition(groundA.getWidth(), 465);
        backgroundStage.addActor(groundB);

        this.distanceLabels = new Label[3];
        // 距离
        distanceLabels[0] = new Label((int) (distance / 100) + "m", labelStyle);
        distanceLabels[0].setAlignment(Align.center);
        distanceLabels[0].setPosition(230, 535);
        backgroundStage.addActor(distanceLabels[0]);

        distanceLabels[1] = new Label((int) ((distance + 500) / 100) + "m",
                labelStyle);
        distanceLabels[1].setPosition(972, 535);
        distanceLabels[1].setAlignment(Align.center);
        backgroundStage.addActor(distanceLabels[1]);

        // The ghost exists only with levelData; the result dialogs use its absence to choose OVER.
        if (levelData != null) {
            this.ghost = new GhostRunner(this, levelData);
            backgroundStage.addActor(ghost);
        }

        // 添加角色
        this.runner = new PlayerRunner(this, levelData != null);
        backgroundStage.addActor(this.runner);

        // 前景
        Image sceneFrame = new Image(atlas.findRegion("sceneframe"));
        sceneFrame.setPosition(500, 690);
        foregroundStage.addActor(sceneFrame);

        LabelStyle labelStyle = new LabelStyle(Assets.getInstance().getFont(), Color.YELLOW);
        this.scoreLabel = new Label("", labelStyle);
        scoreLabel.setPosition(600, 718);
        scoreLabel.setOrigin(Align.center);
        foregroundStage.addActor(scoreLabel);

        // An invisible actor over the bottom 500 pixels turns touches there into jumps; actors
        // added after it, like the prop panel, are hit first where they overlap.
        Image touchArea = new Image(new BaseDrawable());
        touchArea.setBounds(0, 0, screenWidth, 500);
        touchArea.addListener(new TouchListener(this));
        foregroundStage.addActor(touchArea);

        // 暂停按钮
        Button pauseButton = new Button(new TextureRegionDrawable(
                atlas.findRegion("pause")));
        pauseButton.setPosition(1190, 685);
        foregroundStage.addActor(pauseButton);
        pauseButton
                .addListener(new PauseClickListener(this, pauseButton));

        // 控制面板
        this.controlPanel = new PropWidget(this);
        controlPanel.setPosition(80, 0);
        foregroundStage.addActor(controlPanel);
    }

    /**
     * 100 pixels make one meter, truncated toward zero: 1250 pixels gives 12.
     */
    public static int toMeters(float pixels) {
        return (int) (pixels / 100.0F);
    }

    /**
     * Parses map/map<mapId>.xml, where each child gives a type and an x, and gold coins also a y.
     * Fire rings are created as left halves only, and render adds the right halves when they are
     * staged. Children of other types are skipped, and an IOException is printed and keeps
     * whatever was loaded before it.
     */
    private void loadMap(int mapId) {
        try {
            XmlReader.Element root = new XmlReader().parse(Gdx.files
                    .internal("map/map" + mapId + ".xml"));
            int obstacleCount = root.getChildCount();

            for (int i = 0; i < obstacleCount; i++) {
                XmlReader.Element e = root.getChild(i);
                String type = e.get("type");
                int x = e.getInt("x");

                if (type.equals(HazardType.BigFireRing.label))
                    pendingObstacles.add(new LeftBigFireRing(this, x));
                else if (type.equals(HazardType.FireRing.label))
                    pendingObstacles.add(new LeftFireRing(this, x));
                else if (type.equals(HazardType.Spiked.label))
                    pendingObstacles.add(new Spikes(this, x));
                else if (type.equals(HazardType.GoldCoin.label)) {
                    int y = e.getInt("y");
                    pendingObstacles.add(new GoldCoin(this, x, y));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears old obstacles and loads a fresh map. Without levelData a place from 0 to 6 inclusive
     * is picked and stored; survival still loads map -1, and any other mode loads that place's
     * map.
     */
    private void resetLevel() {
        // Active obstacles are taken off the stage; pending ones were never added to a stage, so
        // they are only dropped from the list.
        if (this.activeObstacles.size() > 0) {
            for (HazardActor activeObstacle : this.activeObstacles) {
                activeObstacle.remove();
            }
            this.activeObstacles.clear();
        }
        this.pendingObstacles.clear();

        if (this.levelData == null) {
            this.gameState.setCurrentPlace(MathUtils.random(6));
            int mapId = isSurvival ? -1 : gameState.getCurrentPlace();
            this.loadMap(mapId);
        } else {
            loadMap(levelData.mapId);
        }

        // The finish sits 500 pixels past the last obstacle in the map; a map with no recognised
        // children leaves the list empty, and get(-1) throws IndexOutOfBoundsException.
        finishDistance = pendingObstacles.get(pendingObstacles.size() - 1).getPosition() + 500;
        distance = 0.0F;
        scrollOffset = 0.0F;
        // Coins count per run, so the shared settings counter starts at zero.
        gameState.setCoinCount(0);

        if (this.distanceLabels != null) {
            // 距离
            distanceLabels[0].setPosition(230, 535);
            distanceLabels[0].setText((int) (distance / 100) + "m");

            // 距离
            distanceLabels[1].setPosition(972, 535);
            distanceLabels[1].setText((int) ((distance + 500) / 100) + "m");
        }
        this.running = true;
    }

    public final void jump() {
        runner.jump();
    }

    /**
     * Only drops the obstacle from activeObstacles and does not take it off the stage. The win
     * check in render needs every staged obstacle, right ring halves included, to pass through
     * here.
     */
    public final void removeObstacle(HazardActor obstacle) {
        this.activeObstacles.remove(obstacle);
    }

    /**
     * Continues after a revive. addSuperRunProp also adds one to prop 0. Running is turned back on
     * and the runner restarts.
     */
    public final void revive(boolean addSuperRunProp) {
        this.runner.logRevive();
        if (addSuperRunProp) {
            this.gameState.setPropCount(0, this.gameState.getPropCount(0) + 1);
        }
        this.running = true;
        this.runner.reset();
        this.runner.startSuperRun();
    }

    public final boolean containsPoint(float x, float y) {
        return this.runner.getHitbox().contains(x, y);
    }

    /**
     * Vertex arrays are flat x, y pairs, hence the step of 2. Returns true when any vertex of
     * either polygon lies inside the other; shapes that cross with no vertex inside each other,
     * such as two thin rectangles laid in a plus, give false.
     */
    public final boolean overlaps(Polygon collisionPolygon) {
        Polygon r = this.runner.getHitbox();

        for (int i = 0; i < r.getVertices().length; i += 2)
            if (collisionPolygon.contains(r.getVertices()[i], r.getVertices()[i + 1])) {
                return true;
            }

        for (int i = 0; i < collisionPolygon.getVertices().length; i += 2)
            if (r.contains(collisionPolygon.getVertices()[i], collisionPolygon.getVertices()[i + 1])) {
                return true;
            }

        return false;
    }

    /**
     * Starts a super run without changing the running flag.
     */
    public final void resumeRunner() {
        this.runner.startSuperRun();
    }

    public final void setRunning(boolean value) {
        this.running = value;
    }

    /**
     * Stops the run and offers the gift screen; ContinueCallback starts a super run only if the
     * offer is confirmed.
     */
    public final void showRevive() {
        this.running = false;
        this.foregroundStage.addActor(new WorthGiftScreen(this,
                this.controlPanel, new ContinueCallback(this)));
    }

    public final float getDistance() {
        return this.distance;
    }

    @Override
    public final void dispose() {
        // Disposing backgroundStage also disposes the batch it created and shares;
        // foregroundStage, which does not own that batch, is only cleared.
        this.backgroundStage.dispose();
        this.foregroundStage.clear();
        this.shapeRenderer.dispose();
        this.runner.disposeEffects();
        // Staged obstacles come off the stage before release; pending ones were never staged and
        // are only released.
        for (HazardActor obstacle : activeObstacles) {
            obstacle.remove();
            obstacle.release();
        }
        this.activeObstacles.clear();
        for (HazardActor obstacle : pendingObstacles) {
            obstacle.release();
        }
        this.pendingObstacles.clear();
        if (this.ghost != null) {
            this.ghost.clear();
        }
        this.comboEffect.dispose();
        this.speedEffect.dispose();
    }

    public final float getFinishDistance() {
        return this.finishDistance;
    }

    public final boolean isDead() {
        return this.runner.isDead();
    }

    /**
     * The isDead guard makes repeated hits during the death animation start only one delay
     * thread. A super run passes through hazards, so a revive's super run carries the runner on.
     */
    public final void startReviveCountdown() {
        if (!this.runner.isDead() && !this.runner.isSuperRunning()) {
            this.runner.die();
            SoundManager.playFail();
            new ReviveDelayThread(this).start();
        }
    }

    public final PlayerRunner getRunner() {
        return this.runner;
    }

    @Override
    public final void hide() {
    }

    /**
     * Every second call fires the combo: effect at (600, 400), cheer, ground blinks, and the count
     * back to 0. Calls one and two give counts 1 then 2, and the second triggers and resets; a
     * resetTapCount between them restarts the pair.
     */
    public final void onTapCombo() {
        this.tapCount += 1;
        if (this.tapCount >= 2) {
            this.comboEffect.setPosition(600, 400);
            this.comboEffect.start();
            SoundManager.playCheer();
            groundA.startBlink();
            groundB.startBlink();
            this.tapCount = 0;
        }
    }

    public final void resetTapCount() {
        this.tapCount = 0;
    }

    public final void playSpeedEffect() {
        // Integer division centres the effect at (640, 384) for the default 1280 by 768 size.
        speedEffect.setPosition(screenWidth / 2, screenHeight / 2);
        speedEffect.start();
    }

    public final boolean isSurvivalMode() {
        return this.isSurvival;
    }

    @Override
    public final InputProcessor getInputProcessor() {
        return this.inputMultiplexer;
    }

    @Override
    public final void show() {
    }

    @Override
    public final void render(float delta) {
        // The clear color is set after glClear, so it applies from the next frame on.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);

        // The background only acts while running, so the runner, ghost, obstacles and lantern
        // swings freeze on pause, but it is still drawn, so the frozen scene stays visible.
        if (this.running)
            this.backgroundStage.act(delta);
        this.backgroundStage.draw();
        // The foreground acts every frame, so pause, guide, revive and result dialogs respond
        // while the run is stopped.
        this.foregroundStage.act(delta);
        this.foregroundStage.draw();
        if (this.running) {
            // Effects are drawn after both stages with the shared batch, so they appear above the
            // HUD; they are drawn, and so advanced, only while running.
            if (!this.comboEffect.isComplete()) {
                this.foregroundStage.getBatch().begin();
                this.comboEffect.draw(this.foregroundStage.getBatch(), delta);
                this.foregroundStage.getBatch().end();
            }
            if (!this.speedEffect.isComplete()) {
                this.foregroundStage.getBatch().begin();
                this.speedEffect.draw(this.foregroundStage.getBatch(), delta);
                this.foregroundStage.getBatch().end();
            }
            // Tiles are placed from the offset before it moves, so they trail it by one frame.
            this.sceneBgA.setX(this.scrollOffset);
            this.sceneBgB.setX(scrollOffset + sceneBgA.getWidth());
            this.groundA.setX(this.scrollOffset);
            this.groundB.setX(this.scrollOffset + groundA.getWidth());

            // Example for a scene 1280 wide and speed 10: the offset reaches -1280, which is not
            // below -1280 and stays, then -1290 resets to 0, putting tile A back at 0 and tile B
            // at 1280.
            this.scrollOffset -= this.runner.getSpeed();
            this.scrollOffset = (this.scrollOffset < -this.sceneBgA
                    .getWidth()) ? 0.0F : this.scrollOffset;

            // Lanterns drift left at the runner's speed and, once more than 100 pixels past the
            // left edge, reappear at the right edge.
            float lanternLeftX = lanternLeft.getX() - runner.getSpeed();
            lanternLeft.setX(lanternLeftX < -100 ? screenWidth : lanternLeftX);
            float lanternRightX = lanternRight.getX() - runner.getSpeed();
            lanternRight.setX(lanternRightX < -100 ? screenWidth : lanternRightX);

            // Both markers move with the ground; a marker passing x 0 jumps to the right edge and
            // shows the distance 1000 pixels ahead, so at distance 2000 it reads (2000 + 1000) /
            // 100 = 30m.
            for (int i = 0; i < 2; i++) {
                float x = this.distanceLabels[i].getX()
                        - this.runner.getSpeed();
                this.distanceLabels[i].setX(x);
                if (x < 0) {
                    this.distanceLabels[i].setX(screenWidth);
                    this.distanceLabels[i].setText((int) ((this.distance + 1000)
                            / 100) + "m");
                }
            }

            // Distance grows after the markers are relabelled, so their text uses this frame's
            // starting distance.
            this.distance += this.runner.getSpeed();
            // Win: nothing is pending and every staged obstacle has been removed. Running stops,
            // survival records that its guide has been shown, and the result pays 10 in survival
            // or 200 otherwise.
            if ((this.activeObstacles.size() == 0)
                    && (this.pendingObstacles.size() == 0)) {
                running = false;
                if (isSurvival) {
                    gameState.markGuideShown();
                }
                this.foregroundStage.addActor(new ResultPanel(this,
                        ResultType.WIN, isSurvival ? 10 : 200));
            } else if (this.pendingObstacles.size() > 0) {
                HazardActor obstacle = pendingObstacles.get(0);
                if (obstacle.getPosition() <= screenWidth + this.distance) {
                    this.activeObstacles.add(obstacle);
                    this.backgroundStage.addActor(obstacle);
                    pendingObstacles.remove(0);
                    // Fire rings come in two halves that share one x. The left half takes the
                    // runner's z index, which puts it just behind the runner, and the right half,
                    // added last, draws in front, so the runner is drawn between them. Both halves
                    // must be removed before the win check passes.
                    if ((obstacle instanceof LeftFireRing)) {
                        obstacle.setZIndex(this.runner.getZIndex());
                        RightFireRing rightFireRing = new RightFireRing(this, obstacle.getPosition());
                        backgroundStage.addActor(rightFireRing);
                        this.activeObstacles.add(rightFireRing);
                    } else if ((obstacle instanceof LeftBigFireRing)) {
                        obstacle.setZIndex(this.runner.getZIndex());
                        RightBigFireRing rightBigFireRing = new RightBigFireRing(this,
                                obstacle
                                        .getPosition());
                        backgroundStage.addActor(rightBigFireRing);
                        this.activeObstacles.add(rightBigFireRing);
                    }
                }
            }

            // 检查特殊事件
            if (isSurvival && !reachedJumpGuide && distance >= 420) {
                reachedJumpGuide = true;
                this.running = false;
                this.foregroundStage.addActor(new JumpGuide(this));
            } else if (isSurvival && !reachedSlowGuide && distance >= 1250) {
                reachedSlowGuide = true;
                this.running = false;
                this.foregroundStage.addActor(new SlowGuide(this));
            } else if (isSurvival && !reachedSpeedGuide && distance >= 3200) {
                reachedSpeedGuide = true;
                this.running = false;
                this.foregroundStage.addActor(new SpeedGuide(this));
            }

            // 刷新分数
            this.scoreLabel.setText(String
                    .valueOf(this.gameState.getCoinCount()));
        }
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }
}
