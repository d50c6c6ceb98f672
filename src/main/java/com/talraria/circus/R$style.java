package com.talraria.circus;

public final class R$style {

    /**
     * Style resource ids for the activity themes.
     */
    public static final int AppBaseTheme = 0x7f050000;
    public static final int AppTheme = 0x7f050001;
}
