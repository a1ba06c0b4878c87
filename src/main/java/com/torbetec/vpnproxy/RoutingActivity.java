/*
 * Shows and edits the routing rules kept in the "app_values" preferences. Entries the user adds go
 * into the "added_links" string set. Deleting an entry that is not in that set records it in
 * "removed_links" instead. After each stored change, Utils.SaveRoutingRulesets runs and SetupList
 * rebuilds the list from Utils.GetRoutingList. A switch stores "routing_enabled" and forwards it
 * to Utils.SetCustomRulesetsEnabled, and the listener objects created here reach the private
 * handlers through the static call* methods.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.torbetec.vpnproxy.FaqLayoutRunnable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RoutingActivity extends Activity {
    /**
     * Reads the trimmed input and stops when Utils.IsStringNull rejects it or the exact text is
     * already in "added_links". Otherwise it clears the field, hides the keyboard and stores the
     * entry. Text without a "domain:" or "geosite:" prefix gets "domain:", so typing example.com
     * stores "domain:example.com".
     */
    private void AddRouting() {
        TextInputEditText textInputEditText = findViewById(R.id.routing_enter_new_routing_edittext);
        String routing_link = textInputEditText.getText().toString().trim();
        if (Utils.IsStringNull(routing_link)) return;

        SharedPreferences prefs = getSharedPreferences("app_values", Context.MODE_PRIVATE);

        // The set returned by getStringSet must not be modified, so it is copied before anything
        // is added or removed.
        Set<String> added_links = new HashSet<>(prefs.getStringSet("added_links", new HashSet<>()));

        if (added_links.contains(routing_link))
            return;

        textInputEditText.setText("");
        Utils.HideKeyboard(this, textInputEditText);

        if (!routing_link.startsWith("domain:") && !routing_link.startsWith("geosite:")) {
            routing_link = "domain:" + routing_link;
        }
        added_links.add(routing_link);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("added_links", added_links);
        editor.apply();

        Analytics.Send(this, "AddRouting", "url", routing_link);

        // apply updates the in-memory preferences at once, so the save and the list rebuild that
        // follow already see the new entry.
        Utils.SaveRoutingRulesets(this);
        SetupList();
    }

    private void Close() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    /**
     * User-added links are simply dropped from "added_links". Any other link is added to
     * "removed_links" and reported to Analytics. If it is already there, the method returns early
     * and skips the save and the list rebuild.
     */
    private void DeleteRouting(Routing routing) {
        SharedPreferences prefs = getSharedPreferences("app_values", Context.MODE_PRIVATE);
        Set<String> added_links = new HashSet<>(prefs.getStringSet("added_links", new HashSet<>()));

        if (added_links.contains(routing.link)) {
            added_links.remove(routing.link);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet("added_links", added_links);
            editor.apply();
        } else {
            Set<String> removed_links = new HashSet<>(prefs.getStringSet("removed_links", new HashSet<>()));
            if (!removed_links.contains(routing.link)) {
                removed_links.add(routing.link);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putStringSet("removed_links", removed_links);
                editor.apply();

                Analytics.Send(this, "DeleteRouting", "url", routing.link);
            } else {
                return;
            }
        }
        Utils.SaveRoutingRulesets(this);
        SetupList();
    }

    /**
     * Sets the layout and wires every control. onCreate calls it, and so does onResume, but only
     * when the layout has not been set yet.
     */
    private void OnCreateSetup() {
        if (Utils.IsTV(this)) {
            setContentView(R.layout.activity_routing);
        } else {
            setContentView(R.layout.activity_routing);
        }

        SetupList();

        SwitchCompat routing_enable_switch = findViewById(R.id.routing_enable_switch);
        routing_enable_switch.setChecked(Utils.PrefsGetBoolean(this, "routing_enabled", true));
        // Each toggle is written to preferences and applied at once; the initial state defaults to
        // enabled when nothing is stored.
        routing_enable_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Utils.PrefsPutBoolean(RoutingActivity.this, "routing_enabled", isChecked);
            Utils.SetCustomRulesetsEnabled(isChecked);
        });

        Button routing_add_button = findViewById(R.id.routing_add_button);
        routing_add_button.setOnClickListener(new RoutingClickListener(RoutingActivity.this, 0));

        findViewById(android.R.id.content).setOnTouchListener(new ActivityTouchListener(this, 1));
        ImageButton btn_close_imageview = findViewById(R.id.routing_btn_back_imageview);
        btn_close_imageview.setOnClickListener(new RoutingClickListener(RoutingActivity.this, 1));

        TextInputEditText routing_enter_new_routing_edittext = findViewById(R.id.routing_enter_new_routing_edittext);
        // Only the IME "Go" action adds the entry and consumes the event; other actions return
        // false and keep their default handling.
        routing_enter_new_routing_edittext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                RoutingActivity.this.AddRouting();
                return true;
            }
            return false;
        });

        TextInputLayout routing_enter_new_routing = findViewById(R.id.routing_enter_new_routing);

        // The same runnable runs once now to set the starting hint, then again on every text
        // change and every focus change.
        Runnable updateHint =
                new FaqLayoutRunnable(RoutingActivity.this, routing_enter_new_routing_edittext, routing_enter_new_routing, 3);
        updateHint.run();
        routing_enter_new_routing_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateHint.run();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        routing_enter_new_routing_edittext.setOnFocusChangeListener(new FocusChangeListener(2, updateHint));

        Utils.FixScreenOffsets(this);
    }

    /**
     * Builds a fresh adapter over Utils.GetRoutingList on each call rather than updating the old
     * one, so changes made by AddRouting or DeleteRouting show up when they call it. With
     * FOCUS_AFTER_DESCENDANTS, the list itself takes focus only when no row child wants it.
     */
    private void SetupList() {
        NestedListView listView = findViewById(R.id.list_routing);
        List<Routing> routingList = Utils.GetRoutingList(this);
        CategoryArray adapter = new CategoryArray(RoutingActivity.this, routingList);
        listView.setAdapter(adapter);
        listView.setFocusable(true);
        listView.setFocusableInTouchMode(true);
        listView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    // Entry points used by the listener classes wired up in OnCreateSetup and SetupRouting.
    public static void callCloseClick(RoutingActivity activity, View v) {
        activity.onCloseClick(v);
    }

    public static void callAddClick(RoutingActivity activity, View v) {
        activity.onAddClick(v);
    }

    public static void callRefreshHint(RoutingActivity activity, TextInputEditText input, TextInputLayout layout) {
        activity.refreshHint(input, layout);
    }

    public static boolean callRootTouch(RoutingActivity activity, View v, MotionEvent event) {
        return activity.onRootTouch(v, event);
    }

    public static void callInputFocusChange(FaqLayoutRunnable runnable, View v, boolean hasFocus) {
        onInputFocusChange(runnable, v, hasFocus);
    }

    public static void callDeleteClick(RoutingActivity activity, Routing routing, View v) {
        activity.onDeleteClick(routing, v);
    }

    private void onCloseClick(View v) {
        Close();
    }

    private void onAddClick(View v) {
        AddRouting();
    }

    /**
     * Empty input shows the example text as the field hint and a single space as the layout label.
     * Once text is entered, the field hint becomes a space and the layout shows the input hint
     * string.
     */
    private void refreshHint(TextInputEditText input, TextInputLayout layout) {
        if (Utils.IsStringNull(input.getText().toString())) {
            input.setHint(R.string.routing_activity_example);
            layout.setHint(" ");
        } else {
            input.setHint(" ");
            layout.setHint(getString(R.string.routing_activity_input_hint));
        }
    }

    /**
     * On ACTION_DOWN the keyboard is hidden; any other action triggers performClick. Both paths
     * return false, so the touch is never consumed.
     */
    private boolean onRootTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Utils.HideKeyboard(RoutingActivity.this);
            return false;
        } else {
            v.performClick();
            return false;
        }
    }

    /**
     * Runs the runnable on every focus change, whether focus is gained or lost.
     */
    private static void onInputFocusChange(Runnable runnable, View v, boolean hasFocus) {
        runnable.run();
    }

    private void onDeleteClick(Routing routing, View v) {
        DeleteRouting(routing);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // TV devices are locked to landscape, all others to portrait.
        if (Utils.IsTV(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // AppData is restored before the existence check below, so the check sees any state saved
        // in onSaveInstanceState.
        AppData.instance.RestoreFromBundle(savedInstanceState);

        if (!AppData.instance.IsAppDataExist()) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Returning here leaves the content view unset. If data exists by onResume, that
            // method finds no back button and runs OnCreateSetup.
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

        // A null back button means OnCreateSetup has not run yet, for example after the early
        // return in onCreate.
        ImageButton btn_close_imageview = findViewById(R.id.routing_btn_back_imageview);
        if (btn_close_imageview == null) {
            OnCreateSetup();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppData.instance.SaveToBundle(outState);
    }

    @Override
    public void onBackPressed() {
        Close();
    }

    /**
     * Shows the link with every "domain:" occurrence removed, so "domain:example.com" reads
     * "example.com" while "geosite:" entries appear unchanged. The delete button's listener
     * carries the Routing it belongs to.
     */
    public void SetupRouting(View view, Routing routing) {
        TextView link = view.findViewById(R.id.routing_link);
        link.setText(routing.link.replace("domain:", ""));

        Button delete = view.findViewById(R.id.routing_delete);
        delete.setOnClickListener(new TwoArgClickListener(RoutingActivity.this, 1, routing));
    }

    public class CategoryArray extends ArrayAdapter<Routing> {
        private CategoryArray(Context context, List<Routing> routings) {
            super(context, R.layout.routing_list_item, routings);
        }

        /**
         * Reuses convertView when the list passes one and inflates routing_list_item otherwise.
         * Either way, SetupRouting rebinds the text and the delete listener for the current item.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.routing_list_item, parent, false);
            }

            Routing routing = getItem(position);
            SetupRouting(view, routing);
            return view;
        }
    }
}
