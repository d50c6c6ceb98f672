/*
 * Shows the ranking overlay. The constructor loads "Rank.xml", fills in the player's best distance
 * and starts a loading animation. Network work chains through listeners: a named player first
 * fetches their own rank (RankInfoResponseListener), which then calls requestRanking. An unnamed
 * player goes straight to requestRanking. The list reply is parsed by parseRankList. requestRecord
 * fetches a chosen rank's record, which leads to a ChooseScreen. Any failure goes through
 * showNetworkError.
 */
package com.talraria.circus.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.talraria.circus.Assets;
import com.talraria.circus.CircusGame;
import com.talraria.circus.GameSettings;
import com.talraria.circus.LayoutLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜界面
 * @ClassName: RankPanel
 *
 */
public final class RankPanel extends Group {
	/**
	 * The rank server's address, from the system property "circus.server"; the game's server by
	 * default.
	 */
	static final String SERVER = System.getProperty("circus.server", "http://203.0.113.10:8080");
	TextureAtlas atlas;
	LayoutLoader uiLoader;
	LoadingPanel loadingPanel;
	/**
	 * Filled from the list reply; entry k-1 holds rank k, which RankStartGameRunnable depends on.
	 */
	List<RankEntry> rankList;
	GameSettings playerData;
	private Label myScoreLabel;
	Label myRankLabel;

	public RankPanel() {
		this.setSize(1280, 768);

		atlas = Assets.getInstance().getAtlas("pack.pack");
		uiLoader = new LayoutLoader(this, "Rank.xml", atlas);
		// 退出按钮
		Image exitButton = (Image) uiLoader.getActor("exit");
		exitButton.addListener(new RankExitListener(this, exitButton));

		this.addAction(uiLoader.createEnterAction("alpha"));

		// 我的成绩和排行
		myScoreLabel = (Label) uiLoader.getActor("MyScore");
		myScoreLabel.setText("我的成绩:" + GameSettings.getInstance().getTopDistance());
		myRankLabel = (Label) uiLoader.getActor("MyRank");

		// Overlay stays on top until showNetworkError removes it; requestRecord adds it again.
		loadingPanel = new LoadingPanel();
		this.addActor(loadingPanel);

		playerData = GameSettings.getInstance();
		// Without a player name, the own-rank lookup is skipped and the label shows as pending.
		if (playerData.getPlayerName().equals("")) {
			myRankLabel.setText("我的排行:待定");
			requestRanking();
		} else {
			// 获取排行信息
			String imei = CircusGame.instance.getImei();
			String url = SERVER + "/showData/getranknum.do?gameid=YOUR_GAME_ID&gameaccount="
					+ imei + "&param=1";
			final Net.HttpRequest request = new HttpRequestBuilder().newRequest().method("GET").url(url).build();
			request.setTimeOut(5000);
			Gdx.net.sendHttpRequest(request, new RankInfoResponseListener(this));
		}
	}

	// 解析排行榜数据,每两段组成一条记录,并计算奖励
	static List<RankEntry> parseRankList(RankPanel rankPanel, String text) {
		// Pieces alternate between a distance piece (even index) and a name piece (odd index). For
		// example, [{"d":"120","n":"Tom"}] yields rank 1, distance 120, name Tom. Parsing stops at
		// the first malformed piece and keeps the entries built so far.
		List<RankEntry> rankList = new ArrayList<>();
		String[] split = text.split(",");
		RankEntry entry = null;
		for (int i = 0; i < split.length; i++) {
			String[] content = split[i].split(":");
			if (content.length < 2) {
				break;
			}
			if (i % 2 == 0) {
				if (content[1].length() < 2) {
					break;
				}
				int distance;
				try {
					// Drops the first and last characters of the value, so "120" becomes 120.
					distance = Integer.valueOf(content[1].substring(1, content[1].length() - 1));
				} catch (NumberFormatException e) {
					break;
				}
				entry = new RankEntry(rankPanel);
				// Pieces 0 and 1 form rank 1, pieces 2 and 3 form rank 2, and so on.
				entry.rank = (i / 2) + 1;
				entry.distance = distance;
			} else {
				// Last piece carries two extra closing characters, so three are trimmed instead of
				// two.
				int tail = (i == split.length - 1) ? 3 : 2;
				if (entry == null || content[1].length() < tail + 1) {
					break;
				}
				if (i == split.length - 1) {
					entry.name = content[1].substring(1, content[1].length() - 3);
				} else {
					entry.name = content[1].substring(1, content[1].length() - 2);
				}
				// With no stored place, ranks 1–19 get (20 − rank) × 10 and the top three get (4 −
				// rank) × 20 more. Rank 2 thus gets 180 + 40 = 220.
				if (rankPanel.playerData.getTopPlace() == 0 && entry.rank < 20) {
					entry.reward = (20 - entry.rank) * 10;
					if (entry.rank <= 3) {
						entry.reward += (4 - entry.rank) * 20;
					}
				} else if (rankPanel.playerData.getTopPlace() != 0 && entry.rank < rankPanel.playerData.getTopPlace()) {
					entry.reward = (rankPanel.playerData.getTopPlace() - entry.rank) * 10;
					if (entry.rank <= 3) {
						entry.reward += (4 - entry.rank) * 20;
					}
				}
				// Entry is added only after its name piece, so a trailing distance with no name is
				// left out.
				rankList.add(entry);
			}
		}
		return rankList;
	}

	/**
	 * Fetches the ranking list with a 5-second timeout; the reply goes to
	 * RankListResponseListener.
	 */
	final void requestRanking() {
		final Net.HttpRequest request = new HttpRequestBuilder()
				.newRequest()
				.method("GET")
				.url(SERVER + "/showData/showrank.do?gameid=YOUR_GAME_ID&type=1&param=1")
				.build();
		request.setHeader("Content-Type", "text/html,charset=UTF-8");
		request.setTimeOut(5000);
		Gdx.net.sendHttpRequest(request, new RankListResponseListener(this));
	}

	// 获取指定名次的记录
	static void requestRecord(RankPanel rankPanel, int rank) {
		// Loading overlay returns while the record downloads.
		rankPanel.addActor(rankPanel.loadingPanel);
		// Form-style body naming the rank whose record is wanted.
		String content = "gameid=YOUR_GAME_ID&param=1&num=" + rank;
		final Net.HttpRequest request = new HttpRequestBuilder().newRequest().method("POST")
				.url(SERVER + "/showData/getrecordbyrank.do").build();
		request.setContent(content);
		Gdx.net.sendHttpRequest(request, new RankRecordResponseListener(rankPanel, rank));
	}

	// 网络不可用时询问是否进行单人游戏
	// Its callers are network listeners, so the panel changes on the render thread.
	static void showNetworkError(final RankPanel rankPanel) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Removing the loading overlay first keeps it from covering the dialog.
				rankPanel.loadingPanel.remove();
				rankPanel.addActor(new ConfirmDialog(new OfflineConfirmListener(rankPanel), "网络不可用,立刻进行单人游戏吗?"));
			}
		});
	}
}
