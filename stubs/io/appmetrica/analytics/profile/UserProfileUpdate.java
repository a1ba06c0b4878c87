package io.appmetrica.analytics.profile;

/**
 * Stand-in for AppMetrica's UserProfileUpdate (see io.appmetrica.analytics.AppMetrica): one
 * attribute set to one value.
 */
public final class UserProfileUpdate {
    final String key;
    final String value;

    UserProfileUpdate(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
