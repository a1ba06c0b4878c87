package io.appmetrica.analytics.profile;

/**
 * Stand-in for AppMetrica's UserProfileUpdate (see io.appmetrica.analytics.AppMetrica): an
 * attribute's new value, which nothing here reads.
 */
public final class UserProfileUpdate {
    UserProfileUpdate() {
    }
}
