/*
 * Collects a contact email and a problem description, and only enables sending when both are
 * filled and the email passes Utils.IsValidEmail. onCreate and onResume redirect to
 * WelcomeActivity when AppData has no data; otherwise OnCreateSetup sets the content view and
 * wires the listeners. Text watchers and touch listeners repeatedly call CheckEmailEnter, which
 * only shows errors, and CheckSendButton, which gates the button. ReportProblem passes both fields
 * to ServerConnection.SendProblem and then shows the success panel. animateSuccessIn and
 * applyTransition slide that panel from above its container down to a top margin of 0.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ReportActivity extends Activity {

    private void OnCreateSetup()
    {
        if(Utils.IsTV(this)) {
            setContentView(AppResources.layout.activity_report);
        }
        else {
            setContentView(AppResources.layout.activity_report);
        }

        SetupEnterMailEditText();
        SetupEnterProblemText();

        ImageButton back_imageview = findViewById(AppResources.id.report_btn_back_imageview);
        back_imageview.setOnClickListener(view -> {
            Close();
        });

        Button buttonSend = findViewById(AppResources.id.report_main_button);
        buttonSend.setOnClickListener(view -> {
            ReportProblem();
        });

        ConstraintLayout successLayoutBlocker = findViewById(AppResources.id.report_success_layout_blocker);
        successLayoutBlocker.setOnClickListener(view -> {
            Close();
        });

        Button successLayoutButton = findViewById(AppResources.id.report_success_layout_button);
        successLayoutButton.setOnClickListener(view -> {
            Close();
        });

        ImageButton successLayoutClose = findViewById(AppResources.id.report_success_layout_close);
        successLayoutClose.setOnClickListener(view -> {
            Close();
        });

        // The success panel stays hidden until ReportProblem runs. Its blocker, button and close
        // icon all finish the activity through Close.
        HideSuccessViewNow();

        Utils.FixScreenOffsets(this);
    }

    private void SetupEnterMailEditText()
    {
        EditText report_enter_email_edittext = findViewById(AppResources.id.report_enter_email_edittext);
        TextView report_enter_email_hint_text = findViewById(AppResources.id.report_enter_email_hint_text);
        TextView report_enter_email_error = findViewById(AppResources.id.report_enter_email_error);

        // With authentication complete the field is prefilled with the user's mail. Because
        // setText runs before the watcher below is attached, the hint label and clear icon are set
        // here by hand instead of by the watcher.
        if(AppData.instance.isAuthComplete)
        {
            report_enter_email_hint_text.setVisibility(View.VISIBLE);
            Drawable icon_cross_light = getResources().getDrawable(AppResources.drawable.icon_cross_light);
            report_enter_email_edittext.setCompoundDrawablesWithIntrinsicBounds(null, null, icon_cross_light, null);
            report_enter_email_edittext.setText(AppData.instance.userMail);
        }
        else
        {
            report_enter_email_hint_text.setVisibility(View.GONE);
            report_enter_email_edittext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            report_enter_email_edittext.setHint(getString(AppResources.string.report_activity_mail));
        }

        report_enter_email_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The floating hint label and the cross icon appear only while the field has text.
                if(s.length()!=0) {
                    report_enter_email_hint_text.setVisibility(View.VISIBLE);
                    Drawable icon_cross_light = getResources().getDrawable(AppResources.drawable.icon_cross_light);
                    report_enter_email_edittext.setCompoundDrawablesWithIntrinsicBounds(null, null, icon_cross_light, null);
                }
                else {
                    report_enter_email_hint_text.setVisibility(View.GONE);
                    report_enter_email_edittext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                CheckSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the email error. It reappears only when CheckEmailEnter next
                // runs, from a touch or from a change in the problem field.
                report_enter_email_error.setVisibility(View.GONE);
            }
        });

        // An up event whose raw screen x is within 50 px of the field's right edge clears the
        // field. For example, with getRight() at 1000, a release at x of 950 or more clears it.
        // Returning true consumes that tap; every other event re-validates and returns false so
        // the EditText still handles it.
        report_enter_email_edittext.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {

                if (event.getRawX() >= (report_enter_email_edittext.getRight() - 50)) {

                    report_enter_email_edittext.setText("");
                    CheckEmailEnter();
                    CheckSendButton();
                    return true;
                }
            }
            CheckEmailEnter();
            CheckSendButton();
            return false;
        });
    }

    private void SetupEnterProblemText()
    {
        EditText report_problem_edittext = findViewById(AppResources.id.report_problem_edittext);
        TextView report_problem_hint_text = findViewById(AppResources.id.report_problem_hint_text);

        // Like the email label, the problem label shows only while its field has text.
        report_problem_hint_text.setVisibility(View.GONE);

        report_problem_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
                if(s.length()!=0)
                    report_problem_hint_text.setVisibility(View.VISIBLE);
                else
                    report_problem_hint_text.setVisibility(View.GONE);
                // Editing the problem also re-validates the email, so an empty or invalid address
                // is flagged while the user types here.
                CheckEmailEnter();
                CheckSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        View rootView = findViewById(android.R.id.content);
        // Any touch on the background re-validates both fields. The keyboard is hidden on the down
        // event, and returning false lets the touch carry on as usual.
        rootView.setOnTouchListener((view, event) -> {
            CheckEmailEnter();
            CheckSendButton();

            if (event.getAction() == MotionEvent.ACTION_DOWN)
                Utils.HideKeyboard(ReportActivity.this);

            return false;
        });
    }

    void CheckEmailEnter()
    {
        EditText report_enter_email_edittext = findViewById(AppResources.id.report_enter_email_edittext);
        TextView report_enter_email_error = findViewById(AppResources.id.report_enter_email_error);

        // This method only ever makes the error visible: an empty field gets the empty message, an
        // invalid one gets the other message, and a valid one leaves the view as it is. Hiding is
        // left to the email watcher.
        if(report_enter_email_edittext.getText().length() == 0) {
            report_enter_email_error.setText(AppResources.string.report_activity_mail_empty_error);
            report_enter_email_error.setVisibility(View.VISIBLE);
        }
        else if(!Utils.IsValidEmail(report_enter_email_edittext.getText().toString())) {

            report_enter_email_error.setText(AppResources.string.report_activity_mail_exist_error);
            report_enter_email_error.setVisibility(View.VISIBLE);

        }
    }

    void CheckSendButton()
    {
        EditText report_enter_email_edittext = findViewById(AppResources.id.report_enter_email_edittext);
        EditText report_problem_edittext = findViewById(AppResources.id.report_problem_edittext);
        Button button_report = findViewById(AppResources.id.report_main_button);

        boolean mailUnactive = report_enter_email_edittext.getText().length()==0;
        boolean mailValid = Utils.IsValidEmail(report_enter_email_edittext.getText().toString());
        boolean problemUnactive = report_problem_edittext.getText().length()==0;

        // Sending needs a non-empty, valid email and a non-empty description. Clickable, focusable
        // and enabled are set together so a disabled button is also skipped by key focus.
        boolean allow = !mailUnactive && !problemUnactive && mailValid;

        button_report.setClickable(allow);
        button_report.setFocusable(allow);
        button_report.setEnabled(allow);
    }

    void ReportProblem()
    {
        EditText report_enter_email_edittext = findViewById(AppResources.id.report_enter_email_edittext);
        EditText report_problem_edittext = findViewById(AppResources.id.report_problem_edittext);

        // The success panel is shown right after the call returns; this method does not check the
        // outcome.
        ServerConnection.SendProblem(this, report_enter_email_edittext.getText().toString(), report_problem_edittext.getText().toString());
        ShowSuccessView();
    }

    private void ShowSuccessView()
    {
        ConstraintLayout successLayout = findViewById(AppResources.id.report_success_layout);
        ConstraintLayout successLayoutInner = findViewById(AppResources.id.report_success_layout_inner);
        ConstraintLayout successLayoutBlocker = findViewById(AppResources.id.report_success_layout_blocker);

        successLayout.setVisibility(View.VISIBLE);
        successLayoutBlocker.setVisibility(View.VISIBLE);

        // The LayoutRunnable is queued on the inner panel rather than run straight away.
        successLayoutInner.post(new LayoutRunnable(successLayoutInner, successLayout, 0));
    }

    static void animateSuccessIn(ConstraintLayout successLayoutInner, ConstraintLayout successLayout)
    {
        successLayoutInner.setVisibility(View.VISIBLE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(successLayout);
        // The panel's height is read here, so this relies on it having been measured. With a 400
        // px panel, a top margin of -400 puts it fully above its container's top edge.
        int h = successLayoutInner.getHeight();
        constraintSet.setMargin(AppResources.id.report_success_layout_inner, ConstraintSet.TOP, -h);
        constraintSet.applyTo(successLayout);

        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(250);
        autoTransition.setInterpolator(new AccelerateDecelerateInterpolator());

        // The TariffTransitionRunnable is posted 100 ms later, which lets the hidden starting
        // position take effect first.
        new Handler().postDelayed(new TariffTransitionRunnable(constraintSet, successLayout, autoTransition, 1), 100);
    }

    static void applyTransition(ConstraintSet constraintSet, ConstraintLayout successLayout, AutoTransition autoTransition)
    {
        // The same ConstraintSet is reset to a zero margin. beginDelayedTransition is called
        // before applyTo so the change animates over the 250 ms AutoTransition instead of jumping.
        constraintSet.setMargin(AppResources.id.report_success_layout_inner, ConstraintSet.TOP, 0);
        TransitionManager.beginDelayedTransition(successLayout, autoTransition);

        constraintSet.applyTo(successLayout);
    }

    public void HideSuccessViewNow()
    {
        ConstraintLayout successLayout = findViewById(AppResources.id.report_success_layout);
        successLayout.setVisibility(View.GONE);
    }

    void Close()
    {
        finish();
        // This matches the system back action to the slide-out animation used by every close path.
        overridePendingTransition(AppResources.anim.anim_slide_in_left, AppResources.anim.anim_slide_out_right);
    }

    @Override
    public void onBackPressed() {
        Close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // TV devices are locked to landscape, and all other devices to portrait.
        if(Utils.IsTV(this))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AppData.instance.RestoreFromBundle(savedInstanceState);
        // Without app data the user is sent to WelcomeActivity, and the method returns before any
        // content view is set.
        if(!AppData.instance.IsAppDataExist())
        {
            Intent intent = new Intent(ReportActivity.this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        OnCreateSetup();
        // Run once so the send button starts disabled while both fields are empty.
        CheckSendButton();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AppData.instance.RestoreFromBundle(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!AppData.instance.IsAppDataExist())
        {
            Intent intent = new Intent(ReportActivity.this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }

        // A null field means onCreate returned before setup, because it redirected earlier, so the
        // layout and listeners are built now.
        EditText editText = findViewById(AppResources.id.report_enter_email_edittext);
        if(editText == null)
            OnCreateSetup();

        CheckSendButton();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // AppData is saved with the instance state so onCreate and onRestoreInstanceState can
        // restore it after the process is recreated.
        AppData.instance.SaveToBundle(outState);
    }
}
