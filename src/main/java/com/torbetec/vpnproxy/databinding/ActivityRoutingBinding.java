/*
 * Binds the views of the routing screen layout to typed final fields, so callers reach the routing
 * list, add button, back button, enable switch and new-entry input without looking them up
 * themselves. Either inflate method builds the view tree from the activity_routing layout and
 * passes its root to bind. bind finds each required child by id and builds the object through the
 * private constructor. A missing child stops binding with an exception naming its resource, so a
 * returned binding always has every field set.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.NestedListView;
import com.torbetec.vpnproxy.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private; every field is final, so a
 * binding keeps the views it found at creation.
 */
public final class ActivityRoutingBinding {
    /**
     * Holds the same ConstraintLayout object as the public rootView field, since bind passes the
     * one root for both.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final NestedListView listRouting;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button routingAddButton;

    @NonNull
    public final ImageButton routingBtnBackImageview;

    @NonNull
    public final LinearLayout routingEnableLayout;

    @NonNull
    public final SwitchCompat routingEnableSwitch;

    @NonNull
    public final TextInputLayout routingEnterNewRouting;

    @NonNull
    public final TextInputEditText routingEnterNewRoutingEdittext;

    @NonNull
    public final ConstraintLayout routingEnterNewRoutingLayout;

    @NonNull
    public final LinearLayout routingHeaderLayout;

    private ActivityRoutingBinding(
            @NonNull ConstraintLayout rootView_,
            @NonNull NestedListView listRouting,
            @NonNull ConstraintLayout rootView,
            @NonNull Button routingAddButton,
            @NonNull ImageButton routingBtnBackImageview,
            @NonNull LinearLayout routingEnableLayout,
            @NonNull SwitchCompat routingEnableSwitch,
            @NonNull TextInputLayout routingEnterNewRouting,
            @NonNull TextInputEditText routingEnterNewRoutingEdittext,
            @NonNull ConstraintLayout routingEnterNewRoutingLayout,
            @NonNull LinearLayout routingHeaderLayout) {
        this.rootView_ = rootView_;
        this.listRouting = listRouting;
        this.rootView = rootView;
        this.routingAddButton = routingAddButton;
        this.routingBtnBackImageview = routingBtnBackImageview;
        this.routingEnableLayout = routingEnableLayout;
        this.routingEnableSwitch = routingEnableSwitch;
        this.routingEnterNewRouting = routingEnterNewRouting;
        this.routingEnterNewRoutingEdittext = routingEnterNewRoutingEdittext;
        this.routingEnterNewRoutingLayout = routingEnterNewRoutingLayout;
        this.routingHeaderLayout = routingHeaderLayout;
    }

    /**
     * Inflates with no parent and without attaching; with no parent, the inflater does not turn
     * the root's layout_ attributes into layout params.
     */
    @NonNull
    public static ActivityRoutingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout, typed as a plain View for callers that only need a
     * View.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView_;
    }

    /**
     * The parent goes to the inflater only so it can build layout params for the root; attaching
     * is left to this method, so the inflater always receives false.
     */
    @NonNull
    public static ActivityRoutingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.activity_routing, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // the root is added before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoutingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup returned null, which the error message then names.
        int id;
        // Any failed lookup breaks out of this block and skips the return, landing on the throw
        // below; lookups run in this order, so only the first missing view is reported.
        missingId: {
        id = AppResources.id.list_routing;
        NestedListView listRouting = ViewBindings.findChildViewById(rootView, id);
        if (listRouting == null) {
            break missingId;
        }

        // The root view is itself the layout's top ConstraintLayout; this cast throws
        // ClassCastException for any other root type, and it runs only after list_routing was
        // found.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        id = AppResources.id.routing_add_button;
        Button routingAddButton = ViewBindings.findChildViewById(rootView, id);
        if (routingAddButton == null) {
            break missingId;
        }

        id = AppResources.id.routing_btn_back_imageview;
        ImageButton routingBtnBackImageview = ViewBindings.findChildViewById(rootView, id);
        if (routingBtnBackImageview == null) {
            break missingId;
        }

        id = AppResources.id.routing_enable_layout;
        LinearLayout routingEnableLayout = ViewBindings.findChildViewById(rootView, id);
        if (routingEnableLayout == null) {
            break missingId;
        }

        id = AppResources.id.routing_enable_switch;
        SwitchCompat routingEnableSwitch = ViewBindings.findChildViewById(rootView, id);
        if (routingEnableSwitch == null) {
            break missingId;
        }

        id = AppResources.id.routing_enter_new_routing;
        TextInputLayout routingEnterNewRouting = ViewBindings.findChildViewById(rootView, id);
        if (routingEnterNewRouting == null) {
            break missingId;
        }

        id = AppResources.id.routing_enter_new_routing_edittext;
        TextInputEditText routingEnterNewRoutingEdittext = ViewBindings.findChildViewById(rootView, id);
        if (routingEnterNewRoutingEdittext == null) {
            break missingId;
        }

        id = AppResources.id.routing_enter_new_routing_layout;
        ConstraintLayout routingEnterNewRoutingLayout = ViewBindings.findChildViewById(rootView, id);
        if (routingEnterNewRoutingLayout == null) {
            break missingId;
        }

        id = AppResources.id.routing_header_layout;
        LinearLayout routingHeaderLayout = ViewBindings.findChildViewById(rootView, id);
        if (routingHeaderLayout == null) {
            break missingId;
        }

        // The root is passed twice, once as the private root and once as the public rootView
        // field, so both refer to the same object.
        return new ActivityRoutingBinding((ConstraintLayout) rootView, listRouting, rootLayout,
                routingAddButton, routingBtnBackImageview, routingEnableLayout, routingEnableSwitch,
                routingEnterNewRouting, routingEnterNewRoutingEdittext, routingEnterNewRoutingLayout,
                routingHeaderLayout);
        }
        // getResourceName turns the numeric id into its full resource name; a missing add button,
        // for example, gives a name ending in id/routing_add_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
