/*
 * Holds the type, id, scene2d bounds and built actor of one layout element.
 */
package com.talraria.circus;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class LayoutItem {
    public String type;
    public String id;
    public int x;
    public int y;
    public int width;
    public int height;
    public Actor actor;
}
