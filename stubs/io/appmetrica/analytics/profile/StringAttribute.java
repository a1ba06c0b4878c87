package io.appmetrica.analytics.profile;

/**
 * Stand-in for AppMetrica's StringAttribute (see io.appmetrica.analytics.AppMetrica).
 */
public final class StringAttribute {
    StringAttribute() {
    }

    public UserProfileUpdate withValue(String value) {
        return new UserProfileUpdate();
    }
}
