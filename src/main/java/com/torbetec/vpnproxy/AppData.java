/*
 * Holds app-wide state in one shared mutable object: connection-stage codes, user, tariff and
 * referrer details, and lists of routings, tariffs, servers and offers. Activities copy this state
 * into a Bundle with SaveToBundle or ToBundle and read it back with RestoreFromBundle.
 * Single-value fields each get their own key, and the four lists are stored as Gson JSON strings
 * wrapped in small holder classes, so key names in the two methods must match. IsAppDataExist
 * decides whether the loaded data can be used. Some fields take their first values from stored
 * preferences when the instance is built.
 */
package com.torbetec.vpnproxy;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppData {
    /**
     * 5 * 1000 milliseconds, so 5 seconds.
     */
    public static final int TIME_TO_CANCEL = 5 * 1000;
    /**
     * Static and outside the bundle methods, so it is neither saved nor restored with the rest of
     * the state.
     */
    public static boolean abortConnection = false;
    /**
     * 35 * 1000 milliseconds, so 35 seconds.
     */
    public static final int TIME_TO_ABORT = 35 * 1000;
    /**
     * Codes held in connectionStatus; the field starts at DISCONNECT and is not part of the bundle
     * state.
     */
    public static final int NONE = 0;
    public static final int DISCONNECT = 1;
    public static final int INTERNET_CHECK = 5; //проверка наличия интернета
    public static final int CERT_LOADING = 10; //загрузка сертификата
    public static final int VPN_CONNECTION = 20; //VPN подключение
    public static final int VPN_CONNECTED = 30; //VPN подключено
    public static final String APPMETRICA_API_KEY = "YOUR_APPMETRICA_API_KEY"; //для анализа
    public static final String APPMETRICA_API_KEY_TEST = "YOUR_APPMETRICA_API_KEY_TEST";
    /**
     * Key names for stored values; changing one leaves data saved under the old name unreachable.
     */
    public static final String USER_MAIL_KEY = "user_mail_key";
    public static final String RATE_APP_DIALOG_TIME_KEY = "rate_app_dialog";
    public static final String IS_SIGNED_OUT_KEY = "is_signed_out";
    public static final String RATE_APP_KEY = "rate_app";
    public static final String TRIES_FOR_CACHED_DATA_KEY = "tries_for_cached_data";
    public static final String USER_TARIFF_KEY = "last_user_tariff";
    public static final String CHANNEL_ID = "com.torbetec.vpnproxy";
    public static final String REFERRER_KEY = "referrer";

    /**
     * Shared instance that the activities read and write. Building it runs the preference reads in
     * the field initializers below, so those reads use whatever App.application holds when the
     * class is first loaded.
     */
    public static AppData instance = new AppData();
    public int connectionStatus = DISCONNECT;

    public String installerName;
    public int launchTries; //Попытки запуска программы

    public boolean isAuthComplete = false; //Авторизация завершена
    public boolean isInConnectionNow = false; //В настоящее время идет подключение
    public boolean isEnableAuthOnOpenMainActivity = true;

    public boolean isAppDataLoaded = false;

    /**
     * String fields start as the literal text "null" rather than Java null. After
     * RestoreFromBundle, a key missing from the bundle makes getString return a real null instead.
     */
    public String googleMail = "null"; //Адрес почты, если вошли по гугл аккаунту
    public String googleToken = "null";
    public String status;
    public String userToken = "null";
    public String userTariffName = "free"; //Имя тарифа пользователя
    public String userTariffSpeed = "null"; //Скорость тарифа пользователя
    public String userTariffExpired = "null"; //Время окончания тарифа пользователя
    public String userMail = "null"; //Адрес почты пользователя
    public String userType = "null"; //Тип пользователя
    public boolean userIsApproved = false; //Подтвержден ли пользователь, если false, то мы перенаправляем во вкладку подтверждения
    public boolean userIsInPayment = false;
    public boolean isUserTariffNew = false;
    public String lastUserTariff = "null";
    public String supportLink = "null"; //Ссылка на поддержку
    /**
     * Not written by SaveToBundle, so a restore keeps whatever value is already here.
     */
    public int cert_expire_hours = 0; //Время жизни сертификата в часах
    /**
     * 96 hours is 4 days, and 48 * 7 = 336 hours is 14 days. A restore from a bundle without these
     * keys sets both to 0, because getInt returns 0 for a missing key.
     */
    public int hours_to_first_rate_us = 96; //Часы до первого появления диалога Rate us
    public int hours_between_rate_us = 48 * 7; //Часы между появлениями диалога Rate us
    /**
     * Seeded from preferences under "domainTries" and "domain_num". The bundle stores the second
     * value under the different key "domainNum".
     */
    public int domainTries = Utils.PrefsGetInt(App.application, "domainTries", 0); //Количество попыток получить следующий домен
    public int domainNum = Utils.PrefsGetInt(App.application, "domain_num", 0); //Номер текущего домена

    public String payLink = "null"; //ссылка на оплату
    public String selectedServerCountryAlphaCode = "null"; //выбранный сервер
    public String website_url = "null"; //ссылка на сайт для приложения
    public String premiumLocalizedRu = "Про";  //Слово до тарифа
    public boolean showNewReferrer = false;
    public boolean isConnectAfterCheck = false;
    public boolean isReferrerEnabled = false;
    public boolean isAutoServerEnabled = false;
    public boolean isVersionBlocked = false;

    public String referrerDescription = "null";
    public int referrerCount = 0;
    public int referrerCountDelta = 0;
    public int referrerGoldDays = 0;
    public int referrerGoldDaysDelta = 0;

    public boolean isGoogleConnectionError = false; //Ошибка подключения к гуглу
    /**
     * Seeded from the preference "connectTime" and also carried through the bundle.
     */
    public long connectTime = Utils.PrefsGetLong(App.application, "connectTime");
    /**
     * Load time in milliseconds, compared by IsAppDataExist with Utils.getCurrentTime(). At 0 the
     * data counts as older than four hours for any current clock value past that.
     */
    public long dataLoadedTime = 0;
    public boolean isRunningInGBoxEnabled = false;
    public boolean rateUsEnabled = false;
    public String publicIpAddress = "null";
    public String deviceName = "null";
    public String deviceSecureId = "null";
    public String referrerCode = "null";
    public String referrerInviter = "null";

    /**
     * Each list is replaced outright, not merged, when RestoreFromBundle runs.
     */
    public List<Routing> routingList = new ArrayList<>();
    public List<Tariff> tariffsList = new ArrayList<>();
    public List<Server> serverList = new ArrayList<>();
    public List<Offer> offersList = new ArrayList<>();

    /**
     * Returns true only when all checks pass: the loaded flag is set, the server list has at least
     * one entry with a non-empty country code, and the data is at most 240 minutes old. Any
     * exception thrown during the checks gives false.
     */
    public boolean IsAppDataExist() {
        try {
            if (!isAppDataLoaded) {
                return false;
            }
            if (serverList.isEmpty()) {
                return false;
            }
            // At least one server must have a country code
            boolean hasServerWithCountry = false;
            for (Server server : serverList) {
                // A null country code throws here, and the catch below turns that into false.
                if (!server.country_alpha_code.isEmpty()) {
                    hasServerWithCountry = true;
                    break;
                }
            }
            if (!hasServerWithCountry) {
                return false;
            }

            // Both times are cut down to whole minutes before subtracting, so the age can be off
            // by up to a minute.
            long timeMinutes = TimeUnit.MILLISECONDS.toMinutes(Utils.getCurrentTime());
            long loadedTimeMinutes = TimeUnit.MILLISECONDS.toMinutes(dataLoadedTime);
            // 4 * 60 = 240 minutes. Data loaded at 10:00 passes at 13:59 (239 minutes), still
            // passes at 14:00 (240 minutes), and fails at 14:01 (241 minutes).
            return (timeMinutes - loadedTimeMinutes) <= 4 * 60;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null bundle changes nothing. Fields with no key here keep their current values, including
     * connectionStatus, googleToken, status, payLink, cert_expire_hours, userIsInPayment and
     * isUserTariffNew.
     */
    public void RestoreFromBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        isAuthComplete = bundle.getBoolean("isAuthComplete");
        isAppDataLoaded = bundle.getBoolean("isAppDataLoaded");

        googleMail = bundle.getString("googleMail");
        userToken = bundle.getString("userToken");
        userTariffName = bundle.getString("userTariffName");
        userTariffSpeed = bundle.getString("userTariffSpeed");
        userTariffExpired = bundle.getString("userTariffExpired");
        userMail = bundle.getString("userMail");
        userType = bundle.getString("userType");
        userIsApproved = bundle.getBoolean("userIsApproved");
        lastUserTariff = bundle.getString("lastUserTariff");
        supportLink = bundle.getString("supportLink");
        hours_to_first_rate_us = bundle.getInt("hours_to_first_rate_us");
        hours_between_rate_us = bundle.getInt("hours_between_rate_us");
        domainTries = bundle.getInt("domainTries");
        domainNum = bundle.getInt("domainNum");
        selectedServerCountryAlphaCode = bundle.getString("selectedServerCountryAlphaCode");
        website_url = bundle.getString("website_url");
        premiumLocalizedRu = bundle.getString("premiumLocalizedRu");
        showNewReferrer = bundle.getBoolean("showNewReferrer");
        isConnectAfterCheck = bundle.getBoolean("isConnectAfterCheck");
        isReferrerEnabled = bundle.getBoolean("isReferrerEnabled");
        isAutoServerEnabled = bundle.getBoolean("isAutoServerEnabled");
        isVersionBlocked = bundle.getBoolean("isVersionBlocked");
        referrerDescription = bundle.getString("referrerDescription");
        referrerCount = bundle.getInt("referrerCount");
        referrerCountDelta = bundle.getInt("referrerCountDelta");
        referrerGoldDays = bundle.getInt("referrerGoldDays");
        referrerGoldDaysDelta = bundle.getInt("referrerGoldDaysDelta");

        connectTime = bundle.getLong("connectTime");
        dataLoadedTime = bundle.getLong("dataLoadedTime");
        isRunningInGBoxEnabled = bundle.getBoolean("isRunningInGBoxEnabled");
        rateUsEnabled = bundle.getBoolean("rateUsEnabled");
        publicIpAddress = bundle.getString("publicIpAddress");
        deviceName = bundle.getString("deviceName");
        deviceSecureId = bundle.getString("deviceSecureId");
        referrerCode = bundle.getString("referrerCode");
        referrerInviter = bundle.getString("referrerInviter");

        // Each list is read from a JSON string that SaveToBundle wrote. Gson fills the holder
        // object, and the holder's list then becomes the field.
        Routings routingsFromJson = new Gson().fromJson(bundle.getString("routingList"), Routings.class);
        routingList = routingsFromJson.routings;

        Tariffs tariffsFromJson = new Gson().fromJson(bundle.getString("tariffsList"), Tariffs.class);
        tariffsList = tariffsFromJson.tariffs;

        Servers serversFromJson = new Gson().fromJson(bundle.getString("serverList"), Servers.class);
        serverList = serversFromJson.servers;

        Offers offersFromJson = new Gson().fromJson(bundle.getString("offersList"), Offers.class);
        offersList = offersFromJson.offers;
    }

    /**
     * Writes every field that RestoreFromBundle reads, under the same key names. A null bundle is
     * left alone.
     */
    public void SaveToBundle(Bundle bundle) {
        if (bundle == null) return;

        bundle.putBoolean("isAuthComplete", isAuthComplete);
        bundle.putBoolean("isAppDataLoaded", isAppDataLoaded);

        bundle.putString("googleMail", googleMail);
        bundle.putString("userToken", userToken);
        bundle.putString("userTariffName", userTariffName);
        bundle.putString("userTariffSpeed", userTariffSpeed);
        bundle.putString("userTariffExpired", userTariffExpired);
        bundle.putString("userMail", userMail);
        bundle.putString("userType", userType);
        bundle.putBoolean("userIsApproved", userIsApproved);
        bundle.putString("lastUserTariff", lastUserTariff);
        bundle.putString("supportLink", supportLink);
        bundle.putInt("hours_to_first_rate_us", hours_to_first_rate_us);
        bundle.putInt("hours_between_rate_us", hours_between_rate_us);
        bundle.putInt("domainTries", domainTries);
        bundle.putInt("domainNum", domainNum);
        bundle.putString("selectedServerCountryAlphaCode", selectedServerCountryAlphaCode);
        bundle.putString("website_url", website_url);
        bundle.putString("premiumLocalizedRu", premiumLocalizedRu);
        bundle.putBoolean("showNewReferrer", showNewReferrer);
        bundle.putBoolean("isConnectAfterCheck", isConnectAfterCheck);
        bundle.putBoolean("isReferrerEnabled", isReferrerEnabled);
        bundle.putBoolean("isAutoServerEnabled", isAutoServerEnabled);
        bundle.putBoolean("isVersionBlocked", isVersionBlocked);
        bundle.putString("referrerDescription", referrerDescription);
        bundle.putInt("referrerCount", referrerCount);
        bundle.putInt("referrerCountDelta", referrerCountDelta);
        bundle.putInt("referrerGoldDays", referrerGoldDays);
        bundle.putInt("referrerGoldDaysDelta", referrerGoldDaysDelta);
        bundle.putLong("connectTime", connectTime);
        bundle.putLong("dataLoadedTime", dataLoadedTime);
        bundle.putBoolean("isRunningInGBoxEnabled", isRunningInGBoxEnabled);
        bundle.putBoolean("rateUsEnabled", rateUsEnabled);
        bundle.putString("publicIpAddress", publicIpAddress);
        bundle.putString("deviceName", deviceName);
        bundle.putString("deviceSecureId", deviceSecureId);
        bundle.putString("referrerCode", referrerCode);
        bundle.putString("referrerInviter", referrerInviter);

        //Добавляем объекты
        try {
            // Each list is wrapped in its holder, so the JSON is an object with one named array,
            // for example {"routings":[...]}. If serialization fails, the remaining puts in this
            // block are skipped: lists written earlier stay in the bundle and later ones are
            // missing.
            String routingsString = new Gson().toJson(new Routings(routingList));
            bundle.putString("routingList", routingsString);

            String tariffsString = new Gson().toJson(new Tariffs(tariffsList));
            bundle.putString("tariffsList", tariffsString);

            String serverString = new Gson().toJson(new Servers(serverList));
            bundle.putString("serverList", serverString);

            String offerString = new Gson().toJson(new Offers(offersList));
            bundle.putString("offersList", offerString);

        } catch (JsonIOException | IllegalArgumentException e) {
            Log.e("SerializationError", "Failed to serialize data: " + e.getMessage());
        }
    }

    /**
     * Returns a new bundle holding the current state, ready to pass as Intent extras to the next
     * screen.
     */
    public Bundle ToBundle() {
        Bundle bundle = new Bundle();
        SaveToBundle(bundle);
        return bundle;
    }

    /**
     * The holder classes give Gson a top-level object whose single field name is the JSON key.
     * Renaming routings, tariffs, servers or offers breaks reading strings that were saved under
     * the old name.
     */
    public class Routings {
        List<Routing> routings;

        public Routings(List<Routing> routings) {
            this.routings = routings;
        }
    }

    public class Tariffs {
        List<Tariff> tariffs;

        public Tariffs(List<Tariff> tariffs) {
            this.tariffs = tariffs;
        }
    }

    public class Servers {
        List<Server> servers;

        public Servers(List<Server> servers) {
            this.servers = servers;
        }
    }

    public class Offers {
        List<Offer> offers;

        public Offers(List<Offer> offers) {
            this.offers = offers;
        }
    }
}
