/*
 * Fills and animates a tariff-change dialog inside a ConstraintLayout. SetupDataOnAuth compares
 * saved preferences with AppData and may set isUserTariffNew and lastUserTariff. Setup later reads
 * those values and the current tariff to choose images and texts, or hides the dialog at once.
 * Showing and hiding post runnable objects to the views' queue or to a Handler. The public static
 * methods forward one-to-one to private actions that slide the inner panel by its own height,
 * using a 250 ms AutoTransition. The posted work, the Handler() calls and every view change run on
 * the thread that calls in, which Android requires to be the UI thread.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class NewTariffView {

    /**
     * Shows the dialog, reports it to analytics, then fills it in one of two ways: a default
     * tariff that has just replaced a non-default one, or from the user's current tariff.
     */
    public static void Setup(final Activity activity, final ConstraintLayout view){
        // ShowView only sets visibility and posts its work, so all the filling below happens
        // before the posted runnable runs.
        ShowView(view);

        // tariff.name is read without a null check, so this path needs GetUserTariff to return a
        // tariff.
        Tariff tariff = Utils.GetUserTariff();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("lastUserTariff", AppData.instance.lastUserTariff);
        params.put("tariffName", tariff.name);
        Analytics.Send(activity, "ShowNewTariff", params);

        // This flag, together with lastUserTariff, is set by SetupDataOnAuth.
        boolean isNewTariff = AppData.instance.isUserTariffNew;

        ImageView imageView = view.findViewById(R.id.new_tariff_image);
        TextView topMessage = view.findViewById(R.id.new_tariff_top_message);
        TextView name = view.findViewById(R.id.new_tariff_name);
        TextView duration = view.findViewById(R.id.new_tariff_duration);
        TextView expirationDate = view.findViewById(R.id.new_tariff_expiration_date);
        TextView infoText = view.findViewById(R.id.new_tariff_info_text);
        LinearLayout infoLayout = view.findViewById(R.id.new_tariff_info_layout);

        Button btn = view.findViewById(R.id.new_tariff_button);
        ImageButton closeBtn = view.findViewById(R.id.new_tariff_close);

        btn.requestFocus();

        // Focus is requested now, and the dialog and button are also handed to a posted
        // ActionRunnable that runs after Setup returns.
        view.post(new ActionRunnable(view, 2, btn));

        // The codes 0 and 1 tell the main button apart from the close icon. Both listeners receive
        // the whole dialog.
        btn.setOnClickListener(new TariffViewClickListener(view, 0));
        closeBtn.setOnClickListener(new TariffViewClickListener(view, 1));

        // The "lost" variant applies only when the user is now on the default tariff and the
        // change was flagged as new. The previous tariff must also exist and be non-default;
        // otherwise the dialog is hidden at once, without animation.
        if(tariff.is_default && isNewTariff)
        {
            Tariff lastTariff = Utils.GetTariff(AppData.instance.lastUserTariff);

            if(lastTariff != null && !lastTariff.is_default)
            {
                if(imageView != null)
                    imageView.setImageResource(R.drawable.icon_new_tariff_free);

                topMessage.setText(R.string.new_tariff_top_message_lost);

                name.setText(lastTariff.label_ru);

                // Hours are turned into whole days (truncated) and then divided by 30. For
                // example, 2160 h gives 90 days, which is 3 months, while 700 h gives 29 days,
                // which is 0. Zero or negative hours give 0.
                int month = lastTariff.expire_hours <= 0 ? 0 : (int)(TimeUnit.HOURS.toDays(lastTariff.expire_hours)/30l);

                duration.setText(String.format(activity.getString(R.string.new_tariff_duration_date), TariffView.getMonthString(activity, month)));

                expirationDate.setVisibility(View.VISIBLE);
                // In this variant the expiration slot shows a fixed message and both info sections
                // are hidden. imageView and infoText are null-checked here, but infoLayout is not.
                expirationDate.setText(R.string.new_tariff_text_lost);

                if (infoText != null) {
                    infoText.setVisibility(View.GONE);
                }
                infoLayout.setVisibility(View.GONE);
            }
            else
            {
                HideViewNow(view);
            }
        }
        else
        {
            // "start" wins over the default flag when choosing the image and top message. Apart
            // from that, the free and paid tariffs follow the same path.
            boolean isStart = tariff.name.equals("start");
            boolean isFree = tariff.is_default;

            if(imageView != null)
                imageView.setImageResource(isStart ? R.drawable.icon_prize : (isFree ? R.drawable.icon_new_tariff_free : R.drawable.icon_new_tariff_gold));

            topMessage.setText(isStart ? R.string.new_tariff_top_message_start : (isFree ? R.string.new_tariff_top_message_free : R.string.new_tariff_top_message_gold));

            name.setText(tariff.label_ru);

            // A default tariff hides the expiration line, although its text may still be replaced
            // below.
            expirationDate.setVisibility(isFree ? View.GONE : View.VISIBLE);

            if(tariff.is_default)
            {
                duration.setText(R.string.new_tariff_unlimited);
            }
            else
            {
                // Same months calculation as the lost branch, applied to the current tariff.
                int month = tariff.expire_hours <= 0 ? 0 : (int) (TimeUnit.HOURS.toDays(tariff.expire_hours) / 30l);

                duration.setText(String.format(activity.getString(R.string.new_tariff_duration_date), TariffView.getMonthString(activity, month)));
            }

            // The expiration text is replaced only when a stored date string exists; otherwise it
            // keeps its previous text. The date is formatted as day, full month name and year in
            // the app's locale.
            if(!Utils.IsStringNull(AppData.instance.userTariffExpired)) {
                Date date = Utils.StringToDate(AppData.instance.userTariffExpired);
                SimpleDateFormat sdf = new SimpleDateFormat("d MMMM yyyy", Utils.GetLocale(activity));
                String dateStr = sdf.format(date);

                expirationDate.setText(String.format(activity.getString(R.string.new_tariff_expiration_date), dateStr));
            }

            if (infoText != null) {
                infoText.setVisibility(View.VISIBLE);
            }
            infoLayout.setVisibility(View.VISIBLE);

            TextView speedInfoView = view.findViewById(R.id.new_tariff_speed_info);
            // speed_limit is inserted into the localized format string as it is.
            speedInfoView.setText(String.format(activity.getString(R.string.new_tariff_speed_info), tariff.speed_limit));

            LinearLayout serverInfoLayout = view.findViewById(R.id.new_tariff_server_info_layout);
            TextView serverInfoView = view.findViewById(R.id.new_tariff_server_info);

            String serverInfoText = tariff.getServerInfoText(activity);
            // The server and price rows are hidden whenever Utils.IsStringNull reports their text
            // as missing. The text is set either way.
            serverInfoLayout.setVisibility(Utils.IsStringNull(serverInfoText) ? View.GONE : View.VISIBLE);
            serverInfoView.setText(serverInfoText);

            LinearLayout priceInfoLayout = view.findViewById(R.id.new_tariff_price_info_layout);
            TextView priceInfoView = view.findViewById(R.id.new_tariff_price_info);

            String priceInfoText = tariff.getPriceInfoText(activity);
            priceInfoLayout.setVisibility(Utils.IsStringNull(priceInfoText) ? View.GONE : View.VISIBLE);
            priceInfoView.setText(priceInfoText);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps both views in layout, so the inner panel has a real height
     * when the show animation reads it.
     */
    private static void ShowView(final ConstraintLayout dialog){
        final ConstraintLayout layout = dialog.findViewById(R.id.new_tariff_layout);
        final ConstraintLayout back = dialog.findViewById(R.id.new_tariff_layout_inner);

        dialog.setVisibility(View.INVISIBLE);
        layout.setVisibility(View.INVISIBLE);

        // The posted runnable receives dialog, layout, back with code 0. HideView passes back,
        // layout, dialog with code 1, so the argument order depends on the code.
        back.post(new TariffLayoutRunnable(dialog, layout, back, 0));
    }

    private static void HideView(final ConstraintLayout dialog){
        final ConstraintLayout layout = dialog.findViewById(R.id.new_tariff_layout);
        final ConstraintLayout back = dialog.findViewById(R.id.new_tariff_layout_inner);

        back.post(new TariffLayoutRunnable(back, layout, dialog, 1));
    }

    /**
     * Hides the dialog instantly, with no transition. Both the outer layout and the dialog end up
     * GONE.
     */
    private static void HideViewNow(View dialog){
        final ConstraintLayout layout = dialog.findViewById(R.id.new_tariff_layout);
        layout.setVisibility(View.GONE);
        dialog.setVisibility(View.GONE);
    }

    /**
     * Case one: the saved e-mail matches the current user and the saved tariff differs from the
     * current one, so the change is flagged and the old name is kept. Case two: nothing is saved,
     * this is the first issue, and the tariff is not "free", so the change is flagged with an
     * empty last tariff. In every other case the existing flags are left untouched, not reset.
     * Missing preferences read as empty strings.
     */
    public static void SetupDataOnAuth(SharedPreferences sPref, boolean isFirstIssue){
        String userMail = sPref.getString("user_mail_key", "");
        String lastUserTariff = sPref.getString("last_user_tariff", "");

        if(!Utils.IsStringNull(userMail) && !Utils.IsStringNull(lastUserTariff) && userMail.equals(AppData.instance.userMail) && !lastUserTariff.equals(AppData.instance.userTariffName))
        {
            AppData.instance.isUserTariffNew = true;
            AppData.instance.lastUserTariff = lastUserTariff;
        }
        else if(Utils.IsStringNull(userMail) && Utils.IsStringNull(lastUserTariff) && isFirstIssue && !AppData.instance.userTariffName.equals("free"))
        {
            AppData.instance.isUserTariffNew = true;
            AppData.instance.lastUserTariff = "";
        }
    }

    /**
     * The public methods from here on forward one-to-one to the private actions below.
     */
    public static void hideOnSetupClick(ConstraintLayout newTariffDialog, View v) {
        hideOnSetupAction(newTariffDialog, v);
    }

    public static void fitScrollViewAndFocus(ConstraintLayout newTariffDialog, Button btn) {
        fitScrollViewAction(newTariffDialog, btn);
    }

    public static void animateHideView(ConstraintLayout newTariffDialogInner,
                                                ConstraintLayout newTariffDialog,
                                                ConstraintLayout layout) {
        animateHideAction(newTariffDialogInner, newTariffDialog, layout);
    }

    public static void hideNow(ConstraintLayout newTariffDialog) {
        hideNowAction(newTariffDialog);
    }

    public static void animateShowView(ConstraintLayout layout, ConstraintLayout newTariffDialog,
                                        ConstraintLayout newTariffDialogInner) {
        animateShowAction(layout, newTariffDialog, newTariffDialogInner);
    }

    public static void animateShowInner(ConstraintSet constraintSet, ConstraintLayout back,
                                         AutoTransition transition) {
        showInnerAction(constraintSet, back, transition);
    }

    public static void hideOnCloseClick(ConstraintLayout newTariffDialog, View v) {
        hideOnCloseAction(newTariffDialog, v);
    }

    private static void animateShowAction(ConstraintLayout layout, ConstraintLayout newTariffDialog,
                                         ConstraintLayout newTariffDialogInner) {
        // All three views become visible first, so the height read next reflects the laid-out
        // inner panel.
        layout.setVisibility(View.VISIBLE);
        newTariffDialog.setVisibility(View.VISIBLE);
        newTariffDialogInner.setVisibility(View.VISIBLE);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(newTariffDialog);
        int dialogHeight = newTariffDialogInner.getHeight();
        // A negative top margin equal to the panel's height puts it just above the dialog's top
        // edge. For example, a 600px panel gets a margin of -600. This is applied with no
        // transition, so the jump is not animated.
        constraintSet.setMargin(R.id.new_tariff_layout_inner, ConstraintSet.TOP, -dialogHeight);
        constraintSet.applyTo(newTariffDialog);

        AutoTransition transition = new AutoTransition();
        transition.setDuration(250);
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        Handler handler = new Handler();
        int delay = 100;
        // After 100 ms the constraint set and the transition go to a TariffTransitionRunnable with
        // code 0. showInnerAction takes the same arguments and animates the margin back to 0.
        handler.postDelayed(new TariffTransitionRunnable(constraintSet, newTariffDialog, transition, 0), delay);
    }

    private static void hideNowAction(ConstraintLayout newTariffDialog) {
        HideViewNow(newTariffDialog);
    }

    private static void hideOnSetupAction(ConstraintLayout newTariffDialog, View v) {
        HideView(newTariffDialog);
    }

    private static void showInnerAction(ConstraintSet constraintSet, ConstraintLayout back,
                                         AutoTransition transition) {
        // beginDelayedTransition has to come before applyTo, so the change from the off-screen
        // margin to 0 is animated over the transition's duration.
        constraintSet.setMargin(R.id.new_tariff_layout_inner, ConstraintSet.TOP, 0);
        TransitionManager.beginDelayedTransition(back, transition);
        constraintSet.applyTo(back);
    }

    private static void animateHideAction(ConstraintLayout newTariffDialogInner, ConstraintLayout newTariffDialog,
                                          ConstraintLayout layout) {
        // The hide offset is the inner panel's height, as in animateShowAction.
        int height = newTariffDialogInner.getHeight();
        // Mirrors the show step: starting from the current constraints, the panel animates to a
        // top margin of minus its own height over 250 ms.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(newTariffDialog);
        constraintSet.setMargin(R.id.new_tariff_layout_inner, ConstraintSet.TOP, -height);
        TransitionSet transition = new AutoTransition();
        transition.setDuration(250);
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        TransitionManager.beginDelayedTransition(newTariffDialog, transition);
        constraintSet.applyTo(newTariffDialog);
        Handler handler = new Handler();
        int delay = 250;
        // The 250 ms delay matches the transition's length, so the layout is handed to
        // ViewRunnable (code 2) only after the slide has finished.
        handler.postDelayed(new ViewRunnable(2, layout), delay);
    }

    private static void hideOnCloseAction(ConstraintLayout newTariffDialog, View v) {
        HideView(newTariffDialog);
    }

    private static void fitScrollViewAction(ConstraintLayout newTariffDialog, Button btn) {
        ViewGroup.MarginLayoutParams innerLayoutParams =
                (ViewGroup.MarginLayoutParams) ((ConstraintLayout) newTariffDialog.findViewById(R.id.new_tariff_layout_inner)).getLayoutParams();
        MaxHeightScrollView sw = newTariffDialog.findViewById(R.id.new_tariff_scrollView);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) sw.getLayoutParams();
        // The scroll view may use the dialog's height minus its own top and bottom margins and the
        // inner panel's top margin. For example, 1000 − 24 − 24 − 0 = 952.
        int maxHeight = newTariffDialog.getHeight() - layoutParams.topMargin
                - layoutParams.bottomMargin - innerLayoutParams.topMargin;
        sw.setMaxHeight(maxHeight);
        // Focus goes back to the button once the scroll view's maximum height is set.
        btn.requestFocus();
    }
}
