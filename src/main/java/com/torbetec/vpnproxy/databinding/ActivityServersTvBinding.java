/*
 * Binds the views of the activity_servers_tv layout to typed final fields. Either inflate method
 * builds the view tree and hands its root to bind. bind finds the auto-selection entries, back
 * button, server list, labels, loader layout and header by id and builds the object through the
 * private constructor. The fields and lookup order mirror ActivityServersBinding, but the two
 * classes share no supertype, so callers must pick one by type. The first child that can't be
 * found stops binding with an exception naming it.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.NestedListView;
import com.torbetec.vpnproxy.AppResources;

/**
 * Instances exist only through bind, since the constructor is private; all fields are final and
 * keep the views found at creation.
 */
public final class ActivityServersTvBinding {
    /**
     * Same ConstraintLayout object as the public rootView field, because bind passes one root for
     * both.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ConstraintLayout autoSelectionServer;

    @NonNull
    public final ConstraintLayout autoSelectionServerLayout;

    @NonNull
    public final ImageButton btnToMain;

    @NonNull
    public final NestedListView listServers;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView serverAllServersLabel;

    @NonNull
    public final TextView serverConnectedServerLabel;

    @NonNull
    public final ConstraintLayout serverLoaderLayout;

    @NonNull
    public final LinearLayout serversHeaderLayout;

    private ActivityServersTvBinding(
            @NonNull ConstraintLayout rootView_,
            @NonNull ConstraintLayout autoSelectionServer,
            @NonNull ConstraintLayout autoSelectionServerLayout,
            @NonNull ImageButton btnToMain,
            @NonNull NestedListView listServers,
            @NonNull ConstraintLayout rootView,
            @NonNull TextView serverAllServersLabel,
            @NonNull TextView serverConnectedServerLabel,
            @NonNull ConstraintLayout serverLoaderLayout,
            @NonNull LinearLayout serversHeaderLayout) {
        this.rootView_ = rootView_;
        this.autoSelectionServer = autoSelectionServer;
        this.autoSelectionServerLayout = autoSelectionServerLayout;
        this.btnToMain = btnToMain;
        this.listServers = listServers;
        this.rootView = rootView;
        this.serverAllServersLabel = serverAllServersLabel;
        this.serverConnectedServerLabel = serverConnectedServerLabel;
        this.serverLoaderLayout = serverLoaderLayout;
        this.serversHeaderLayout = serversHeaderLayout;
    }

    /**
     * No parent is given and nothing is attached, so the root's layout_ attributes produce no
     * layout params.
     */
    @NonNull
    public static ActivityServersTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the object from getRootLayout, typed as a View.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView_;
    }

    @NonNull
    public static ActivityServersTvBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root; the
        // inflater is always told not to attach.
        View root = inflater.inflate(AppResources.layout.activity_servers_tv, parent, false);
        // Attaching needs a non-null parent, since addView is called on it; it happens before the
        // views are bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServersTvBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so that, after a break, it still holds the failing id
        // for the message below.
        int id;
        // A null lookup breaks out of this block past the return to the throw; lookups run in this
        // order, so the first missing view is the one reported.
        missingId: {
        id = AppResources.id.auto_selection_server;
        ConstraintLayout autoSelectionServer = ViewBindings.findChildViewById(rootView, id);
        if (autoSelectionServer == null) {
            break missingId;
        }

        id = AppResources.id.auto_selection_server_layout;
        ConstraintLayout autoSelectionServerLayout = ViewBindings.findChildViewById(rootView, id);
        if (autoSelectionServerLayout == null) {
            break missingId;
        }

        id = AppResources.id.btn_to_main;
        ImageButton btnToMain = ViewBindings.findChildViewById(rootView, id);
        if (btnToMain == null) {
            break missingId;
        }

        id = AppResources.id.list_servers;
        NestedListView listServers = ViewBindings.findChildViewById(rootView, id);
        if (listServers == null) {
            break missingId;
        }

        // The root must itself be a ConstraintLayout, or this cast throws ClassCastException; it
        // is reached only once the first four children were found.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        id = AppResources.id.server_all_servers_label;
        TextView serverAllServersLabel = ViewBindings.findChildViewById(rootView, id);
        if (serverAllServersLabel == null) {
            break missingId;
        }

        id = AppResources.id.server_connected_server_label;
        TextView serverConnectedServerLabel = ViewBindings.findChildViewById(rootView, id);
        if (serverConnectedServerLabel == null) {
            break missingId;
        }

        id = AppResources.id.server_loader_layout;
        ConstraintLayout serverLoaderLayout = ViewBindings.findChildViewById(rootView, id);
        if (serverLoaderLayout == null) {
            break missingId;
        }

        id = AppResources.id.servers_header_layout;
        LinearLayout serversHeaderLayout = ViewBindings.findChildViewById(rootView, id);
        if (serversHeaderLayout == null) {
            break missingId;
        }

        // The root fills both the private root and the public rootView field, so they are one
        // object.
        return new ActivityServersTvBinding((ConstraintLayout) rootView, autoSelectionServer,
                autoSelectionServerLayout, btnToMain, listServers, rootLayout, serverAllServersLabel,
                serverConnectedServerLabel, serverLoaderLayout, serversHeaderLayout);
        }
        // getResourceName maps the numeric id to its full resource name; a missing back button,
        // for example, gives a name ending in id/btn_to_main.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
