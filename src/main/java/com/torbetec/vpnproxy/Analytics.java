package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Context;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.profile.Attribute;
import io.appmetrica.analytics.profile.UserProfile;

import java.util.HashMap;

/**
 * Event name constants, plus thin wrappers that forward to DebugHandler's AppMetrica logging.
 */
public class Analytics {
    public static final String ShowProfileFromTapBar = "ShowProfileFromTapBar"; // Нажатие на кнопку "Профиль"
    public static final String ShowAboutFromProfile = "ShowAboutFromProfile"; // Нажатие на кнопку "О программе"
    public static final String RateUsFromProfile = "RateUsFromProfile"; // Нажатие на кнопку "Оцените нас"
    public static final String GoPurchase = "GoPurchase"; // Переход на сайт покупки VPN
    public static final String GoPurchaseTimeout = "GoPurchaseTimeout"; // Переход на сайт покупки VPN - таймаут
    // Welcome Screens
    public static final String LaunchStart = "LaunchStart";
    public static final String LaunchComplete = "LaunchComplete";
    public static final String LaunchRejectByVersion = "LaunchRejectByVersion";
    public static final String LaunchRejectByVersionSuccessGooglePlay = "LaunchRejectByVersionSuccessGooglePlay";
    public static final String LaunchRejectByVersionSuccessAPK = "LaunchRejectByVersionSuccessAPK";
    public static final String LaunchRejectByGBox = "LaunchRejectByGBox";
    public static final String LaunchRejectByGBoxSuccess = "LaunchRejectByGBoxSuccess";
    public static final String GetCertSkipped = "GetCertSkipped";
    public static final String GetReferrerSkipped = "GetReferrerSkipped";
    public static final String GetServersSkipped = "GetServersSkipped";
    public static final String AuthSkipped = "AuthSkipped";
    public static final String PrivacyShown = "PrivacyShown";
    public static final String PrivacyAccepted = "PrivacyAccepted";
    public static final String ShowAuthorizeFromTariffError = "ShowAuthorizeFromTariff_Error"; // (кнопка "Авторизоваться" на заглушке со списком тарифов)
    public static final String ShowProfileFromTariffError = "ShowProfileFromTariff_Error"; // (кнопка <-- на заглушке со списком тарифов)
    public static final String ShowServersFromMain = "ShowServersFromMain"; // (нажатие на кнопку Выбор страны)
    public static final String ShowTariffFromMain = "ShowTariffFromMain"; // (нажатие на кнопку Выбор тарифа)
    public static final String ShowShareFromActivity = "ShowShareFromActivity"; // нажатие на кнопку "Пригласи друга"
    public static final String ShowShareFromTapBar = "ShowShareFromTapBar"; // нажатие на кнопку "Пригласи друга"
    public static final String ShowRateUs = "ShowRateUs";
    public static final String ShowRateUsSuccess = "ShowRateUsSuccess";
    public static final String ShowTariffFromProfile = "ShowTariffFromProfile"; // нажатие на кнопку
    public static final String ShowTariffFromTapBar = "ShowTariffFromTapBar"; // нажатие на кнопку
    public static final String SignOut = "SignOut"; // Выход из своего аккаунта (кнопка Выйти)
    public static final String AuthByGoogleFromProfile = "AuthByGoogleFromProfile"; // Авторизация с google-аккаунтом в "Профиле"
    public static final String AuthByGoogleFromAuthorize = "AuthByGoogleFromAuthorize"; // Авторизация с google-аккаунтом в экране Авторизация
    public static final String AuthEnterEmail = "AuthEnterEmail"; // После ввода мыла в электронную почту и нажатие кнопки "Войти"
    public static final String ShowNewTariff = "ShowNewTariff"; // открытие окна тариф
    public static final String OpenAuthorizeActivity = "OpenAuthorizeActivity"; // показ окна для ввода логина
    public static final String ShowRouting = "ShowRouting";
    public static final String AddRouting = "AddRouting";
    public static final String DeleteRouting = "DeleteRouting";
    public static final String ReportProblem = "ReportProblem";
    public static final String GoTelegramFromProfile = "GoTelegramFromProfile"; // Телеграмм
    public static final String GoSupportLinkFromProfile = "GoSupportLinkFromProfile"; // Написать в поддержку
    // Пользователь нажал кнопку «Начать пользоваться»
    public static final String StartVPN = "StartVPN";
    // На основном расширенном экране включилось защищённое подключение
    public static final String RequestVPN = "RequestVPN";
    // В уведомлении нажали кнопку «Отключить»
    public static final String StopVPNFromService = "StopVPNFromService";
    // На основном расширенном экране отключил защищённое подключение
    public static final String StopVPN = "StopVPN";
    // Смена страны/тарифа
    public static final String ChangeServer = "ChangeServer";
    public static final String ClickOffer = "ClickOffer";
    public static final String ShowOffer = "ShowOffer"; // открытие акционного окна
    /**
     * The constant is named LaunchStop, but the name actually reported is "LaunchStop_v2".
     */
    public static final String LaunchStop = "LaunchStop_v2";

    /**
     * Every overload prefixes the name with "Analytics ", so LaunchStart is reported as "Analytics
     * LaunchStart". The constants above hold only the unprefixed part.
     */
    public static void Send(Activity activity, String name, HashMap<String, Object> params) {
        String eventName = "Analytics " + name;
        DebugHandler.LogAppMetrica(activity, eventName, params);
    }

    /**
     * Single-parameter overload that wraps the key and value into a fresh one-entry map.
     */
    public static void Send(Activity activity, String name, String key, String value) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(key, value);
        String eventName = "Analytics " + name;
        DebugHandler.LogAppMetrica(activity, eventName, params);
    }

    /**
     * The same prefix rule applies here. Category and action are passed through unchanged.
     */
    public static void SendComplexEvent(Activity activity, String name, String category, String action, HashMap<String, Object> params) {
        String eventName = "Analytics " + name;
        DebugHandler.LogAppMetricaComplexEvent(activity, eventName, category, action, params);
    }

    /**
     * Overload for callers that only have a Context. It sends the event with no parameters.
     */
    public static void Send(Context context, String name) {
        String eventName = "Analytics " + name;
        DebugHandler.LogAppMetrica(context, eventName);
    }

    /**
     * Sends googleMail, userMail and userType from AppData as custom string attributes.
     * AppData.instance is read at call time, so call this after those fields change.
     */
    public static void UpdateUser(Context context) {
        UserProfile profile = UserProfile.newBuilder()
                .apply(Attribute.customString("googleMail").withValue(AppData.instance.googleMail))
                .apply(Attribute.customString("userMail").withValue(AppData.instance.userMail))
                .apply(Attribute.customString("userType").withValue(AppData.instance.userType))
                .build();
        // The profile ID is this context's AppMetrica UUID. It is set before the profile is
        // reported so the attributes go to that ID.
        AppMetrica.setUserProfileID(AppMetrica.getUuid(context));
        AppMetrica.reportUserProfile(profile);
    }
}
