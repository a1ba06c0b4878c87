package com.torbetec.vpnproxy;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.torbetec.vpnproxy";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 4000148;
    public static final String VERSION_NAME = "2.8.1148";
}
