package com.talraria.circus;

public final class R$string {

    /**
     * String resource ids used by the Android side.
     */
    public static final int app_name = 0x7f040001;

    public static final int g_class_name = 0x7f040000;
}
