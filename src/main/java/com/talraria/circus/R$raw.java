package com.talraria.circus;

public final class R$raw {
    /**
     * Raw resource id for the opening sound.
     */
    public static final int opening_sound = 0x7f030000;
}
