/*
 * Shows a rating dialog on a schedule kept in the "app_values" shared preferences. CheckRateUs
 * compares the current hour with the stored "rate_app_dialog" hour, records the new hour and then
 * calls ShowRateUsView. The dialog view holds three stacked layouts: a good/bad choice, a written
 * review and a closing stage. BadRate moves from the first to the second, OnSendReview and
 * ShowThirdLayout move from the second to the third, and GoodRate stores "rate_app" so later
 * checks stop. ShowRateUsView, Close and the dismiss listener share the single static
 * _rateUsDialog reference.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.TimeUnit;

public class RateUsView {

    /**
     * The dialog currently on screen, or null once it has been dismissed through Close or the
     * dismiss listener.
     */
    private static Dialog _rateUsDialog = null;
    public static final int HOURS_BETWEEN_SHOWN = 14 * 24; /// 2 weeks
    public static final int HOURS_TO_FIRST_SHOWN = 4 * 24; /// 4 days

    /**
     * Runs after a bad rating. It swaps the choice layout for the review layout, then focuses the
     * review field and opens the keyboard so typing can start at once.
     */
    static void BadRate(Activity context, View customView)
    {
        ConstraintLayout first = customView.findViewById(AppResources.id.rate_us_first_layout);
        ConstraintLayout second = customView.findViewById(AppResources.id.rate_us_second_layout);
        first.setVisibility(View.GONE);
        second.setVisibility(View.VISIBLE);

        TextInputEditText input = customView.findViewById(AppResources.id.rate_us_enter_review_edittext);
        input.requestFocus();
        Utils.ShowKeyboard(context, input);
    }

    public static void CheckRateUs(Activity context)
    {
        // Returning here, before preferences are read, means no timestamp is stored yet, so the
        // delay before the first request only starts counting at the first call that passes both
        // flags.
        if(!AppData.instance.rateUsEnabled || !AppData.instance.isAuthComplete)
            return;

        SharedPreferences sp = context.getSharedPreferences("app_values", Context.MODE_PRIVATE);

        // Only GoodRate stores true here, and nothing in this class resets it, so after a good
        // rating every later call stops at this point.
        boolean rate_app = sp.getBoolean("rate_app", false);
        if(rate_app)
            return;

        int hoursBetweenRequests = AppData.instance.hours_between_rate_us;
        int hoursToFirstRequest = AppData.instance.hours_to_first_rate_us;

        // Utils.getCurrentTime is treated as milliseconds and truncated to whole hours, so all
        // stored times and differences are in hours.
        long currentTime = TimeUnit.MILLISECONDS.toHours(Utils.getCurrentTime());
        boolean firstLaunch = !sp.contains("rate_app_dialog");

        // On first launch the stored time is back-dated so the dialog becomes due after
        // hoursToFirstRequest rather than hoursBetweenRequests. Example with 336 between and 96
        // first at hour 1000: 1000 - 336 + 96 = 760 is stored, the diff is 240 < 336, and the
        // dialog first becomes due at hour 1096, 96 hours later.
        if(firstLaunch)
        {
            long time = currentTime - hoursBetweenRequests;
            time += hoursToFirstRequest;
            sp.edit().putLong("rate_app_dialog", time).apply();
        }
        long lastTime = sp.getLong("rate_app_dialog", 0);

        long diff = currentTime - lastTime;
        boolean needShowDialog = diff >= hoursBetweenRequests;
        if(needShowDialog)
        {
            // The no-argument Handler uses the calling thread's Looper, so this method must run on
            // a Looper thread. The new time is written only when the runnable runs, so if the
            // activity is already finishing nothing is stored and the next check tries again.
            new Handler().postDelayed(() -> {
                if (context.isFinishing())
                    return;
                SharedPreferences.Editor editor = sp.edit();
                editor.putLong("rate_app_dialog", currentTime);
                editor.apply();

                ShowRateUsView(context);
            }, 100);
        }
    }

    static void Close()
    {
        // If the dialog was already dismissed by other means, the dismiss listener has already
        // cleared the reference, so nothing is done here.
        if(_rateUsDialog != null && _rateUsDialog.isShowing())
        {
            _rateUsDialog.dismiss();
            _rateUsDialog = null;
        }
    }

    /**
     * Runs after a good rating. It logs the event, stores "rate_app" so CheckRateUs stops for
     * good, hands off to XRayHandler.RateUs with a callback that does nothing, and closes the
     * dialog 250 ms later.
     */
    static void GoodRate(Activity context)
    {
        Analytics.Send(context, "ShowRateUsSuccess");
        SharedPreferences sp = context.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        sp.edit().putBoolean("rate_app", true).apply();
        XRayHandler.RateUs(context, () -> kotlin.Unit.INSTANCE);
        new Handler().postDelayed(() -> {
            Close();
        }, 250);
    }

    /**
     * Sends the review text together with AppData's user mail through
     * ServerConnection.SendProblem.
     */
    static void OnSendReview(Activity context, View customView)
    {
        TextInputEditText input = customView.findViewById(AppResources.id.rate_us_enter_review_edittext);
        ServerConnection.SendProblem(context, AppData.instance.userMail, input.getText().toString());

        Button sendButton = customView.findViewById(AppResources.id.rate_us_send_button);
        // Disabling the button also blocks the keyboard Go action, because that path checks
        // isEnabled, so the same review cannot be sent twice.
        sendButton.setEnabled(false);

        Utils.HideKeyboard(context, input);
        // The keyboard is hidden first, and the third layout appears 250 ms later.
        new Handler().postDelayed(() -> {
            ShowThirdLayout(customView);
        }, 250);
    }

    /**
     * Closing stage. This is also where the close button, hidden when the dialog is built, becomes
     * visible. The main button takes focus so key navigation starts on it.
     */
    static void ShowThirdLayout(View customView)
    {
        ConstraintLayout second = customView.findViewById(AppResources.id.rate_us_second_layout);
        ConstraintLayout third = customView.findViewById(AppResources.id.rate_us_third_layout);
        ImageView img = customView.findViewById(AppResources.id.rate_us_third_image);
        ImageButton closeButton = customView.findViewById(AppResources.id.rate_us_close);
        Button mainButton = customView.findViewById(AppResources.id.rate_us_third_button);
        second.setVisibility(View.GONE);
        third.setVisibility(View.VISIBLE);
        img.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        mainButton.requestFocus();
    }

    /**
     * Builds the dialog from the TV or phone layout and wires every stage's buttons. The text
     * field's listeners keep the send button in step with the review length.
     */
    private static void ShowRateUsView(Activity context)
    {
        Analytics.Send(context, "ShowRateUs");

        LayoutInflater li = LayoutInflater.from(context);
        View customView = li.inflate(Utils.IsTV(context) ? AppResources.layout.rate_us_view_tv : AppResources.layout.rate_us_view , null);

        ConstraintLayout first = customView.findViewById(AppResources.id.rate_us_first_layout);
        ConstraintLayout second = customView.findViewById(AppResources.id.rate_us_second_layout);
        ConstraintLayout third = customView.findViewById(AppResources.id.rate_us_third_layout);
        // Each new dialog starts on the choice layout, whatever stage an earlier one reached.
        first.setVisibility(View.VISIBLE);
        second.setVisibility(View.GONE);
        third.setVisibility(View.GONE);

        ImageButton firstBad = customView.findViewById(AppResources.id.rate_us_first_bad);
        firstBad.setOnClickListener(view -> {
            BadRate(context, customView);
        });

        ImageButton firstGood = customView.findViewById(AppResources.id.rate_us_first_good);
        firstGood.setOnClickListener(view -> {
            GoodRate(context);
        });
        firstGood.requestFocus();

        Button sendButton = customView.findViewById(AppResources.id.rate_us_send_button);
        sendButton.setOnClickListener(view -> {
            OnSendReview(context, customView);
        });

        Button third_button = customView.findViewById(AppResources.id.rate_us_third_button);
        third_button.setOnClickListener(view -> {
            Close();
        });

        ImageButton close = customView.findViewById(AppResources.id.rate_us_close);
        close.setOnClickListener(view -> {
            Close();
        });
        // Hidden until ShowThirdLayout, so the first two stages offer no close button.
        close.setVisibility(View.GONE);

        TextInputEditText textField = customView.findViewById(AppResources.id.rate_us_enter_review_edittext);

        textField.setOnEditorActionListener((v, actionId, event) -> {
            // Go sends only what the send button would.
            if (actionId == EditorInfo.IME_ACTION_GO && sendButton.isEnabled()) {
                OnSendReview(context, customView);
                return true;
            }
            return false;
        });

        TextInputLayout textFieldWrapper = customView.findViewById(AppResources.id.rate_us_enter_review);
        // Review must be longer than 5 characters to be sent
        Runnable updateHint = () -> {
            String reviewText = textField.getText().toString();
            // Absent text clears the error and disables sending. Text of 1 to 5 characters shows
            // the error and disables sending, and 6 or more enables it. For example "great" (5) is
            // blocked, while "great!" (6) can be sent.
            if (!Utils.IsStringNull(reviewText)) {
                boolean longEnough = reviewText.length() > 5;
                sendButton.setEnabled(longEnough);
                if (!longEnough) {
                    textFieldWrapper.setErrorEnabled(true);
                    textFieldWrapper.setError(context.getString(AppResources.string.rate_us_second_error));
                } else {
                    textFieldWrapper.setError(null);
                    textFieldWrapper.setErrorEnabled(false);
                }
            } else {
                textFieldWrapper.setErrorEnabled(false);
                sendButton.setEnabled(false);
            }
        };
        // Run once up front so the send button starts disabled before any typing.
        updateHint.run();

        textField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                updateHint.run();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Also re-evaluated on focus changes, so the error state is refreshed when the field gains
        // or loses focus.
        textField.setOnFocusChangeListener((view, hasFocus) -> {
            updateHint.run();
        });

        _rateUsDialog = new Dialog(context);
        // Back or a tap outside also lets go of the dialog, as Close does.
        _rateUsDialog.setOnDismissListener(d -> { if (_rateUsDialog == d) _rateUsDialog = null; });
        Window w = _rateUsDialog.getWindow();
        if (w != null) {
            // A transparent window background with the dimming amount set to zero and the dim flag
            // cleared leaves the inflated layout to draw everything behind its content.
            w.setBackgroundDrawable(context.getDrawable(AppResources.drawable.background_transparent));
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.dimAmount = 0.0f;
            w.setAttributes(lp);
            w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        _rateUsDialog.setContentView(customView);
        // Applied after setContentView so the dialog window fills the whole screen.
        _rateUsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        _rateUsDialog.show();
    }
}
