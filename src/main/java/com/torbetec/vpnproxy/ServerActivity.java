/*
 * Builds the server list from AppData.instance.serverList, plus an auto-selection row shown only
 * while automatic selection is enabled. The server_loader_layout overlay doubles as state for
 * Close and back: while it is visible they only hide it, otherwise they finish the activity with a
 * slide animation. Choosing a server records the connection status in oldConnectStatus before
 * stopping the VPN, and OnGetCert reads it later to decide between reconnecting and closing.
 * Listener and runnable objects created here reach private methods through the static call*
 * methods.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.List;

/**
 * Server picker. Choosing a server stops the VPN, requests a new cert behind a loader overlay, and
 * then either reconnects or closes the screen; a failed request leaves the list open.
 */
public class ServerActivity extends Activity {
    /**
     * Set in onServerChosen and compared in OnGetCert with AppData.VPN_CONNECTED and
     * AppData.VPN_CONNECTION.
     */
    private int oldConnectStatus;

    private void Close() {
        View layout = findViewById(R.id.server_loader_layout);
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
        } else {
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        }
    }

    private void OnCreateSetup() {
        if (Utils.IsTV(this)) {
            setContentView(R.layout.activity_servers_tv);
        } else {
            setContentView(R.layout.activity_servers);
        }
        SetupList();

        View auto_selection_server_layout = findViewById(R.id.auto_selection_server_layout);
        auto_selection_server_layout.setVisibility(
                AppData.instance.isAutoServerEnabled ? View.VISIBLE : View.GONE
        );

        View auto_selection_server = findViewById(R.id.auto_selection_server);
        SetupServer(auto_selection_server, SelectServerHelper.GetAutoServer(this));

        // The overlay starts hidden, so the first back press closes the screen rather than just
        // hiding it.
        View layout = findViewById(R.id.server_loader_layout);
        layout.setVisibility(View.GONE);

        ImageButton btn_to_main = findViewById(R.id.btn_to_main);
        btn_to_main.setOnClickListener(new ViewClickListener(1, this));

        Utils.FixScreenOffsets(this);
    }

    private void OnGetCert() {
        View layout = findViewById(R.id.server_loader_layout);

        // While a connection was active or in progress, reconnect after a short delay.
        if ((this.oldConnectStatus == AppData.VPN_CONNECTED) || (this.oldConnectStatus == AppData.VPN_CONNECTION)) {
            new Handler().postDelayed(new ServerRunnable(this, 1), 1000L);
        } else {
            // The overlay is hidden before Close; otherwise Close would only hide it and leave the
            // activity open.
            layout.setVisibility(View.GONE);
            this.Close();
        }
    }

    /**
     * Loads the currently saved cert into XRayHandler before starting the VPN. It then hides the
     * overlay, so the Close that follows finishes the activity.
     */
    private void Reconnect() {
        View layout = findViewById(R.id.server_loader_layout);

        XRayHandler.setConfig(AppDataPrefs.GetCert());
        XRayHandler.tryStartVpn(this);

        layout.setVisibility(View.GONE);
        this.Close();
    }

    private void SetupList() {
        NestedListView listView = findViewById(R.id.list_servers);
        CategoryArray adapter = new CategoryArray(ServerActivity.this, AppData.instance.serverList);
        listView.setAdapter(adapter);
        listView.setFocusable(true);
        listView.setFocusableInTouchMode(true);
        listView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    // Entry points used by the listener and runnable classes created in this activity.
    public static void callServerChosen(ServerActivity activity, Server server) {
        activity.onServerChosen(server);
    }

    public static void callGetCert(ServerActivity activity) {
        activity.OnGetCert();
    }

    public static void callCloseClick(ServerActivity activity, View v) {
        activity.onCloseClick(v);
    }

    public static void callReconnect(ServerActivity activity) {
        activity.Reconnect();
    }

    private void onCloseClick(View v) {
        Close();
    }

    /**
     * The new code is selected and the old cert cleared first, then the overlay is shown and the
     * status saved; only after that is the VPN stopped and a new cert requested. SelectNewServer
     * saves the code to preferences only when it matches a listed server, or auto while auto is
     * enabled.
     */
    private void onServerChosen(Server server) {
        Analytics.Send(this, "ChangeServer", "server", server.country_alpha_code);

        SelectServerHelper.SelectNewServer(this, server.country_alpha_code);

        View layout = findViewById(R.id.server_loader_layout);

        AppDataPrefs.SetCert("");
        layout.setVisibility(View.VISIBLE);

        // Captured before stopVpn runs, so OnGetCert works from the status as it was when the
        // server was picked.
        oldConnectStatus = AppData.instance.connectionStatus;

        XRayHandler.stopVpn(this);
        // A failed request only hides the loader and shows the status, so the list stays open.
        ServerConnection.GetCert(this, new ServerRunnable(this, 0), () -> OnGetCertFailed());
    }

    private void OnGetCertFailed() {
        findViewById(R.id.server_loader_layout).setVisibility(View.GONE);
        Toast.makeText(this, AppData.instance.status, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Utils.IsTV(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Restored before the existence check, so saved state counts toward it.
        AppData.instance.RestoreFromBundle(savedInstanceState);

        if (!AppData.instance.IsAppDataExist()) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }

        OnCreateSetup();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AppData.instance.RestoreFromBundle(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!AppData.instance.IsAppDataExist()) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }

        // The overlay is hidden on every resume, so coming back never leaves the loader showing.
        // If the layout was never set because onCreate returned early, OnCreateSetup runs first.
        View layout = findViewById(R.id.server_loader_layout);
        if (layout == null) {
            OnCreateSetup();
            layout = findViewById(R.id.server_loader_layout);
        }
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppData.instance.SaveToBundle(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is forwarded; resultCode and data are not passed on.
        XRayHandler.onActivityResult(this, requestCode);
    }

    @Override
    public void onBackPressed() {
        Close();
    }

    public class CategoryArray extends ArrayAdapter<Server> {
        private CategoryArray(Context context, List<Server> servers) {
            super(context, R.layout.server_list_item, servers);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView or inflates server_list_item, then SetupServer rebinds the row
            // for the item at this position.
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.server_list_item, parent, false);
            }

            Server server = getItem(position);
            SetupServer(view, server);
            return view;
        }
    }

    /**
     * Each row gets a mode-3 ActionRunnable bound to its own Server, which is passed to
     * ServerView.SetupServerActivityView.
     */
    public void SetupServer(View view, Server server) {
        ServerView.SetupServerActivityView(this, view, server, new ActionRunnable(this, 3, server));
    }
}
