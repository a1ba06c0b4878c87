package io.appmetrica.analytics;

import java.util.Map;

/**
 * Stand-in for AppMetrica's IReporter (see AppMetrica in this folder): the one call the app makes.
 */
public interface IReporter {
    void reportEvent(String eventName, Map<String, Object> attributes);
}
