package com.talraria.circus.screen;

/**
 * Receives the submitted name after the word filter; it may be empty.
 */
public interface NameCallback {
	/**
	 * 提交玩家的名字
	 * @param name 玩家名字
	 */
	public void onSubmit(String name);
}
