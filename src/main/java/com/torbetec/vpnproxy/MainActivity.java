/*
 * Drives the main VPN screen around one connect button, using a connection status kept in the
 * shared AppData.instance. A click moves that status through CERT_LOADING to VPN_CONNECTION and,
 * via XRayHandler, to VPN_CONNECTED, or back to DISCONNECT. Connecting reuses the stored cert if
 * it is younger than cert_expire_hours and fetches a new one otherwise. A CountDownTimer gives
 * each attempt TIME_TO_ABORT milliseconds, and a CheckThread wakes every second and posts work to
 * the UI thread; its runUiCheck applies a pending abort and calls updateConnectButton, which
 * redraws the views when the status changes. AppData is saved to and restored from the
 * instance-state bundle, and when app data is missing the user is sent to WelcomeActivity before
 * any layout is set.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.HashMap;

public class MainActivity extends Activity {
    /**
     * Status seen on the previous updateConnectButton call. The views are rebuilt only when the
     * shared status differs from it, so resetting it to 0 forces a redraw for any other status.
     */
    private int last_connection_status = 0;
    /**
     * Gates onConnectClick. connect clears it; it is set again near the end of the timer, on
     * reaching VPN_CONNECTED, on a cancelled activity result, by setup, and by a click made while
     * in DISCONNECT.
     */
    private boolean isEnableConnectButton = false;
    /**
     * Guards the start and stop animation methods, so repeated calls during a status neither
     * restart nor re-fade the animation.
     */
    private boolean isConnectAnimationActive = false;
    /**
     * Gives a connect attempt TIME_TO_ABORT ms and ticks once per second. onFinish is empty, so
     * every decision, including giving up, happens in onConnectionTimerTick.
     */
    private final CountDownTimer ConnectionTimer = new CountDownTimer(AppData.TIME_TO_ABORT, 1000) {
        public void onTick(long millisUntilFinished) {
            onConnectionTimerTick(millisUntilFinished);
        }

        public void onFinish() {
        }
    };
    /**
     * The current CheckThread. startBackgroundConnectionCheck interrupts the old one before
     * replacing it.
     */
    Thread thread;
    /**
     * Wall time of the latest CheckThread tick, or of its start. onResumeTasks restarts the thread
     * when this is more than 5 s old.
     */
    long threadTickTime;

    /**
     * Called when a CheckThread tick finds AppData.abortConnection set. The flag is cleared first
     * so the next one-second tick does not repeat the abort. Nothing is stopped unless the status
     * is VPN_CONNECTED.
     */
    final void abortConnection() {
        AppData.abortConnection = false;
        if (AppData.instance.connectionStatus == AppData.VPN_CONNECTED) {
            try {
                stop_vpn();
                // The timer cancel has its own try, so a failure there is logged apart from a
                // failure in stop_vpn.
                try {
                    ConnectionTimer.cancel();
                } catch (Exception exception) {
                    DebugHandler.LogAppMetrica(MainActivity.this, "MA6 Error", "Error", exception.toString());
                }
            } catch (Exception exception) {
                DebugHandler.LogAppMetrica(MainActivity.this, "MA7 Error", "Error", exception.toString());
            }
        }
    }

    private void checkOfferWidget() {
        // Only element 0 of offersList is shown, so the list must be non-empty whenever an offer
        // is allowed. A user whose tariff is new never sees the offer.
        if (OfferView.IsCanShowOffer(this) && !AppData.instance.isUserTariffNew) {
            OfferView.SetupOffer(this, AppData.instance.offersList.get(0));
        } else OfferView.HideOfferNow(this);
    }

    /**
     * A new tariff is shown at once. Otherwise, on a return from payment, MainRunnable action 7 is
     * scheduled after 2 s.
     */
    private void checkUserNewTariff() {
        if (AppData.instance.isUserTariffNew) {
            showTariffView();
        } else if (AppData.instance.userIsInPayment) {
            new Handler().postDelayed(new MainRunnable(this, 7), 2000);
        }

        // Cleared every time, so the delayed step runs at most once per return from payment.
        AppData.instance.userIsInPayment = false;
    }

    /**
     * Starts an attempt. The button is locked and the status moves to CERT_LOADING with the
     * preparing text. The abort timer starts before any network work, so a slow cert fetch is also
     * bounded.
     */
    private void connect() {
        try {
            isEnableConnectButton = false;
            AppData.instance.connectionStatus = AppData.CERT_LOADING;
            AppData.instance.status = getString(R.string.main_activity_preparing);

            // send analytics request vpn
            Analytics.Send(this, "RequestVPN", "server", AppData.instance.selectedServerCountryAlphaCode);
            // start timer for default disconnect
            ConnectionTimer.start();
            // get cert task
            long certDownloadTime = AppDataPrefs.GetCertDownloadTime();
            long currentTime = Utils.getCurrentTime();
            // Whole hours since the cert was downloaded. For example, 7,200,000 ms gives 2.
            long spentTime = ((currentTime - certDownloadTime) / 1000 / 60 / 60);

            // Reuses the stored cert when one exists and it is no more than cert_expire_hours old.
            // Because spentTime is truncated, an age of 2 h 59 min counts as 2. Otherwise a new
            // cert is fetched, with MainRunnable actions 5 and 6 as its two callbacks.
            if (!Utils.IsStringNull(AppDataPrefs.GetCert()) && spentTime <= AppData.instance.cert_expire_hours) {
                start_vpn_after_ping();
            } else {
                ServerConnection.GetCert(this, new MainRunnable(this, 5), new MainRunnable(this, 6));
            }
        } catch (Exception exception) {
            DebugHandler.LogAppMetrica(MainActivity.this, "MA3 Error", "Error", exception.toString());
        }
    }

    /**
     * Runs for any click outside DISCONNECT, which includes cancelling an attempt that is still
     * loading or connecting.
     */
    private void disconnect() {
        try {
            stop_vpn();
            try {
                ConnectionTimer.cancel();
            } catch (Exception exception1) {
                DebugHandler.LogAppMetrica(MainActivity.this, "MA4.1 Error", "Error", exception1.toString());
            }
        } catch (Exception exception) {
            DebugHandler.LogAppMetrica(MainActivity.this, "MA4 Error", "Error", exception.toString());
        }
    }

    /**
     * Returns the ms elapsed since connectTime, or 0 when no connect time is set. A connectTime
     * later than now is clamped to now, so the result is never negative. For example, connectTime
     * 1,000 and now 4,000 give 3,000, while connectTime 5,000 and now 4,000 give 0.
     */
    private long getDiffInMilliSeconds() {
        long connectTime = AppData.instance.connectTime;
        if (connectTime == 0) return 0;
        long currentTime = Utils.getCurrentTime();

        return currentTime - (currentTime < connectTime ? currentTime : connectTime);
    }

    void authUserFromPrefsTask() {
        ServerConnection.AuthUserFromPrefs(this, new MainRunnable(this, 1), new MainRunnable(this, 2), new MainRunnable(this, 1));
    }

    void dummy() {
        // do nothing
    }

    void onConnectButtonClick(View v) {
        onConnectClick();
    }

    /**
     * Refreshes the server, tariff and tap-bar views, then renews auth and the cert when needed,
     * and finally makes sure the background check is still alive.
     */
    void onResumeTasks() {
        updateServerButton();
        onAuthComplete();
        checkUserNewTariff();
        TapBar.UpdateTapBarNotifies(findViewById(R.id.main_tap_bar_view));

        long timeNow = Utils.getCurrentTime();
        // The first call after the flag has been cleared only sets it and skips the auth request.
        // Later calls re-authenticate while the user is unapproved or in payment.
        if (!AppData.instance.isEnableAuthOnOpenMainActivity) {
            AppData.instance.isEnableAuthOnOpenMainActivity = true;
        } else if (!AppData.instance.userIsApproved || AppData.instance.userIsInPayment) {
            long certDownloadTime;
            ServerConnection.AuthUserFromPrefs(this, new MainRunnable(this, 1), new MainRunnable(this, 2), new MainRunnable(this, 1));

            certDownloadTime = AppDataPrefs.GetCertDownloadTime();
            long spentTime = ((timeNow - certDownloadTime) / 1000 / 60 / 60);

            // Follows the same freshness rule as connect: a cert is fetched only when none is
            // stored or it is older than cert_expire_hours, counted in whole hours.
            if (Utils.IsStringNull(AppDataPrefs.GetCert()) || spentTime > AppData.instance.cert_expire_hours) {
                ServerConnection.GetCert(this, new MainRunnable(this, 1), new MainRunnable(this, 1));
            }
        }

        // A live CheckThread stamps threadTickTime every second, so a gap of more than 5 s means
        // it has stopped. A last tick 7,000 ms ago, for example, triggers a restart.
        if (timeNow - threadTickTime > 5000) {
            startBackgroundConnectionCheck();
        }
    }

    void startXRayService() {
        XRayHandler.sendMsg2Service(getApplication());
    }

    static void stopAnimationView(LottieAnimationView animationView) {
        animationView.pauseAnimation();
    }

    void onTariffViewClick(View v) {
        showTariffView();
    }

    void onAuthComplete() {
        updateTariffView();
        if (AppData.instance.isUserTariffNew) showTariffView();
    }

    /**
     * A locked button is ignored unless the status is DISCONNECT. In that case it is unlocked, so
     * the click still connects. Once the button is enabled, any other status disconnects.
     */
    private void onConnectClick() {
        if (!isEnableConnectButton) {
            if (AppData.instance.connectionStatus != AppData.DISCONNECT)
                return;
            else isEnableConnectButton = true;
        }

        if (AppData.instance.connectionStatus == AppData.DISCONNECT)
            connect();
        else disconnect();
    }

    /**
     * Once connected, the window is cancelled on the next tick. At 5 s left the button is
     * re-enabled so the user can cancel. At 1 s or less an attempt not yet connected is given up.
     */
    private void onConnectionTimerTick(long millisUntilFinished) {
        // The rest of the method still runs on this tick, but the give-up test below excludes
        // VPN_CONNECTED, so a connected session is left alone.
        if (AppData.instance.connectionStatus == AppData.VPN_CONNECTED)
            ConnectionTimer.cancel();
        if (millisUntilFinished <= AppData.TIME_TO_CANCEL) isEnableConnectButton = true;

        // Ticks arrive once a second, so the tick at or below 1000 ms is the last one before the
        // countdown ends. With 800 ms left and the status still CERT_LOADING, for example, the
        // timer is cancelled and stop_vpn resets the status to DISCONNECT.
        if (millisUntilFinished <= 1000 && AppData.instance.connectionStatus != AppData.VPN_CONNECTED) {
            ConnectionTimer.cancel();

            try {
                stop_vpn();
            } catch (Exception exception) {
                DebugHandler.LogAppMetrica(MainActivity.this, "MA8 Error", "Error", exception.toString());
            }
        }
    }

    /**
     * Builds the UI from scratch. onResume also calls it when onCreate returned before setting a
     * layout. The XRay listener registered here is removed in onDestroy.
     */
    private void onCreateSetup() {
        if (Utils.IsTV(this)) setContentView(R.layout.activity_main_tv);
        else setContentView(R.layout.activity_main);

        ImageView btn_connection_selector = findViewById(R.id.main_btn_connection_background_selector);
        btn_connection_selector.setOnClickListener(new MainClickListener(MainActivity.this, 1));
        // Focus starts on the connect button, so key navigation begins there.
        btn_connection_selector.requestFocus();

        updateTariffView();
        TapBar.InitTapBar(this, findViewById(R.id.main_tap_bar_view), 0);

        // Resetting this makes the updateConnectButton call below redraw every view for the
        // current status.
        last_connection_status = 0;
        isEnableConnectButton = true;
        updateServerButton();
        updateConnectButton();
        startBackgroundConnectionCheck();

        XRayHandler.setListener(getApplicationContext());
        Utils.FixScreenOffsets(this);
    }

    void onServersClick() {
        Analytics.Send(this, "ShowServersFromMain");
        Intent serversActivity = new Intent(this, ServerActivity.class);
        startActivity(serversActivity);
        // The server list slides in from the right while this screen slides out to the left.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    private void onTariffsClick() {
        Analytics.Send(this, "ShowTariffFromMain");
        Intent tariffActivity = new Intent(this, TariffsActivity.class);
        tariffActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        tariffActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        tariffActivity.putExtras(AppData.instance.ToBundle());

        startActivity(tariffActivity);
    }

    /**
     * Formats the elapsed connection time as HH:MM:SS, with hours wrapping at 24. For example,
     * 90,061 s is 25 h 1 min 1 s and shows as 01:01:01.
     */
    private void setTimerText() {
        if (AppData.instance.connectTime == 0) return;

        long diff = this.getDiffInMilliSeconds() / 1000;
        long second_diff = diff >= 60 ? diff % 60 : diff;
        long minute_diff = (diff / 60) >= 60 ? (diff / 60) % 60 : (diff / 60);
        long hour_diff = (diff / 60 / 60) >= 24 ? (diff / 60 / 60) % 24 : (diff / 60 / 60);

        TextView timerTextView = findViewById(R.id.main_content_top_timer_text);
        timerTextView.setText(String.format("%02d:%02d:%02d", hour_diff, minute_diff, second_diff));
    }

    /**
     * Clearing isUserTariffNew after setup makes the new-tariff view appear once, whether
     * onAuthComplete, checkUserNewTariff or a tariff click asked for it.
     */
    private void showTariffView() {
        ConstraintLayout newTariffLayout = findViewById(R.id.main_new_tariff_layout);
        NewTariffView.Setup(this, newTariffLayout);
        AppData.instance.isUserTariffNew = false;
    }

    private void startBackgroundConnectionCheck() {
        // The interrupt wakes the old thread from its sleep with InterruptedException, which ends
        // its loop, before the field is pointed at the new thread.
        if (thread != null && !thread.isInterrupted()) thread.interrupt();
        // Stamped now so onResumeTasks does not read a stale time before the first tick.
        threadTickTime = Utils.getCurrentTime();

        thread = new CheckThread(this);
        thread.start();
    }

    private void startConnectAnimation() {
        if (isConnectAnimationActive) return;
        isConnectAnimationActive = true;

        LottieAnimationView animationView = findViewById(R.id.main_btn_connection_background_animation);
        // Fades the loader in over 1 s, loops it without end, and shrinks the button selector to
        // 80% over 4 s. stopConnectAnimation reverses each of these steps.
        ViewPropertyAnimator animateAlpha = animationView.animate().alpha(1);
        animateAlpha.setDuration(1000);
        animateAlpha.start();

        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();

        ImageView animationSelector = findViewById(R.id.main_btn_connection_background_selector);
        ViewPropertyAnimator selectorScaleAnimation = animationSelector.animate().scaleX(0.8f).scaleY(0.8f);
        selectorScaleAnimation.setDuration(4000);
        selectorScaleAnimation.start();
    }

    /**
     * Logs a StartVPN event and stores the cert's country under start_vpn_cert_server. It then
     * sets the stored cert as the XRay config before asking XRayHandler to start, and MainRunnable
     * action 4 follows 500 ms later.
     */
    private void start_vpn() {
        boolean isRoutingEnabled = Utils.PrefsGetBoolean(MainActivity.this, "routing_enabled");
        HashMap<String, Object> start_vpn_event_data = new HashMap<>();
        start_vpn_event_data.put("server", AppDataPrefs.GetSelectedServerCountryAlphaCode());
        start_vpn_event_data.put("cert_server", AppDataPrefs.GetCertCountryAlphaCode());
        start_vpn_event_data.put("routing_enabled", isRoutingEnabled);
        start_vpn_event_data.put("is_vpn_active", Utils.isVpnActive(MainActivity.this));

        Analytics.Send(this, "StartVPN", start_vpn_event_data);
        Utils.PrefsPutString(MainActivity.this, "start_vpn_cert_server", AppDataPrefs.GetCertCountryAlphaCode());

        // init xray and start vpn
        XRayHandler.setConfig(AppDataPrefs.GetCert());
        XRayHandler.tryStartVpn(this);

        new Handler().postDelayed(new MainRunnable(this, 4), 500);
    }

    void start_vpn_after_ping() {
        // The status is set before start_vpn, so the next redraw already shows the connecting
        // state.
        AppData.instance.connectionStatus = AppData.VPN_CONNECTION;
        start_vpn();
    }

    private void stopConnectAnimation() {
        if (!isConnectAnimationActive) return;
        isConnectAnimationActive = false;

        LottieAnimationView animationView = findViewById(R.id.main_btn_connection_background_animation);
        ViewPropertyAnimator animateAlpha = animationView.animate().alpha(0);
        animateAlpha.setDuration(1000);
        // ViewRunnable action 1 runs only after the fade-out has finished.
        animateAlpha.withEndAction(new ViewRunnable(1, animationView));
        animateAlpha.start();

        ImageView animationSelector = findViewById(R.id.main_btn_connection_background_selector);
        ViewPropertyAnimator selectorScaleAnimation = animationSelector.animate().scaleX(1f).scaleY(1f);
        selectorScaleAnimation.setDuration(750);
        selectorScaleAnimation.start();
    }

    final void updateConnectButton() {
        int current_connection_status = AppData.instance.connectionStatus;

        // The timer text is refreshed on every call while connected, before the early return
        // below, so it advances each second even though the status has not changed.
        if (current_connection_status == AppData.VPN_CONNECTED)
            setTimerText();

        if (last_connection_status == current_connection_status) {
            return;
        }

        last_connection_status = current_connection_status;
        updateServerButton();

        ImageView btn_connection_selector = findViewById(R.id.main_btn_connection_background_selector);
        ImageView btn_connection_status_image = findViewById(R.id.main_btn_connection_status_image);
        TextView content_top_status_text = findViewById(R.id.main_content_top_status_text);
        TextView content_timer_status_text = findViewById(R.id.main_content_top_timer_text);
        TextView content_top_secure_textview = findViewById(R.id.main_content_top_secure_text);
        LottieAnimationView btn_connection_status_image_animtion = findViewById(R.id.main_btn_connection_status_loader_animation);

        // Each branch sets the same seven views, so a new status must set all of them or values
        // from the previous status will remain.
        if (current_connection_status == AppData.DISCONNECT) {
            btn_connection_status_image.setVisibility(View.VISIBLE);
            btn_connection_status_image.setBackgroundResource(R.drawable.icon_connect_wait);
            btn_connection_status_image_animtion.setVisibility(View.GONE);
            content_top_secure_textview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unsafe_connection, 0, 0, 0);
            content_top_secure_textview.setText(R.string.main_activity_unsafe_connection);
            content_timer_status_text.setVisibility(View.GONE);
            content_top_status_text.setText(R.string.main_activity_connect);
            content_top_status_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btn_connection_selector.setBackgroundResource(R.drawable.selector_connect_light);

            stopConnectAnimation();
        } else if (current_connection_status == AppData.VPN_CONNECTED) {
            btn_connection_status_image.setVisibility(View.VISIBLE);
            btn_connection_status_image.setBackgroundResource(R.drawable.icon_connect_complete_light);
            btn_connection_status_image_animtion.setVisibility(View.GONE);
            content_top_secure_textview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_safe_connection, 0, 0, 0);
            content_top_secure_textview.setText(R.string.main_activity_safe_connection);
            content_timer_status_text.setVisibility(View.VISIBLE);
            content_top_status_text.setText(R.string.main_activity_connected);
            content_top_status_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_connect_status, 0, 0, 0);
            btn_connection_selector.setBackgroundResource(R.drawable.selector_connected_light);

            stopConnectAnimation();

            // Reaching VPN_CONNECTED unlocks the button so the user can disconnect without waiting
            // for a timer tick.
            if (!isEnableConnectButton) isEnableConnectButton = true;
        } else if (current_connection_status == AppData.VPN_CONNECTION) {
            // While connecting, an enabled button shows the cancel label and a locked one shows
            // the plain connecting label; the two branches are otherwise identical.
            if (isEnableConnectButton) {
                btn_connection_status_image.setVisibility(View.GONE);
                btn_connection_status_image_animtion.setVisibility(View.VISIBLE);
                content_top_secure_textview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unsafe_connection, 0, 0, 0);
                content_top_secure_textview.setText(R.string.main_activity_unsafe_connection);
                content_timer_status_text.setVisibility(View.GONE);
                content_top_status_text.setText(R.string.main_activity_cancel);
                content_top_status_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                btn_connection_selector.setBackgroundResource(R.drawable.selector_connect_light);
                startConnectAnimation();
            } else {
                btn_connection_status_image.setVisibility(View.GONE);
                btn_connection_status_image_animtion.setVisibility(View.VISIBLE);
                content_top_secure_textview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unsafe_connection, 0, 0, 0);
                content_top_secure_textview.setText(R.string.main_activity_unsafe_connection);
                content_timer_status_text.setVisibility(View.GONE);
                content_top_status_text.setText(R.string.main_activity_connection);
                content_top_status_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                btn_connection_selector.setBackgroundResource(R.drawable.selector_connect_light);
                startConnectAnimation();
            }
        } else if (current_connection_status == AppData.CERT_LOADING || current_connection_status == AppData.INTERNET_CHECK) {
            btn_connection_status_image.setVisibility(View.VISIBLE);
            btn_connection_status_image.setBackgroundResource(R.drawable.icon_connect_wait);
            btn_connection_status_image_animtion.setVisibility(View.GONE);
            content_top_secure_textview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unsafe_connection, 0, 0, 0);
            content_top_secure_textview.setText(R.string.main_activity_unsafe_connection);
            content_timer_status_text.setVisibility(View.GONE);
            content_top_status_text.setText(AppData.instance.status);
            content_top_status_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btn_connection_selector.setBackgroundResource(R.drawable.selector_connect_light);
            startConnectAnimation();
        }
    }

    private void updateServerButton() {
        ServerView.SetupMainActivityView(this, findViewById(R.id.main_btn_to_server), new MainRunnable(this, 0));
    }

    /**
     * The tariff box is pinned to the top of its parent. A default tariff shows its label as the
     * main text and hides the name line. Any other tariff shows its label as the name and the days
     * remaining as the main text.
     */
    private void updateTariffView() {
        LinearLayout tariffView = findViewById(R.id.main_content_tariff_view);
        TextView mainTextView = findViewById(R.id.main_content_tariff_main_text);
        TextView nameTextView = findViewById(R.id.main_content_tariff_name_text);

        ConstraintLayout.LayoutParams tariffViewParams = (ConstraintLayout.LayoutParams) tariffView.getLayoutParams();
        tariffViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        tariffView.setLayoutParams(tariffViewParams);

        Tariff currentTariff = Utils.GetUserTariff();

        if (currentTariff.is_default) {
            nameTextView.setVisibility(View.GONE);
            mainTextView.setText(currentTariff.label_ru);
        } else {
            nameTextView.setText(currentTariff.label_ru);
            nameTextView.setVisibility(View.VISIBLE);
            mainTextView.setText(Utils.DaysToEnd(this, false));
        }

        tariffView.setOnClickListener(new MainClickListener(MainActivity.this, 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result rolls the attempt back to DISCONNECT and unlocks the button. Any
        // other result goes to XRayHandler together with its request code.
        if (resultCode == RESULT_CANCELED) {
            AppData.instance.connectionStatus = AppData.DISCONNECT;
            isEnableConnectButton = true;
        } else {
            XRayHandler.onActivityResult(this, requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Utils.IsTV(this)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // restore app data from saved bundle
        AppData.instance.RestoreFromBundle(savedInstanceState);
        // The restore runs before this check, so a recreated activity with saved state can pass
        // it. Without app data, WelcomeActivity opens and this activity returns with no layout
        // set, which onResume detects later.
        if (!AppData.instance.IsAppDataExist()) {
            Intent welcomeActivity = new Intent(this, WelcomeActivity.class);
            welcomeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            welcomeActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(welcomeActivity);
            return;
        }

        onCreateSetup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Resetting the shared status means a later instance does not start from a connected
            // state. Removing the listener pairs with setListener in onCreateSetup.
            AppData.instance.connectionStatus = AppData.DISCONNECT;
            XRayHandler.removeListener(getApplicationContext());
        } catch (Exception exception) {
            DebugHandler.LogAppMetrica(MainActivity.this, "MA9 Error", "Error", exception.toString());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // restore app data from saved bundle
        AppData.instance.RestoreFromBundle(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!AppData.instance.IsAppDataExist()) {
            Intent welcomeActivity = new Intent(this, WelcomeActivity.class);
            welcomeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(welcomeActivity);
            return;
        }

        // A missing tariff view means onCreate returned early, so the UI is built now that app
        // data exists.
        if (findViewById(R.id.main_content_tariff_view) == null) onCreateSetup();

        checkOfferWidget();
        checkUserNewTariff();
        // MainRunnable action 3 is posted rather than called directly, so it runs after the
        // current resume work on the main thread has finished.
        new Handler().post(new MainRunnable(this, 3));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The shared AppData travels in this bundle and is read back in onCreate and
        // onRestoreInstanceState.
        AppData.instance.SaveToBundle(outState);
    }

    public void stop_vpn() {
        // The duration is measured before the status changes. The method logs StopVPN with that
        // duration and both server codes, sets DISCONNECT, stops XRay, and then runs the rate-us
        // check.
        long diff = this.getDiffInMilliSeconds() / 1000;
        HashMap<String, Object> stop_vpn_event_data = new HashMap<>();
        stop_vpn_event_data.put("connect_duration", Utils.GetDurationLongSecondsString(diff));
        stop_vpn_event_data.put("server", AppDataPrefs.GetSelectedServerCountryAlphaCode());
        stop_vpn_event_data.put("cert_server", AppDataPrefs.GetCertCountryAlphaCode());
        Analytics.Send(MainActivity.this, "StopVPN", stop_vpn_event_data);

        AppData.instance.connectionStatus = AppData.DISCONNECT;
        XRayHandler.stopVpn(this);

        RateUsView.CheckRateUs(this);
    }

    static class CheckThread extends Thread {
        /**
         * The thread holds its activity directly and reads and writes the activity's thread and
         * threadTickTime fields.
         */
        final MainActivity activity;

        public CheckThread(MainActivity mainActivity) {
            activity = mainActivity;
        }

        /**
         * It touches views, so it must run on the UI thread. A pending abort is handled before the
         * redraw, so the button already reflects DISCONNECT.
         */
        void runUiCheck() {
            if (AppData.abortConnection) {
                activity.abortConnection();
            }
            activity.updateConnectButton();
            OfferView.UpdateOfferTimer(activity);
        }

        @Override
        public void run() {
            try {
                // The loop tests the activity's current thread field rather than this instance.
                // The sleep is what lets an interrupt from startBackgroundConnectionCheck end this
                // thread, through the catch below.
                while (!activity.thread.isInterrupted()) {
                    sleep(1000);
                    activity.threadTickTime = Utils.getCurrentTime();
                    // The tick time is stamped on this thread, and then ViewRunnable action 0,
                    // holding this thread, is posted to the UI thread.
                    activity.runOnUiThread(new ViewRunnable(0, this));
                }
            } catch (InterruptedException e) {
                DebugHandler.LogAppMetrica(activity, "MA5 Error", "Error", e.toString());
            }
        }
    }
}
