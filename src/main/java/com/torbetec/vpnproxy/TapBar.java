/*
 * Builds the four-tab bar and handles navigation between its screens. InitTapBar finds each tab
 * view and gives the selected tab the highlighted icon and color. Click listeners are attached
 * only to the other tabs, so tapping the current tab does nothing. The public on*TabClick methods
 * open the target activity with no animation and with AppData.instance packed into the intent
 * extras. UpdateTapBarNotifies shows the badge dots for tariff offers and new referrals, and can
 * be called again later to refresh them.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TapBar {

    /**
     * Tab indices are passed as selectedTabIndex when initializing. They are also passed as
     * fromTabIndex so analytics can name the tab a tap came from.
     */
    public final static int MAIN = 0;

    public final static int TARIFF = 1;

    public final static int SHARE = 2;

    public final static int PROFILE = 3;

    private static void InitToMain(Activity activity, View customView, int selectedTabIndex) {

        boolean isSelected = selectedTabIndex == MAIN;

        // The main tab uses an ActivityClickListener. The other tabs use a TapBarClickListener
        // that carries the current tab index and a mode number.
        if (!isSelected)
            customView.setOnClickListener(new ActivityClickListener(activity, 2));
        else
            customView.setFocusable(true);

        int iconId = isSelected ? AppResources.drawable.icon_tab_main_tv : AppResources.drawable.icon_tab_main_idle;
        int colorId = isSelected ? AppResources.color.color_primary_light : AppResources.color.color_tapbar_default;
        SetTabItem(activity, customView, iconId, colorId, AppResources.string.tab_bar_main);
    }

    private static void InitToTariff(Activity activity, View customView, int selectedTabIndex) {

        boolean isSelected = selectedTabIndex == TARIFF;

        if (!isSelected)
            customView.setOnClickListener(new TapBarClickListener(activity, selectedTabIndex, 2));
        else
            customView.setFocusable(true);

        int iconId = isSelected ? AppResources.drawable.icon_tab_tariff_tv : AppResources.drawable.icon_tab_tariff_idle;
        int colorId = isSelected ? AppResources.color.color_primary_light : AppResources.color.color_tapbar_default;
        SetTabItem(activity, customView, iconId, colorId, AppResources.string.tab_bar_tariff);
    }

    private static void InitToShare(Activity activity, View customView, int selectedTabIndex) {

        boolean isSelected = selectedTabIndex == SHARE;

        // Unlike the other tabs, the selected share tab is not made focusable, and its selected
        // icon is not the "_tv" variant.
        if (!isSelected)
            customView.setOnClickListener(new TapBarClickListener(activity, selectedTabIndex, 0));

        int iconId = isSelected ? AppResources.drawable.icon_tab_share : AppResources.drawable.icon_tab_share_idle;
        int colorId = isSelected ? AppResources.color.color_primary_light : AppResources.color.color_tapbar_default;
        SetTabItem(activity, customView, iconId, colorId, AppResources.string.tab_bar_share);
    }

    private static void InitToProfile(Activity activity, View customView, int selectedTabIndex) {

        boolean isSelected = selectedTabIndex == PROFILE;

        if (!isSelected)
            customView.setOnClickListener(new TapBarClickListener(activity, selectedTabIndex, 1));
        else
            customView.setFocusable(true);

        int iconId = isSelected ? AppResources.drawable.icon_tab_profile_tv : AppResources.drawable.icon_tab_profile_idle;
        int colorId = isSelected ? AppResources.color.color_primary_light : AppResources.color.color_tapbar_default;
        SetTabItem(activity, customView, iconId, colorId, AppResources.string.tab_bar_profile);
    }

    public static void InitTapBar(Activity activity, View customView, int selectedTabIndex) {

        View tab_main = customView.findViewById(AppResources.id.tap_bar_main);
        View tab_tariff = customView.findViewById(AppResources.id.tap_bar_tariff);
        View tab_share = customView.findViewById(AppResources.id.tap_bar_share);
        View tab_profile = customView.findViewById(AppResources.id.tap_bar_profile);

        InitToMain(activity, tab_main, selectedTabIndex);
        InitToTariff(activity, tab_tariff, selectedTabIndex);
        InitToShare(activity, tab_share, selectedTabIndex);
        InitToProfile(activity, tab_profile, selectedTabIndex);

        // Badges are set last, after every tab has its icon, color and text.
        UpdateTapBarNotifies(customView);
    }

    private static void SetTabItem(Context context, View customView, int iconDrawableId, int textColorId, int textStringId) {

        ImageView icon = customView.findViewById(AppResources.id.tab_item_icon);
        icon.setImageResource(iconDrawableId);

        TextView name = customView.findViewById(AppResources.id.tab_item_name);
        name.setTextColor(context.getResources().getColor(textColorId));
        name.setText(textStringId);
    }

    /**
     * Any index other than the four constants yields an empty string. For example, 7 returns "".
     */
    private static String GetSelectedName(int selectedTabIndex) {

        String result = "";

        if (selectedTabIndex == MAIN)
            result = "main";

        if (selectedTabIndex == TARIFF)
            result = "tariff";

        if (selectedTabIndex == SHARE)
            result = "share";

        if (selectedTabIndex == PROFILE)
            result = "profile";

        return result;
    }

    public static void UpdateTapBarNotifies(View customView) {

        boolean showTariffOffer = false;
        // The tariff badge shows if at least one tariff has a non-null offer. The loop stops at
        // the first one it finds.
        for (Tariff tariff : AppData.instance.tariffsList) {
            if (tariff.tariffOffer != null) {

                showTariffOffer = true;
                break;
            }
        }

        boolean showShare = AppData.instance.showNewReferrer;

        View tabTariff = customView.findViewById(AppResources.id.tap_bar_tariff);
        tabTariff.findViewById(AppResources.id.tap_bar_tariff_notify).setVisibility(showTariffOffer ? View.VISIBLE : View.GONE);

        View tabShare = customView.findViewById(AppResources.id.tap_bar_share);
        // The share badge is looked up inside the share tab view only, under the id
        // tap_bar_item_notify.
        tabShare.findViewById(AppResources.id.tap_bar_item_notify).setVisibility(showShare ? View.VISIBLE : View.GONE);
    }

    public static void onMainTabClick(Activity activity, View view) {
        openMainScreen(activity, view);
    }

    public static void onTariffTabClick(Activity activity, int fromTabIndex, View view) {
        openTariffsScreen(activity, fromTabIndex, view);
    }

    public static void onShareTabClick(Activity activity, int fromTabIndex, View view) {
        openShareScreen(activity, fromTabIndex, view);
    }

    public static void onProfileTabClick(Activity activity, int fromTabIndex, View view) {
        openProfileScreen(activity, fromTabIndex, view);
    }

    private static void openMainScreen(Activity activity, View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity instance back and removes the activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtras(AppData.instance.ToBundle());
        activity.startActivity(intent);
        // Empty animations on both sides hide the transition, matching FLAG_ACTIVITY_NO_ANIMATION
        // on the new activity.
        activity.overridePendingTransition(AppResources.anim.anim_empty, AppResources.anim.anim_empty);
    }

    private static void openTariffsScreen(Activity activity, int fromTabIndex, View view) {
        Analytics.Send(activity, "ShowTariffFromTapBar", "from", GetSelectedName(fromTabIndex));
        Intent intent = new Intent(activity, TariffsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // NO_HISTORY keeps the tariff screen off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtras(AppData.instance.ToBundle());
        activity.startActivity(intent);
        activity.overridePendingTransition(AppResources.anim.anim_empty, AppResources.anim.anim_empty);
    }

    private static void openShareScreen(Activity activity, int fromTabIndex, View view) {
        Analytics.Send(activity, "ShowShareFromTapBar", "from", GetSelectedName(fromTabIndex));

        // With referrals disabled, Utils.Share is called directly instead of opening
        // ShareActivity. The analytics event is sent in both cases.
        if (AppData.instance.isReferrerEnabled) {
            Intent intent = new Intent(activity, ShareActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.putExtras(AppData.instance.ToBundle());
            activity.startActivity(intent);
            activity.overridePendingTransition(AppResources.anim.anim_empty, AppResources.anim.anim_empty);
        }
        else
            Utils.Share(activity);
    }

    private static void openProfileScreen(Activity activity, int fromTabIndex, View view) {
        Analytics.Send(activity, "ShowProfileFromTapBar", "from", GetSelectedName(fromTabIndex));
        Intent intent = new Intent(activity, ProfileActivity.class);
        // The profile screen uses CLEAR_TOP like the main screen, rather than NO_HISTORY like the
        // tariff and share screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtras(AppData.instance.ToBundle());
        activity.startActivity(intent);
        activity.overridePendingTransition(AppResources.anim.anim_empty, AppResources.anim.anim_empty);
    }
}
