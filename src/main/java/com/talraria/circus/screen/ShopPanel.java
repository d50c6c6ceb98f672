/*
 * Builds the shop overlay from "Shop.xml" and routes item clicks. Items 0–4 are bought with gold
 * through a confirm dialog and PurchaseConfirmListener. Items 5–7 go to Billing.pay with a
 * per-pack callback that credits the gold. The arrays below share one index per gold item, and the
 * listeners read prices, itemAmounts, playerData and goldLabel directly.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.talraria.circus.Assets;
import com.talraria.circus.Billing;
import com.talraria.circus.GameSettings;
import com.talraria.circus.LayoutLoader;

/**
 * 商店面板
 * @ClassName: ShopPanel
 *
 */
public final class ShopPanel extends Group {
	LayoutLoader uiLoader;
	GameSettings playerData;
	Label goldLabel;
	/**
	 * Gold price per item 0..4; items 3 and 4 are the mounts that unlock roles 1 and 2.
	 */
	static final  int[] prices = { 20,40,60,200,300 };
	private static final String[] itemNames={"急速X2","急速X5","复活X2","猎豹坐骑","白驹坐骑"};
	/**
	 * Quantity granted per item; the mounts count 1 but unlock a role rather than adding props.
	 */
	static final int[] itemAmounts={2,5,2,1,1};

	public ShopPanel() {
		this.setSize(1280, 768);

		TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
		uiLoader=new LayoutLoader(this,"Shop.xml",atlas);
		playerData=GameSettings.getInstance();
		String fadeName=uiLoader.getSetting("fade");
		String exitName=uiLoader.getSetting("exit");
		uiLoader.getSetting("list");
		uiLoader.getSetting("bar");
		// Exit button is wired only when the layout names one.
		if(exitName!=null&&!exitName.equals("")){
			Image exitButton=(Image) uiLoader.getActor(exitName);
			exitButton.addListener(new ShopExitListener(this,exitButton,fadeName));
		}
		goldLabel=(Label) uiLoader.getActor("gold");
		goldLabel.setText(String.valueOf(playerData.getGold()));
		//创建进入动作
		this.addAction(uiLoader.createEnterAction(fadeName));
	}
	private void confirmPurchase(int itemIndex) {
		// Example: item 2 asks to spend 60 gold on 复活X2.
		String text="花费"+prices[itemIndex]+"金币兑换"+itemNames[itemIndex]+"吗?";
		this.addActor(new ConfirmDialog(new PurchaseConfirmListener(this,itemIndex),text));
	}

	public final void onItemSelected(int index){
		
		// Consumables (0–2) can be bought any number of times, so no ownership check is made.
		if(index<=2){
			confirmPurchase(index);
		}
		else if(index==3){
			
			// Owned mounts are refused before any dialog, so gold is never spent twice on the same
			// role.
			if(playerData.isRoleUnlocked(1)){
				this.addActor(new ConfirmDialog(null,"你已拥有猎豹坐骑,无须购买."));
				return;
			}
			else{
				confirmPurchase(index);
			}
		}
		else if(index==4){
			if(playerData.isRoleUnlocked(2)){
				this.addActor(new ConfirmDialog(null,"你已拥有白驹坐骑,无须购买."));
				return;
			}
			else{
				confirmPurchase(index);
			}
		}
		//储值商品点击
		else if(index==5){
			// Real-money packs skip the gold dialog; each passes its own pay code and callback.
			// Indexes above 7 do nothing.
			Billing.pay(2, new ShopCoins50Callback(this));
		}
		else if(index==6){
			Billing.pay(3, new ShopCoins100Callback(this));
		}
		else if(index==7){
			Billing.pay(4, new ShopCoins250Callback(this));
		}
	}
	
	
}
