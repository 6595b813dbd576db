package com.telrolio.ABCPourenphants;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
