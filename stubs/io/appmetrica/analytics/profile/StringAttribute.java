package io.appmetrica.analytics.profile;

/**
 * Stand-in for AppMetrica's StringAttribute (see io.appmetrica.analytics.AppMetrica).
 */
public final class StringAttribute {
    private final String key;

    StringAttribute(String key) {
        this.key = key;
    }

    public UserProfileUpdate withValue(String value) {
        return new UserProfileUpdate(key, value);
    }
}
