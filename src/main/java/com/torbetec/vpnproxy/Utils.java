package com.torbetec.vpnproxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torbetec.vpnproxy.databinding.QrShowViewBinding;

import org.json.JSONArray;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import callbacks.ListCallback;

/**
 * Static helpers shared by the screens. Every Prefs* method works on the "app_values"
 * preferences, the same file the screens also open directly.
 */
public class Utils {
    public static final String PREFS_NAME = "app_values";
    /**
     * Where SaveRoutingRulesets and SetCustomRulesetsEnabled keep the rules for the VPN core: a
     * JSON array of rule texts such as "domain:example.com", and whether the rules apply.
     */
    public static final String ROUTING_RULESETS_KEY = "routing_rulesets";
    public static final String ROUTING_RULESETS_ENABLED_KEY = "routing_rulesets_enabled";
    private static final int QR_SIZE = 512;
    /** The date text the backend sends for a tariff's end, read as UTC. */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    //
    // Preferences
    //

    private static SharedPreferences Prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String PrefsGetString(Context context, String key) {
        return Prefs(context).getString(key, "");
    }

    public static void PrefsPutString(Context context, String key, String value) {
        Prefs(context).edit().putString(key, value).apply();
    }

    public static int PrefsGetInt(Context context, String key, int defaultValue) {
        return Prefs(context).getInt(key, defaultValue);
    }

    public static void PrefsPutInt(Context context, String key, int value) {
        Prefs(context).edit().putInt(key, value).apply();
    }

    public static long PrefsGetLong(Context context, String key) {
        return Prefs(context).getLong(key, 0);
    }

    public static void PrefsPutLong(Context context, String key, long value) {
        Prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean PrefsGetBoolean(Context context, String key) {
        return PrefsGetBoolean(context, key, false);
    }

    public static boolean PrefsGetBoolean(Context context, String key, boolean defaultValue) {
        return Prefs(context).getBoolean(key, defaultValue);
    }

    public static void PrefsPutBoolean(Context context, String key, boolean value) {
        Prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void PrefsRemoveKey(Context context, String key) {
        Prefs(context).edit().remove(key).apply();
    }

    //
    // Texts
    //

    /**
     * AppData's string fields default to the text "null", and a Bundle restore can make them real
     * nulls, so null, "" and "null" all count as no value.
     */
    public static boolean IsStringNull(String value) {
        return value == null || value.isEmpty() || value.equals("null");
    }

    public static boolean IsValidEmail(String email) {
        return !IsStringNull(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The host of a link without "www.", e.g. "https://www.site.example/about" gives
     * "site.example". Text that is not a link is returned as it is.
     */
    public static String ExtractDomain(String link) {
        String host = Uri.parse(link).getHost();
        if (IsStringNull(host))
            return link;
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    /**
     * Shows text and turns each key of links found in it into a link that opens the key's value.
     * A key that the text does not hold is skipped.
     */
    public static void ApplyLinksToTextView(TextView textView, Activity activity, String text, Map<String, String> links) {
        SpannableString spannable = new SpannableString(text);
        for (Map.Entry<String, String> link : links.entrySet()) {
            int start = IsStringNull(link.getKey()) ? -1 : text.indexOf(link.getKey());
            if (start < 0)
                continue;
            String url = link.getValue();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    OpenLink(activity, url);
                }
            }, start, start + link.getKey().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Puts the icon, centred on the text line, in front of the text.
     */
    public static void SetTextWithIcon(TextView textView, String text, Drawable icon) {
        SpannableString spannable = new SpannableString("  " + text);
        spannable.setSpan(new CenteredImageSpan(icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    private static void OpenLink(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            DebugHandler.LogAppMetrica(activity, "OpenLink Error", "Error", ex.toString());
        }
    }

    //
    // Dates and durations
    //

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static Locale GetLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return configuration.getLocales().get(0);
        return configuration.locale;
    }

    /**
     * Whole hours east of UTC now, e.g. 3 for Moscow and -5 for New York in winter.
     */
    public static int GetUserTimeZoneOffsetInHours() {
        return (int) TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().getOffset(getCurrentTime()));
    }

    /**
     * Reads a date text of DATE_PATTERN. Text that it does not read gives the current time, so
     * callers always have a date to show.
     */
    public static Date StringToDate(String text) {
        Date date = ParseDate(text);
        return date != null ? date : new Date(getCurrentTime());
    }

    private static Date ParseDate(String text) {
        if (IsStringNull(text))
            return null;
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Time left on the user's tariff: whole days ("3 days", with the remaining hours too when
     * withHours), or hours when less than a day is left. "" when no end date is known or the end
     * has passed.
     */
    public static String DaysToEnd(Context context, boolean withHours) {
        Date end = ParseDate(AppData.instance.userTariffExpired);
        if (end == null)
            return "";
        long leftMs = end.getTime() - getCurrentTime();
        if (leftMs <= 0)
            return "";
        long days = TimeUnit.MILLISECONDS.toDays(leftMs);
        long hours = TimeUnit.MILLISECONDS.toHours(leftMs) % 24;
        if (days == 0)
            return HoursText(context, Math.max(1, hours));
        if (withHours && hours > 0)
            return DaysText(context, days) + " " + HoursText(context, hours);
        return DaysText(context, days);
    }

    /**
     * A tariff length in hours as text: 72 gives "3 days", 30 gives "1 day 6 hours". "" for no
     * length (the backend's -1).
     */
    public static String GetConvertedExpireTime(Context context, int hours) {
        if (hours <= 0)
            return "";
        long days = hours / 24;
        long rest = hours % 24;
        if (days == 0)
            return HoursText(context, rest);
        return rest == 0 ? DaysText(context, days) : DaysText(context, days) + " " + HoursText(context, rest);
    }

    /**
     * A countdown of seconds as text: days and hours in words, then minutes, e.g. "1 day 2 hours
     * 5 min". Seconds are added when withSeconds or when less than a minute is left.
     */
    public static String GetDateString(Context context, int seconds, boolean withSeconds) {
        long left = Math.max(0, seconds);
        long days = TimeUnit.SECONDS.toDays(left);
        long hours = TimeUnit.SECONDS.toHours(left) % 24;
        long minutes = TimeUnit.SECONDS.toMinutes(left) % 60;
        StringBuilder text = new StringBuilder();
        if (days > 0)
            text.append(DaysText(context, days)).append(" ");
        if (days > 0 || hours > 0)
            text.append(HoursText(context, hours)).append(" ");
        text.append(minutes).append(context.getString(AppResources.string.global_minutes_short_with_space));
        if (withSeconds || left < 60)
            text.append(" ").append(left % 60).append(context.getString(AppResources.string.global_seconds_short_with_space));
        return text.toString();
    }

    /**
     * Milliseconds as "h:mm:ss.SSS", e.g. 3725250 gives "1:02:05.250".
     */
    public static String GetDurationString(long ms) {
        return GetDurationLongSecondsString(ms / 1000) + String.format(Locale.US, ".%03d", Math.abs(ms % 1000));
    }

    /**
     * Seconds as "h:mm:ss", e.g. 3725 gives "1:02:05". Hours go past 24.
     */
    public static String GetDurationLongSecondsString(long seconds) {
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, Math.abs(seconds / 60 % 60), Math.abs(seconds % 60));
    }

    private static String DaysText(Context context, long days) {
        return CountText(context, days, AppResources.string.global_day_one, AppResources.string.global_day_couple, AppResources.string.global_day_some);
    }

    private static String HoursText(Context context, long hours) {
        return CountText(context, hours, AppResources.string.global_hour_one, AppResources.string.global_hour_couple, AppResources.string.global_hour_some);
    }

    /**
     * A number with the word form Russian uses after it: one for 1, 21, 31...; couple for 2-4,
     * 22-24...; some for the rest, 11-14 included.
     */
    private static String CountText(Context context, long count, int oneId, int coupleId, int someId) {
        long lastTwo = count % 100;
        long last = count % 10;
        int id = someId;
        if (last == 1 && lastTwo != 11)
            id = oneId;
        else if (last >= 2 && last <= 4 && (lastTwo < 12 || lastTwo > 14))
            id = coupleId;
        return count + " " + context.getString(id);
    }

    /**
     * AppData.connectionStatus as a word for analytics.
     */
    public static String GetStatusString() {
        switch (AppData.instance.connectionStatus) {
            case AppData.NONE:
                return "none";
            case AppData.DISCONNECT:
                return "disconnect";
            case AppData.INTERNET_CHECK:
                return "internet_check";
            case AppData.CERT_LOADING:
                return "cert_loading";
            case AppData.VPN_CONNECTION:
                return "vpn_connection";
            case AppData.VPN_CONNECTED:
                return "vpn_connected";
            default:
                return String.valueOf(AppData.instance.connectionStatus);
        }
    }

    //
    // Tariffs
    //

    /**
     * The tariff of tariffsList with this name, or null.
     */
    public static Tariff GetTariff(String name) {
        for (Tariff tariff : AppData.instance.tariffsList) {
            if (tariff.name != null && tariff.name.equals(name))
                return tariff;
        }
        return null;
    }

    /**
     * The tariff named by userTariffName. When the list has no such tariff, the default tariff
     * stands in, and with no tariffs at all a default tariff of that name, so the result is never
     * null.
     */
    public static Tariff GetUserTariff() {
        Tariff tariff = GetTariff(AppData.instance.userTariffName);
        if (tariff != null)
            return tariff;
        for (Tariff next : AppData.instance.tariffsList) {
            if (next.is_default)
                return next;
        }
        Tariff empty = new Tariff();
        empty.name = IsStringNull(AppData.instance.userTariffName) ? "free" : AppData.instance.userTariffName;
        empty.label_ru = empty.name;
        empty.servers_info = "";
        empty.price_info = "";
        empty.expire_hours = -1;
        empty.is_default = true;
        return empty;
    }

    //
    // Routing
    //

    /**
     * The server's rules without those in "removed_links", then the rules the user added
     * ("added_links", in text order). Each rule appears once.
     */
    public static List<Routing> GetRoutingList(Context context) {
        SharedPreferences prefs = Prefs(context);
        Set<String> removed = prefs.getStringSet("removed_links", new HashSet<>());
        List<String> added = new ArrayList<>(prefs.getStringSet("added_links", new HashSet<>()));
        Collections.sort(added);

        List<Routing> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Routing routing : AppData.instance.routingList) {
            if (routing.link != null && !removed.contains(routing.link) && seen.add(routing.link))
                result.add(routing);
        }
        for (String link : added) {
            if (seen.add(link)) {
                Routing routing = new Routing();
                routing.link = link;
                result.add(routing);
            }
        }
        return result;
    }

    /**
     * Stores the current routing list where the VPN service reads it (ROUTING_RULESETS_KEY).
     */
    public static void SaveRoutingRulesets(Context context) {
        JSONArray rules = new JSONArray();
        for (Routing routing : GetRoutingList(context))
            rules.put(routing.link);
        PrefsPutString(context, ROUTING_RULESETS_KEY, rules.toString());
    }

    public static void SetCustomRulesetsEnabled(boolean enabled) {
        PrefsPutBoolean(App.application, ROUTING_RULESETS_ENABLED_KEY, enabled);
    }

    //
    // Images
    //

    /**
     * Flag drawable icon_flag_<code>; "auto" shows icon_auto, an unknown code icon_flag_xx.
     */
    public static void SetFlagImage(ImageView imageView, String countryAlphaCode) {
        Context context = imageView.getContext();
        int id = AppResources.drawable.icon_flag_xx;
        if ("auto".equals(countryAlphaCode)) {
            id = AppResources.drawable.icon_auto;
        } else if (!IsStringNull(countryAlphaCode)) {
            int found = context.getResources().getIdentifier("icon_flag_" + countryAlphaCode.toLowerCase(Locale.US), "drawable", context.getPackageName());
            if (found != 0)
                id = found;
        }
        imageView.setImageResource(id);
    }

    /**
     * Quality 1 to 4 shows that many bars (higher values show 4). Zero or less, as for an unknown
     * server, hides the image.
     */
    public static void SetServerQualityImage(ImageView imageView, int quality) {
        if (quality <= 0) {
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        int[] ids = {AppResources.drawable.icon_server_quality_1, AppResources.drawable.icon_server_quality_2,
                AppResources.drawable.icon_server_quality_3, AppResources.drawable.icon_server_quality_4};
        imageView.setImageResource(ids[Math.min(quality, 4) - 1]);
        imageView.setVisibility(View.VISIBLE);
    }

    //
    // QR code
    //

    /**
     * Shows the link as a QR code in a dialog with the title under it. Used on TV, where a
     * payment page cannot be opened in a browser.
     */
    public static void showQrCode(Activity activity, String link, String title) {
        try {
            ProcessBitmap(null, activity, MakeQrBitmap(link), title, link);
        } catch (WriterException ex) {
            DebugHandler.LogAppMetrica(activity, "showQrCode Error", "Error", ex.toString());
        }
    }

    /**
     * Same as showQrCode with the code drawn on a worker thread. The dialog shows on the main
     * thread, then onDone runs.
     */
    public static void showQrCodeAsync(Activity activity, String link, String title, Runnable onDone) {
        Handler handler = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(new DeferredCall(link, handler, onDone, activity, title));
    }

    /**
     * Worker half of showQrCodeAsync: draws the code and hands it to the main thread. A failure
     * is logged and onDone still runs, so the caller's loader is hidden.
     */
    public static void ProcessWithHandler(String link, Handler handler, Runnable onDone, Activity activity, String title) {
        try {
            handler.post(new DeferredCall(onDone, activity, MakeQrBitmap(link), title, link));
        } catch (WriterException ex) {
            DebugHandler.LogAppMetrica(activity, "showQrCodeAsync Error", "Error", ex.toString());
            if (onDone != null)
                handler.post(onDone);
        }
    }

    /**
     * Shows the QR dialog: close dismisses it, the link button opens the link where a browser
     * exists. onDone may be null.
     */
    public static void ProcessBitmap(Runnable onDone, Activity activity, Bitmap qrBitmap, String title, String link) {
        if (!activity.isFinishing()) {
            QrShowViewBinding binding = QrShowViewBinding.inflate(LayoutInflater.from(activity));
            binding.qrShowView.setImageBitmap(qrBitmap);
            binding.qrShowViewLabel.setText(title);
            new AlertDialog.Builder(activity)
                    .setTitle(AppResources.string.global_qr_title)
                    .setView(binding.getRoot())
                    .setPositiveButton(AppResources.string.global_close, new DialogClickRelay())
                    .setNeutralButton(AppResources.string.global_qr_link, new DialogClickListener(activity, link))
                    .show();
        }
        if (onDone != null)
            onDone.run();
    }

    private static Bitmap MakeQrBitmap(String link) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++)
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The QR dialog's link button: opens link and closes the dialog.
     */
    public static void onDialogButtonClick(String link, Activity activity, DialogInterface dialog, int id) {
        dialog.dismiss();
        OpenLink(activity, link);
    }

    public static void onDialogButtonClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Hands a list to a callback that waits for it (ActionRunnable's list kind).
     */
    public static void deliverList(List list, ListCallback callback) {
        callback.onList(list);
    }

    //
    // Sharing and install referrer
    //

    /**
     * Opens the share sheet with the app's store link. A signed-in user's referrer code rides in
     * the link's referrer parameter, which fetchInstallReferrer reads back on the friend's device.
     */
    public static void Share(Activity activity) {
        String link = activity.getString(AppResources.string.global_app_link) + activity.getPackageName();
        if (!IsStringNull(AppData.instance.referrerCode))
            link += "&referrer=" + Uri.encode(AppData.instance.referrerCode);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(AppResources.string.global_share_text) + " " + link);
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException ex) {
            DebugHandler.LogAppMetrica(activity, "Share Error", "Error", ex.toString());
        }
    }

    /**
     * Asks Google Play once for the referrer the app was installed with; InstallReferrerListener
     * keeps an inviter's code in the "referrer" preference. Also notes the installer package.
     */
    public static void fetchInstallReferrer(Activity activity) {
        try {
            AppData.instance.installerName = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
        } catch (IllegalArgumentException ignored) {
        }
        if (!IsStringNull(PrefsGetString(activity, AppData.REFERRER_KEY)))
            return;
        try {
            InstallReferrerClient client = InstallReferrerClient.newBuilder(activity).build();
            client.startConnection(new InstallReferrerListener(client, activity.getApplicationContext()));
        } catch (RuntimeException ex) {
            DebugHandler.LogAppMetrica(activity, "fetchInstallReferrer Error", "Error", ex.toString());
        }
    }

    //
    // Device
    //

    public static boolean IsTV(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * A TV older than Android 7. Such TVs skip the internet check and draw the QR code at once.
     */
    public static boolean isBadTV() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N && IsTV(App.application);
    }

    /**
     * "tv", "tablet" (smallest width 600 dp and more) or "phone", sent with the server request.
     */
    public static String GetFormFactor(Context context) {
        if (IsTV(context))
            return "tv";
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
    }

    /**
     * A new random id; App keeps it in its preferences.
     */
    public static String GetDeviceId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Android's per-device id, or a random one where the system gives none.
     */
    public static String GetSecureDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return IsStringNull(id) ? GetDeviceId() : id;
    }

    /**
     * Sets the VPN notification's channel (AppData.CHANNEL_ID) up, on Android 8 and later.
     */
    public static void createNotificationChannel(NotificationManager manager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || manager == null)
            return;
        String name = App.application.getString(AppResources.string.global_vpn_notification_name);
        manager.createNotificationChannel(new NotificationChannel(AppData.CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW));
    }

    /**
     * True inside GBox, the container that runs Google apps on phones without them: the app's
     * data then lives under GBox's directory.
     */
    public static boolean isRunningInGBox(Context context) {
        String dataDir = context.getApplicationInfo().dataDir;
        return dataDir != null && dataDir.toLowerCase(Locale.US).contains("gbox");
    }

    /**
     * Notes the device's first non-loopback IPv4 address in AppData.publicIpAddress for analytics.
     */
    public static void SetupIpAddress(Activity activity) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        AppData.instance.publicIpAddress = address.getHostAddress();
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            DebugHandler.LogAppMetrica(activity, "SetupIpAddress Error", "Error", ex.toString());
        }
    }

    //
    // Screen and keyboard
    //

    /**
     * Pads the content by the status and navigation bars where the window draws under them.
     */
    public static void FixScreenOffsets(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null)
            return;
        content.setOnApplyWindowInsetsListener((view, insets) -> {
            view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return insets;
        });
        content.requestApplyInsets();
    }

    public static void HideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        HideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void HideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void ShowKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    //
    // Network
    //

    public static boolean IsInternetExist(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True while any VPN, this app's or another's, carries a network.
     */
    public static boolean isVpnActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                return true;
        }
        return false;
    }
}
