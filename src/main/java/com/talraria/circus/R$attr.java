package com.talraria.circus;

/**
 * Holds no attribute ids.
 */
public final class R$attr {

}
