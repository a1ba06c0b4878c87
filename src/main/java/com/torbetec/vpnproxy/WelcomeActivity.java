/*
 * Drives the app's launch sequence and then opens MainActivity. StartConnections shows the privacy
 * dialog until acceptance is stored. ContinueConnection then decides whether a Google sign-in
 * prompt is needed, OnGoogleConnected authorizes with the server, OnAuthComplete asks for
 * notification permission, and OnNotificationAsked loads the server list before
 * ServerConnectionComplete schedules ToMainActivity. Steps are chained through
 * WelcomeActionRunnable instances handed to ServerConnection, GoogleConnection and Handler.
 * Failures either continue on cached AppData or retry after a growing delay, and SetStatus keeps a
 * status trail that onStop reports if the user leaves before the launch finishes.
 */
package com.torbetec.vpnproxy;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Locale;

public class WelcomeActivity extends Activity {

    /**
     * Base retry step in milliseconds, the unit Handler.postDelayed uses; every retry delay is a
     * whole multiple of it, from 5 s to 100 s.
     */
    private static final int RETRY_DELAY = 5 * 1000;
    /**
     * Request code for the notification prompt; onRequestPermissionsResult acts only on this
     * value.
     */
    private static final int RC_NOTIFICATION = 8001;
    /**
     * Kept so OnPrivacyAccepted and onDestroy can dismiss the privacy popup; null before it is
     * shown and after acceptance.
     */
    private Dialog privacyDialog;
    /**
     * Set true only in ToMainActivity; while it is false, onStop reports the unfinished launch to
     * analytics.
     */
    private boolean isLaunchComplete = false;
    /**
     * Time SetStatus last ran, which onStop uses to measure time spent in the last status; it
     * stays 0 until SetStatus first runs.
     */
    private long status_start_time = 0;
    private long launch_start_time = 0;
    /**
     * Comma-separated trail of statuses sent with LaunchStop_v2, for example "start_connections,
     * privacy_request, privacy_accepted".
     */
    private String launch_log = "";
    private String launchLastStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // установка ориентации интерфейса Ландшафт или Портрет
        if (Utils.IsTV(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The install referrer is fetched only on non-TV devices, which are also the ones
            // locked to portrait.
            Utils.fetchInstallReferrer(this);
        }

        // инициализация
        AppData.instance.RestoreFromBundle(savedInstanceState);
        // Zeroed after the bundle restore above, so a restored try count is discarded and retry
        // delays restart at 5 s.
        AppData.instance.launchTries = 0;
        launchLastStatus = "on_create";
        launch_log = "on_create";
        launch_start_time = Utils.getCurrentTime();
        isLaunchComplete = false;
        OnCreateSetup();

        // начало событий запуска
        Analytics.Send(this, "LaunchStart");
    }

    @Override
    public void onResume() {
        super.onResume();

        // проверка настроек
        TextView statusTextView = findViewById(R.id.welcome_status_textview);
        // A missing status view means the layout is not set, so it is inflated again before
        // ServerConnectionProgress needs it.
        if (statusTextView == null)
            OnCreateSetup();

        // Начинаем процесс запуска
        SetStatus("on_resume");
        Handler handler = new Handler();
        // The no-argument Handler binds to the main thread's looper here. Action 0 is the same
        // action the failure paths post for a retry, and it is posted again on every resume.
        handler.postDelayed(new WelcomeActionRunnable(this, 0), 100);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // сохраняем данные в бандл
        AppData.instance.SaveToBundle(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // получаем данные из бандла
        AppData.instance.RestoreFromBundle(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

        // убираем статус на запуск подключения
        AppData.instance.isInConnectionNow = false;
    }

    @Override
    public void onStop() {
        super.onStop();

        // убираем статус на запуск подключения
        AppData.instance.isInConnectionNow = false;

        // выход если процесс запуска уже закончен
        if (isLaunchComplete)
            return;

        // событие из за которого не удалось запустить подключение
        long trackingTime = Utils.getCurrentTime();
        // Durations are in Utils.getCurrentTime units. For example, a launch started at 1000, last
        // status set at 4000 and stopped at 9000 reports 5000 for the status and 8000 for the
        // launch, each formatted by Utils.GetDurationString.
        long logStatusDuration = trackingTime - status_start_time;
        long logLaunchDuration = trackingTime - launch_start_time;
        HashMap<String, Object> params = new HashMap<>();
        params.put("launch_tries", AppData.instance.launchTries);
        params.put("launch_last_status", launchLastStatus);
        params.put("launch_status_duration", Utils.GetDurationString(logStatusDuration));
        params.put("launch_duration", Utils.GetDurationString(logLaunchDuration));
        params.put("launch_logs", launch_log);
        Analytics.Send(this, "LaunchStop_v2", params);
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        if ((privacyDialog != null) && (privacyDialog.isShowing()))
            privacyDialog.dismiss();

        // убираем статус на запуск подключения
        AppData.instance.isInConnectionNow = false;

        // стандартная обработка
        super.onDestroy();
    }

    //
    // обработка событий Google аутентификации
    //

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The sign-in result is handed on with WelcomeActionRunnable action 4, the same one
        // GoogleConnection gives ConnectToGoogle, so both sign-in paths end in one callback.
        super.onActivityResult(requestCode, resultCode, data);

        // вызываем обработчик в ядре
        GoogleConnection.OnActivityResult(this, requestCode, data, new WelcomeActionRunnable(this, 4));
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The launch continues through OnNotificationAsked whether the permission was granted or
        // denied; grantResults is not checked.
        switch (requestCode) {
            case RC_NOTIFICATION:
                OnNotificationAsked();
                break;
        }
    }

    //
    // Внутренние функции
    //

    private void OnCreateSetup() {
        // Устанавливаем основной интерфейс
        setContentView(R.layout.activity_welcome);

        // Обработка отступов под status bar
        Utils.FixScreenOffsets(this);
    }

    /**
     * Appends ", " and the status to launch_log, so "on_create" becomes "on_create, on_resume";
     * the log is shortened only where StartConnections reassigns it, and the status timer restarts
     * on every call.
     */
    private void SetStatus(String status) {
        // запоминаем время начала текущего статуса
        status_start_time = Utils.getCurrentTime();
        // добавляем строку в лог
        launch_log = launch_log + ", " + status;
        // текущий статус запуска
        launchLastStatus = status;
    }

    /**
     * The launch stops here and resumes only through OnPrivacyAccepted when the accept button is
     * clicked.
     */
    private void ShowPrivacyScreen() {
        // показываем экран приватности
        SetStatus("privacy_request");
        Analytics.Send(this, "PrivacyShown");

        // получаем представление
        View popupView = LayoutInflater.from(this).inflate(R.layout.privacy_view, null);

        // вешаем обработчики
        Button done_button = popupView.findViewById(R.id.privacy_accept_button);
        // ViewClickListener action 4 reaches onPrivacyAcceptClicked through
        // callPrivacyAcceptClicked.
        done_button.setOnClickListener(new ViewClickListener(4, this));

        // форматируем текст
        TextView welcome_text = popupView.findViewById(R.id.welcome_privacy_text_with_link);
        HashMap<String, String> Links = new HashMap<>();
        // Each link's display text, from string resources, maps to a page on the current domain;
        // Utils.ApplyLinksToTextView gets the full text and this map.
        Links.put(getString(R.string.welcome_activity_privacy5_link), DomainHandler.GetDomain() + "/confidence");
        Links.put(getString(R.string.welcome_activity_privacy5_link2), DomainHandler.GetDomain() + "/agreement");
        Utils.ApplyLinksToTextView(welcome_text, this, getString(R.string.welcome_activity_privacy5), Links);

        // создаем и показываем диалог
        privacyDialog = new Dialog(this);
        privacyDialog.setContentView(popupView);
        Window window = privacyDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        privacyDialog.show();
    }

    private void onPrivacyAcceptClicked(View view) {
        OnPrivacyAccepted();
    }
    /**
     * Stores "true" under "privacy_accepted" in "app_values", the key StartConnections reads, so
     * later launches skip the dialog. This path goes straight to ContinueConnection, so
     * Utils.SetupIpAddress is not called on it.
     */
    private void OnPrivacyAccepted() {
        // продолжаем запуск
        SetStatus("privacy_accepted");
        Analytics.Send(this, "PrivacyAccepted");

        // Запоминаем что "пользователь принял условия"
        SharedPreferences.Editor editor = getSharedPreferences("app_values", MODE_PRIVATE).edit();
        editor.putString("privacy_accepted", "true");
        editor.apply();

        // убираем поп-ап приватности
        if ((privacyDialog != null) && (privacyDialog.isShowing())) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }

        // продолжаем запуск
        ContinueConnection();
    }

    /**
     * Prompts only on Android 13 and later, and only when the permission is neither granted nor in
     * the rationale state; it then waits for onRequestPermissionsResult. Every other case, an
     * exception included, continues to OnNotificationAsked immediately.
     */
    private void AskNotification() {
        // просим разрешение на всплывающие уведомления
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                boolean notificationAllowed = (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);

                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);

                if (!notificationAllowed && !showRationale) {
                    SetStatus("ask_notification");
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, RC_NOTIFICATION);
                    return;
                }
            }
        } catch (Exception ex) {
            DebugHandler.LogAppMetrica(this, "WA1 Error", "Error", ex.toString());
        }
        // разрешение не требуется запрашивать, продолжаем
        OnNotificationAsked();
    }
    /**
     * Action 5 is the success callback here and also the first callback OnGoogleConnected gives
     * AuthUserFromPrefs.
     */
    private void OnNotificationAsked() {
        // загрузка данных
        SetStatus("app_data_loading");

        // Пытаемся получить список серверов
        ServerConnection.GetServers(this,
                new WelcomeActionRunnable(this, 5),
                new WelcomeActionRunnable(this, 1),
                new WelcomeActionRunnable(this, 2));
    }

    private void ContinueConnection() {
        // Both auth flags are cleared before every sign-in pass, so state from an earlier attempt
        // does not carry into this one.
        AppData.instance.isEnableAuthOnOpenMainActivity = false;
        AppData.instance.isAuthComplete = false;
        GoogleConnection();
    }
    /**
     * Goes straight to OnGoogleConnected when a user is stored, when a Google error was seen this
     * session or saved in prefs, or when the user signed out. The checks run in that order and the
     * first match wins; only otherwise is the Google prompt shown.
     */
    private void GoogleConnection() {
        // проверяем авторизованность в Google
        if (ServerConnection.IsAnyUserInPrefs(this)) {
            OnGoogleConnected();
            return;
        }

        if (AppData.instance.isGoogleConnectionError) {
            OnGoogleConnected();
            return;
        }

        boolean isGoogleConnectionError = Utils.PrefsGetBoolean(this, "googleConnectionError", false);
        if (isGoogleConnectionError) {
            OnGoogleConnected();
            return;
        }

        if (ServerConnection.IsUserSignedOut(this)) {
            OnGoogleConnected();
            return;
        }

        // предложение авторизоваться в Google
        SetStatus("google_auth");
        GoogleConnection.ConnectToGoogle(this, new WelcomeActionRunnable(this, 4));
    }
    /**
     * Server authorization runs on every path out of GoogleConnection, whether or not a Google
     * sign-in happened.
     */
    private void OnGoogleConnected() {
        // подключаемся к аккаунту пользователя
        SetStatus("server_auth");
        ServerConnection.AuthUserFromPrefs(this,
                new WelcomeActionRunnable(this, 5),
                new WelcomeActionRunnable(this, 6),
                new WelcomeActionRunnable(this, 7));
    }
    /**
     * Shows the status text kept in AppData; it needs the welcome layout, which onCreate and
     * onResume make sure is set.
     */
    private void ServerConnectionProgress() {
        // вывод текущего статуса
        String status = AppData.instance.status;
        TextView welcome_status_textview = findViewById(R.id.welcome_status_textview);
        welcome_status_textview.setText(status);
    }
    private void ServerConnectionComplete() {
        // проверяем не запущены ли мы в GBox
        boolean isRunInGBox = Utils.isRunningInGBox(this) && !AppData.instance.isRunningInGBoxEnabled;
        // Rejected when Utils.isRunningInGBox is true and AppData.isRunningInGBoxEnabled is false.
        // The dialog offers WelcomeDialogClickListener actions 1 (APK download) and 2 (exit), and
        // the launch does not continue.
        if (isRunInGBox) {
            Analytics.Send(this, "LaunchRejectByGBox");
            SetStatus("GBox_found");

            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.global_update_title);
                builder.setMessage(R.string.global_gbox_text);
                builder.setPositiveButton(R.string.global_download_apk, new WelcomeDialogClickListener(this, 1));
                builder.setNegativeButton(R.string.global_gbox_negative, new WelcomeDialogClickListener(this, 2));
                builder.show();
            } catch (Exception ex) {
                DebugHandler.LogAppMetrica(this, "showRateDialog Error", "Error", ex.toString());
            }

            // прерываем запуск
            return;
        }

        // переходим в главное меню с небольшой задержкой
        SetStatus("wait_open_main_menu");
        Handler handler = new Handler();
        // Opening MainActivity is deferred 100 ms through a posted WelcomeActionRunnable action 3
        // instead of being called directly.
        handler.postDelayed(new WelcomeActionRunnable(this, 3), 100);
    }
    private void OnAuthComplete() {
        // запрашиваем разрешение на уведомления
        AskNotification();
    }
    /**
     * When cached AppData exists, the launch goes on with it; otherwise the VPN is stopped and the
     * launch retried after a delay.
     */
    private void OnAuthFailed() {
        // проверяем есть ли настройки сервера
        SetStatus("server_auth_failed");
        boolean has_temp_data = AppData.instance.IsAppDataExist();
        if (has_temp_data) {
            ServerConnectionComplete();
            return;
        }

        // останавливаем vpn
        try {
            XRayHandler.stopVpn(this);
        } catch (Exception ex) {
            DebugHandler.LogAppMetrica(this, "WA2 Error", "Error", ex.toString());
        }

        // Считаем время до следующей попытки
        int delay = (Math.max(0, Math.min(AppData.instance.launchTries -1, 19)) * RETRY_DELAY) + (1 * RETRY_DELAY);

        // запускаем повторную попытку запуска через (tries * 5) секунд (но не более 100 секунд)
        Handler handler = new Handler();
        // The delay is RETRY_DELAY times min(launchTries - 1, 19), floored at 0, plus RETRY_DELAY.
        // Tries 0 or 1 give 5000 ms, 3 gives 15000 ms, and 21 or more give 100000 ms.
        handler.postDelayed(new WelcomeActionRunnable(this, 0), delay);
    }
    /**
     * A blocked version shows the update dialog and ends the launch with no retry; otherwise the
     * same cached-data-or-retry path as OnAuthFailed applies.
     */
    private void OnGetServerFailed() {
        // Если приложение не поддерживается, показываем диалог и выходим
        if (AppData.instance.isVersionBlocked) {
            ShowVersionBlocked();
            return;
        }

        // проверяем есть ли настройки сервера
        SetStatus("app_data_loading_failed");
        boolean has_temp_data = AppData.instance.IsAppDataExist();
        if (has_temp_data) {
            ServerConnectionComplete();
            return;
        }

        // останавливаем vpn
        try {
            XRayHandler.stopVpn(this);
        } catch (Exception ex) {
            DebugHandler.LogAppMetrica(this, "WA2 Error", "Error", ex.toString());
        }

        // Считаем время до следующей попытки
        int delay = (Math.max(0, Math.min(AppData.instance.launchTries -1, 19)) * RETRY_DELAY) + (1 * RETRY_DELAY);

        // запускаем повторную попытку запуска через (tries * 5) секунд (но не более 100 секунд)
        Handler handler = new Handler();
        // Same delay rule as in OnAuthFailed.
        handler.postDelayed(new WelcomeActionRunnable(this, 0), delay);
    }
    /**
     * Rejects the call while AppData.isInConnectionNow is set; onPause, onStop and onDestroy clear
     * that flag. Otherwise each call counts one try, which lengthens the next retry delay, and
     * restarts the status log.
     */
    private void StartConnections() {
        // подключение уже идет
        if (AppData.instance.isInConnectionNow) {
            SetStatus("start_connections_reject");
            return;
        }

        // устанавливаем общую переменную
        AppData.instance.launchTries++;
        launch_log = "start_connections";
        launchLastStatus = "start_connections";

        // проверяем принял ли пользователь условия приватности
        SharedPreferences sharedPreferences = getSharedPreferences("app_values", MODE_PRIVATE);
        String privacy_accepted = sharedPreferences.getString("privacy_accepted", "");
        // Any stored value that Utils.IsStringNull does not reject counts as acceptance.
        if (Utils.IsStringNull(privacy_accepted)) {
            ShowPrivacyScreen();
            return;
        }

        // настраиваем IP-адрес
        Utils.SetupIpAddress(this);

        // Начинаем подключение к VPN
        ContinueConnection();
    }

    /**
     * finishAffinity closes this task's activities, and System.exit then ends the process.
     */
    private void onVersionExitClicked(DialogInterface dialogInterface, int position) {
        // выход из приложения
        finishAffinity();
        System.exit(0);
    }
    private void onVersionApkClicked(DialogInterface dialogInterface, int position) {
        // переходим по ссылке на APK
        Analytics.Send(this, "LaunchRejectByVersionSuccessAPK");
        String domain = DomainHandler.GetDomain();
        // getString with a format argument puts the current domain into the APK link resource;
        // onGBoxDownloadClicked builds the same URI with String.format.
        Uri uri = Uri.parse(getString(R.string.global_apk_link, domain));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void onMarketUpdateClicked(DialogInterface dialog, int position) {
        // переходим по ссылке
        Analytics.Send(this, "LaunchRejectByVersionSuccessGooglePlay");
        try {
            // Tries the market: URI first; when no app handles it, ActivityNotFoundException falls
            // back to a web link built from R.string.global_app_link and the package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.global_app_link) + getPackageName())));
        }
    }

    /**
     * Positive button action 3 opens the store, negative action 4 downloads the APK, and neutral
     * action 0 exits; none of them resumes the launch.
     */
    private void ShowVersionBlocked() {
        // Пишем в лог
        Analytics.Send(this, "LaunchRejectByVersion");
        SetStatus("old_version_found");

        // показываем информацию о том что подключение невозможно
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.global_update_title);
            builder.setPositiveButton(R.string.global_update_google_play, new WelcomeDialogClickListener(this, 3));
            builder.setNegativeButton(R.string.global_download_apk, new WelcomeDialogClickListener(this, 4));
            builder.setNeutralButton(R.string.global_gbox_negative, new WelcomeDialogClickListener(this, 0));
            // A failure to build or show the dialog is only logged, and no retry is scheduled.
            builder.show();
        } catch (Exception ex) {
            DebugHandler.LogAppMetrica(this, "showRateDialog Error", "Error", ex.toString());
        }
    }

    private void onGBoxDownloadClicked(DialogInterface dialogInterface, int position) {
        // переходим по ссылке на APK
        Analytics.Send(this, "LaunchRejectByGBoxSuccess");
        String domain = DomainHandler.GetDomain();
        Uri uri = Uri.parse(String.format(getString(R.string.global_apk_link), domain));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void onGBoxExitClicked(DialogInterface dialogInterface, int position) {
        // выход из приложения
        finishAffinity();
        System.exit(0);
    }

    /**
     * Marks the launch complete first, so onStop, which runs once MainActivity covers this screen,
     * sends no LaunchStop_v2. Analytics values are read before launchTries is reset to 0.
     */
    private void ToMainActivity() {
        // завершаем процесс запуска
        isLaunchComplete = true;
        SetStatus("open_main_menu");

        // пишем в лог (достаем настройки ДО перехода на главную)
        Locale locale = Utils.GetLocale(this);
        long duration = Utils.getCurrentTime() - launch_start_time;
        HashMap<String, Object> params = new HashMap<>();
        params.put("installerName", AppData.instance.installerName);
        params.put("launchTries", AppData.instance.launchTries);
        params.put("locale", locale.toString());
        params.put("domain", DomainHandler.GetApiName());
        params.put("launch_duration", Utils.GetDurationString(duration));
        Analytics.Send(this, "LaunchComplete", params);

        // сбрасываем переменную
        AppData.instance.launchTries = 0;

        // Переходим в основной интерфейс
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task and clears activities above it;
        // AppData travels along as extras from ToBundle.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtras(AppData.instance.ToBundle());
        startActivity(intent);
    }

    //
    // точки входа для слушателей и отложенных задач
    //

    public static void callGBoxDownloadClicked(WelcomeActivity activity, DialogInterface dialog, int which) {
        // Each static entry point here forwards its arguments unchanged to one private method, so
        // listener classes such as WelcomeDialogClickListener can reach it.
        activity.onGBoxDownloadClicked(dialog, which);
    }

    public static void runToMainActivity(WelcomeActivity activity) {
        activity.ToMainActivity();
    }

    public static void runStartConnections(WelcomeActivity activity) {
        activity.StartConnections();
    }

    public static void runAuthComplete(WelcomeActivity activity) {
        activity.OnAuthComplete();
    }

    public static void runGoogleConnected(WelcomeActivity activity) {
        activity.OnGoogleConnected();
    }

    public static void runAuthFailed(WelcomeActivity activity) {
        activity.OnAuthFailed();
    }

    public static void callMarketUpdateClicked(WelcomeActivity activity, DialogInterface dialog, int which) {
        activity.onMarketUpdateClicked(dialog, which);
    }

    public static void runServerConnectionProgress(WelcomeActivity activity) {
        activity.ServerConnectionProgress();
    }

    public static void runGetServerFailed(WelcomeActivity activity) {
        activity.OnGetServerFailed();
    }

    public static void callPrivacyAcceptClicked(WelcomeActivity activity, View view) {
        activity.onPrivacyAcceptClicked(view);
    }

    public static void callVersionExitClicked(WelcomeActivity activity, DialogInterface dialog, int which) {
        activity.onVersionExitClicked(dialog, which);
    }

    public static void callVersionApkClicked(WelcomeActivity activity, DialogInterface dialog, int which) {
        activity.onVersionApkClicked(dialog, which);
    }

    public static void callGBoxExitClicked(WelcomeActivity activity, DialogInterface dialog, int which) {
        activity.onGBoxExitClicked(dialog, which);
    }

    public static void runServerConnectionComplete(WelcomeActivity activity) {
        activity.ServerConnectionComplete();
    }
}
