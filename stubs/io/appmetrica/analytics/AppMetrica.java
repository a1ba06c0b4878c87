package io.appmetrica.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import io.appmetrica.analytics.profile.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics:analytics). The SDK is served,
 * but it refuses the app's placeholder API key "YOUR_APPMETRICA_API_KEY" (not a UUID) with a
 * ValidationException, so App.onCreate could not run. With the calls the app makes, this keeps
 * the API keys it activates and the events it reports, in the order given; user profiles are taken
 * and dropped.
 */
public final class AppMetrica {
    /**
     * One reported event: the API key of the reporter it went through, its name and a copy of its
     * attributes.
     */
    public static final class Event {
        public final String apiKey;
        public final String name;
        public final Map<String, Object> attributes;

        Event(String apiKey, String name, Map<String, Object> attributes) {
            this.apiKey = apiKey;
            this.name = name;
            this.attributes = attributes;
        }
    }

    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> activatedApiKeys = Collections.synchronizedList(new ArrayList<>());

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        activatedApiKeys.add(config.apiKey);
    }

    public static void activateReporter(Context context, ReporterConfig config) {
        activatedApiKeys.add(config.apiKey);
    }

    /**
     * Events sent through the returned reporter are kept under apiKey.
     */
    public static IReporter getReporter(Context context, String apiKey) {
        return (eventName, attributes) -> events.add(new Event(apiKey, eventName, new HashMap<>(attributes)));
    }

    /**
     * The device's id for analytics: made once and kept in the app's preferences, so it stays the
     * same across launches.
     */
    public static String getUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appmetrica", Context.MODE_PRIVATE);
        synchronized (AppMetrica.class) {
            String uuid = prefs.getString("uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("uuid", uuid).commit();
            }
            return uuid;
        }
    }

    public static void setUserProfileID(String profileId) {
    }

    public static void reportUserProfile(UserProfile profile) {
    }
}
