package io.appmetrica.analytics.profile;

/**
 * Stand-in for AppMetrica's profile Attribute (see io.appmetrica.analytics.AppMetrica): custom
 * string attributes only.
 */
public final class Attribute {
    private Attribute() {
    }

    public static StringAttribute customString(String key) {
        return new StringAttribute();
    }
}
