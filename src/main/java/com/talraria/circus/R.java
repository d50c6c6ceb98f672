package com.talraria.circus;

public final class R {

}
