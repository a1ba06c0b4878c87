package io.appmetrica.analytics.profile;

/**
 * Stand-in for AppMetrica's UserProfile (see io.appmetrica.analytics.AppMetrica): built from the
 * app's updates, which nothing here reads.
 */
public final class UserProfile {
    private UserProfile() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder apply(UserProfileUpdate update) {
            return this;
        }

        public UserProfile build() {
            return new UserProfile();
        }
    }
}
