package com.valdazo.tt;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
