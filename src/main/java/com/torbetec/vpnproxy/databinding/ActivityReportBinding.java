/*
 * Wraps the inflated activity_report layout and exposes its views as typed final fields. inflate
 * inflates the layout and calls bind. bind finds each required child id under the root in turn and
 * builds the object only if none is missing. Otherwise it throws a NullPointerException naming the
 * first absent id. Unlike the profile binding, each child here is a plain view; none is a nested
 * binding of an included layout.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

/**
 * Instances are created only by bind and never change afterwards, since every field is final and
 * assigned once in the constructor.
 */
public final class ActivityReportBinding {

    /**
     * Same object as rootView: bind passes the cast root in both positions.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * An ImageButton despite the imageview name. A layout that puts another class under
     * report_btn_back_imageview fails in bind with ClassCastException at this lookup.
     */
    @NonNull
    public final ImageButton reportBtnBackImageview;

    @NonNull
    public final EditText reportEnterEmailEdittext;

    @NonNull
    public final TextView reportEnterEmailError;

    @NonNull
    public final TextView reportEnterEmailHintText;

    @NonNull
    public final LinearLayout reportHeaderLayout;

    @NonNull
    public final Button reportMainButton;

    @NonNull
    public final ConstraintLayout reportMainButtonHolder;

    @NonNull
    public final EditText reportProblemEdittext;

    @NonNull
    public final TextView reportProblemHintText;

    @NonNull
    public final ConstraintLayout reportSuccessLayout;

    @NonNull
    public final ConstraintLayout reportSuccessLayoutBlocker;

    @NonNull
    public final Button reportSuccessLayoutButton;

    @NonNull
    public final ImageButton reportSuccessLayoutClose;

    @NonNull
    public final ConstraintLayout reportSuccessLayoutContent;

    @NonNull
    public final TextView reportSuccessLayoutDescription;

    @NonNull
    public final ConstraintLayout reportSuccessLayoutInner;

    @NonNull
    public final TextView reportSuccessLayoutTitle;

    /**
     * Public copy of the root reference, identical to what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Private, so only bind can call it. Several parameters share a type (EditText, TextView,
     * ConstraintLayout, ImageButton, Button), so swapped arguments in bind would still compile.
     * The order there must follow this list.
     */
    private ActivityReportBinding(@NonNull ConstraintLayout root,
                                  @NonNull ImageButton reportBtnBackImageview,
                                  @NonNull EditText reportEnterEmailEdittext,
                                  @NonNull TextView reportEnterEmailError,
                                  @NonNull TextView reportEnterEmailHintText,
                                  @NonNull LinearLayout reportHeaderLayout,
                                  @NonNull Button reportMainButton,
                                  @NonNull ConstraintLayout reportMainButtonHolder,
                                  @NonNull EditText reportProblemEdittext,
                                  @NonNull TextView reportProblemHintText,
                                  @NonNull ConstraintLayout reportSuccessLayout,
                                  @NonNull ConstraintLayout reportSuccessLayoutBlocker,
                                  @NonNull Button reportSuccessLayoutButton,
                                  @NonNull ImageButton reportSuccessLayoutClose,
                                  @NonNull ConstraintLayout reportSuccessLayoutContent,
                                  @NonNull TextView reportSuccessLayoutDescription,
                                  @NonNull ConstraintLayout reportSuccessLayoutInner,
                                  @NonNull TextView reportSuccessLayoutTitle,
                                  @NonNull ConstraintLayout rootView) {
        // Stores the references without checks; the non-null values come from bind's lookups.
        this.root = root;
        this.reportBtnBackImageview = reportBtnBackImageview;
        this.reportEnterEmailEdittext = reportEnterEmailEdittext;
        this.reportEnterEmailError = reportEnterEmailError;
        this.reportEnterEmailHintText = reportEnterEmailHintText;
        this.reportHeaderLayout = reportHeaderLayout;
        this.reportMainButton = reportMainButton;
        this.reportMainButtonHolder = reportMainButtonHolder;
        this.reportProblemEdittext = reportProblemEdittext;
        this.reportProblemHintText = reportProblemHintText;
        this.reportSuccessLayout = reportSuccessLayout;
        this.reportSuccessLayoutBlocker = reportSuccessLayoutBlocker;
        this.reportSuccessLayoutButton = reportSuccessLayoutButton;
        this.reportSuccessLayoutClose = reportSuccessLayoutClose;
        this.reportSuccessLayoutContent = reportSuccessLayoutContent;
        this.reportSuccessLayoutDescription = reportSuccessLayoutDescription;
        this.reportSuccessLayoutInner = reportSuccessLayoutInner;
        this.reportSuccessLayoutTitle = reportSuccessLayoutTitle;
        this.rootView = rootView;
    }

    /**
     * Top of the bound tree: the view that inflate created, or the one given to bind.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Leaves the new root detached and without layout params taken from a parent.
     */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // parent is supplied only for layout params. Attaching is done by addView below, so the
        // inflater returns the layout's own root rather than parent.
        View root = inflater.inflate(AppResources.layout.activity_report, parent, false);
        // parent must be non-null whenever attachToParent is true. The view is added before bind
        // runs, so it stays in parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root that holds all required ids. Each lookup searches the
     * descendants of rootView, not rootView itself. A null result skips every later step and falls
     * through to the error code. A view of the wrong class under an id throws ClassCastException
     * at its assignment.
     */
    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a failure it names the
        // missing view.
        int id = AppResources.id.report_btn_back_imageview;
        ImageButton reportBtnBackImageview = ViewBindings.findChildViewById(rootView, id);
        if (reportBtnBackImageview != null) {
            id = AppResources.id.report_enter_email_edittext;
            EditText reportEnterEmailEdittext = ViewBindings.findChildViewById(rootView, id);
            if (reportEnterEmailEdittext != null) {
                id = AppResources.id.report_enter_email_error;
                TextView reportEnterEmailError = ViewBindings.findChildViewById(rootView, id);
                if (reportEnterEmailError != null) {
                    id = AppResources.id.report_enter_email_hint_text;
                    TextView reportEnterEmailHintText = ViewBindings.findChildViewById(rootView, id);
                    if (reportEnterEmailHintText != null) {
                        id = AppResources.id.report_header_layout;
                        LinearLayout reportHeaderLayout = ViewBindings.findChildViewById(rootView, id);
                        if (reportHeaderLayout != null) {
                            id = AppResources.id.report_main_button;
                            Button reportMainButton = ViewBindings.findChildViewById(rootView, id);
                            if (reportMainButton != null) {
                                id = AppResources.id.report_main_button_holder;
                                ConstraintLayout reportMainButtonHolder = ViewBindings.findChildViewById(rootView, id);
                                if (reportMainButtonHolder != null) {
                                    id = AppResources.id.report_problem_edittext;
                                    EditText reportProblemEdittext = ViewBindings.findChildViewById(rootView, id);
                                    if (reportProblemEdittext != null) {
                                        id = AppResources.id.report_problem_hint_text;
                                        TextView reportProblemHintText = ViewBindings.findChildViewById(rootView, id);
                                        if (reportProblemHintText != null) {
                                            // The success block's lookups come next. Their order
                                            // only decides which id is reported when several are
                                            // missing.
                                            id = AppResources.id.report_success_layout;
                                            ConstraintLayout reportSuccessLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (reportSuccessLayout != null) {
                                                id = AppResources.id.report_success_layout_blocker;
                                                ConstraintLayout reportSuccessLayoutBlocker = ViewBindings.findChildViewById(rootView, id);
                                                if (reportSuccessLayoutBlocker != null) {
                                                    id = AppResources.id.report_success_layout_button;
                                                    Button reportSuccessLayoutButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (reportSuccessLayoutButton != null) {
                                                        id = AppResources.id.report_success_layout_close;
                                                        ImageButton reportSuccessLayoutClose = ViewBindings.findChildViewById(rootView, id);
                                                        if (reportSuccessLayoutClose != null) {
                                                            id = AppResources.id.report_success_layout_content;
                                                            ConstraintLayout reportSuccessLayoutContent = ViewBindings.findChildViewById(rootView, id);
                                                            if (reportSuccessLayoutContent != null) {
                                                                id = AppResources.id.report_success_layout_description;
                                                                TextView reportSuccessLayoutDescription = ViewBindings.findChildViewById(rootView, id);
                                                                if (reportSuccessLayoutDescription != null) {
                                                                    id = AppResources.id.report_success_layout_inner;
                                                                    ConstraintLayout reportSuccessLayoutInner = ViewBindings.findChildViewById(rootView, id);
                                                                    if (reportSuccessLayoutInner != null) {
                                                                        id = AppResources.id.report_success_layout_title;
                                                                        TextView reportSuccessLayoutTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (reportSuccessLayoutTitle != null) {
                                                                            // The cast of rootView runs only after all lookups
                                                                            // succeed. A root that is not a ConstraintLayout but
                                                                            // contains every id fails here with
                                                                            // ClassCastException.
                                                                            return new ActivityReportBinding(
                                                                                    (ConstraintLayout) rootView,
                                                                                    reportBtnBackImageview,
                                                                                    reportEnterEmailEdittext,
                                                                                    reportEnterEmailError,
                                                                                    reportEnterEmailHintText,
                                                                                    reportHeaderLayout,
                                                                                    reportMainButton,
                                                                                    reportMainButtonHolder,
                                                                                    reportProblemEdittext,
                                                                                    reportProblemHintText,
                                                                                    reportSuccessLayout,
                                                                                    reportSuccessLayoutBlocker,
                                                                                    reportSuccessLayoutButton,
                                                                                    reportSuccessLayoutClose,
                                                                                    reportSuccessLayoutContent,
                                                                                    reportSuccessLayoutDescription,
                                                                                    reportSuccessLayoutInner,
                                                                                    reportSuccessLayoutTitle,
                                                                                    (ConstraintLayout) rootView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if report_problem_hint_text is missing, the eight lookups before it pass
        // and id was just set to it. The message then ends with its resource name in the form
        // package:id/report_problem_hint_text.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and both inflate methods never return an
        // incomplete binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
