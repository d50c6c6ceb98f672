/*
 * Shows the character-picking screen for the circus runner. The constructor builds a 1280×768
 * stage from the "Choose.xml" layout. It wires the exit, start and page buttons to listeners and
 * starts the looping spotlight and arrow animations. It then calls selectRole for the saved role.
 * selectRole swaps in a RunnerActor for the chosen index and shows the lock and price overlay when
 * that role is not yet unlocked. The static helpers and refresh let the listeners and dialogs open
 * purchase prompts and redraw the overlay after an unlock.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.talraria.circus.Assets;
import com.talraria.circus.CircusGame;
import com.talraria.circus.GameSettings;
import com.talraria.circus.LayoutLoader;
import com.talraria.circus.game.LevelData;
import com.talraria.circus.runner.RunnerActor;
import com.talraria.screen.BaseScreen;

/**
 * 选择担任角色界面
 * @ClassName: ChooseScreen
 *
 */
public final class ChooseScreen extends BaseScreen {
	Stage stage;
	private TextureAtlas atlas;
	private LayoutLoader uiLoader;
	private RunnerActor roleView;
	private Image lockImage;
	private Label priceLabel;
	/**
	 * Level to play after choosing; the offline path passes null here, while a rank replay passes
	 * the downloaded record.
	 */
	LevelData level;
	GameSettings playerData;
	/**
	 * Index of the role on show; it also indexes prices, so it must stay in 0..2.
	 */
	int selectedRole;
	/**
	 * Set once the mount prompt has been shown, so it appears at most once per screen instance.
	 */
	boolean dialogShown;
	/**
	 * Unlock cost in gold per role id; role 0 costs nothing.
	 */
	static final  int[] prices = { 0,200,300 }; 
	Label goldLabel;
	public ChooseScreen(LevelData level) {
		super(CircusGame.instance);
		this.level = level;
		playerData=GameSettings.getInstance();
		selectedRole=playerData.getCurrentRoleId();
		// Layout coordinates assume a 1280×768 virtual screen, stretched to the window without
		// letterboxing.
		stage = new Stage(new StretchViewport(1280,768));
		// Stage becomes the active input processor right away, so the buttons respond even though
		// show() does nothing.
		Gdx.input.setInputProcessor(stage);
		atlas=Assets.getInstance().getAtlas("pack.pack");
		uiLoader=new LayoutLoader(stage,"Choose.xml",atlas);
		//返回按钮
		Image exitButton=(Image) uiLoader.getActor("Exit");
		exitButton.addListener(new ChooseExitListener(this,exitButton));
		//锁人设置
		lockImage=(Image) uiLoader.getActor("Lock");
		priceLabel=(Label) uiLoader.getActor("Price");
		Image startButton=(Image) uiLoader.getActor("Start");
		startButton.addListener(new ChooseStartListener(this,startButton));
		//聚光灯设置
		Image light1 = (Image) uiLoader.getActor("Light1");
		// Pivot moves to the top-left corner, so the beam swings from its top end rather than its
		// bottom-left.
		light1.setOrigin(0, light1.getHeight());
		// Runs two 4-second cycles in parallel forever: a fade out and in twice, one second per
		// step, and a swing from -20° to 20°, two seconds per leg.
		light1.addAction(Actions.forever(Actions.parallel(new SequenceAction(Actions.alpha(0f, 1f),Actions.alpha(1f, 1f),
				Actions.alpha(0f, 1f),Actions.alpha(1f, 1f)),
				new SequenceAction(Actions.rotateTo(-20f, 2f),Actions.rotateTo(20f, 2f)))));
		
		Image light2 = (Image) uiLoader.getActor("Light2");
		light2.setOrigin(0, light2.getHeight());
		// Same timing as light1 with the swing reversed (20° then -20°), so the two beams move in
		// mirror image.
		light2.addAction(Actions.forever(Actions.parallel(new SequenceAction(Actions.alpha(0f, 1f),Actions.alpha(1f, 1f),
				Actions.alpha(0f, 1f),Actions.alpha(1f, 1f)),
				new SequenceAction(Actions.rotateTo(20f, 2f),Actions.rotateTo(-20f, 2f)))));
		//角色左右移动
		Image pageUp=(Image) uiLoader.getActor("PageUp");
		// Arrow nudges 30 px left and back every 1.2 s; pageDown below does the mirror motion to
		// the right.
		pageUp.addAction(Actions.forever(new SequenceAction(Actions.moveBy(-30f, 0f, 0.6f),Actions.moveBy(30f, 0f, 0.6f))));
		pageUp.addListener(new PrevPageListener(this,pageUp));
		Image pageDown=(Image) uiLoader.getActor("PageDown");
		pageDown.addAction(Actions.forever(new SequenceAction(Actions.moveBy(30f, 0f, 0.6f),Actions.moveBy(-30f, 0f, 0.6f))));
		pageDown.addListener(new NextPageListener(this,pageDown));
		goldLabel=(Label) uiLoader.getActor("Gold");
		goldLabel.setText(playerData.getGold()+"G");
		// Runs last, because selectRole needs lockImage and priceLabel, which are fetched above.
		selectRole(playerData.getCurrentRoleId());
	}
	/**
	 * Replaces the previewed runner and updates the lock overlay. Callers must pass 0..2, since
	 * prices[index] is read even when the role is unlocked.
	 */
	void selectRole(int index){
		this.selectedRole=index;
		if(roleView!=null){
			// Old actor leaves the stage and frees its effects first, so repeated paging never
			// stacks several runners.
			roleView.remove();
			roleView.disposeEffects();
		}
		roleView=new RunnerActor(index);
		roleView.setPosition(520, 142);
		stage.addActor(roleView);
		// Lock and price show only for a locked role; for example, role 2 still locked shows the
		// lock and "300G".
		lockImage.setVisible(playerData.isRoleUnlocked(index)?false:true);
		priceLabel.setVisible(playerData.isRoleUnlocked(index)?false:true);
		priceLabel.setText(prices[index]+"G");
		// Putting the runner at the lock's index shifts the lock one slot up, so the lock image
		// draws over the runner.
		roleView.setZIndex(lockImage.getZIndex());
	}
	//弹出花费金币解锁当前角色的确认框
	static void showUnlockDialog(ChooseScreen screen){
		PurchaseConfirmCallback listener=new PurchaseConfirmCallback(screen);
		// Price is taken from the role on display when the dialog opens, for example 200 for role
		// 1.
		ConfirmDialog dialog=new ConfirmDialog(listener,"花费"+prices[screen.selectedRole]+"金币解锁该角色?");
		screen.stage.addActor(dialog);
	}
	//两个坐骑都未拥有时只提示一次
	static void showMountPrompt(ChooseScreen screen){
		// Prompt appears only when neither mount role (1 or 2) is unlocked and it has not been
		// shown on this screen yet.
		if(!screen.dialogShown&&!screen.playerData.isRoleUnlocked(1)&&!screen.playerData.isRoleUnlocked(2)){
			screen.dialogShown=true;
			screen.stage.addActor(new SupergiftScreen(screen));
		}
	}
	public void refresh(){
		// Rebuilds the view for the current role so that the lock, price and runner reflect a
		// purchase made meanwhile.
		selectRole(selectedRole);
	}
	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public InputProcessor getInputProcessor() {
		return stage;
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		// The no-argument act() advances actions by the frame's delta time, which keeps the
		// spotlight and arrow loops running.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

}
