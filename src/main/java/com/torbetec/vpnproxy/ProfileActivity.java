/*
 * Runs the profile screen. It shows whether the user is signed in, their email, and either their
 * paid tariff with its expiry or an upgrade offer, and it sends taps to sign-in, sign-out,
 * tariffs, about, routing, rating and external links. Both onCreate and onResume send the user to
 * WelcomeActivity when AppData holds no data; otherwise OnCreateSetup inflates the TV or phone
 * layout, wires the listeners and calls UpdateView. All shown state comes from the shared
 * AppData.instance, which is saved to and restored from the instance Bundle and passed as extras
 * to each started activity. The sign-in, sign-out and re-auth server calls use only their second
 * callback here; every other callback slot gets Dummy.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProfileActivity extends Activity
{
	/**
	 * Price text, so a price of 199 becomes "199₽".
	 */
	private static final String TEMPLATE_PRICE = "%s₽";
	/**
	 * Tariff label followed by the remaining time, joined by a comma and space.
	 */
	private static final String TEMPLATE_HOURS = "%s, %s";
	private static final String TEMPLATE_EXPIRE = "%s <b>%s</b>";

	/**
	 * Second callback of SignOutUser: redraws from the updated AppData, then refetches servers
	 * while ignoring every callback.
	 */
	void SignOutComplete()
	{
		UpdateView();
		ServerConnection.GetServers(this, this::Dummy, this::Dummy, this::Dummy);
	}

	private void AuthByGoogle()
	{
		Analytics.Send(this, "AuthByGoogleFromProfile");
		// OnGoogleConnected is also passed through onActivityResult, so the flow can continue from
		// a returned activity result.
		GoogleConnection.ConnectToGoogle(this, this::OnGoogleConnected);
	}

	/**
	 * Empty enter and exit animations replace the default transition when leaving.
	 */
	private void Close()
	{
		finish();
		overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty);
	}

	/**
	 * Fills the callback slots of ServerConnection calls whose outcome this screen ignores.
	 */
	void Dummy()
	{
		// No-op callback
	}

	void OnGoogleConnected()
	{
		// Only the second callback matters here; googleAuthComplete redraws and refetches servers.
		ServerConnection.AuthUser(this, GoogleConnection.GetMail(), this::Dummy, this::googleAuthComplete, this::Dummy);
	}

	void googleAuthComplete()
	{
		UpdateView();
		ServerConnection.GetServers(this, this::Dummy, this::Dummy, this::Dummy);
	}

	/**
	 * Must run before UpdateView, because UpdateView looks up views that exist only after
	 * setContentView. onResume calls it again when onCreate redirected and never set a layout.
	 */
	private void OnCreateSetup()
	{
		// Views checked for null below may be missing from one of the two layouts.
		if (Utils.IsTV(this))
			setContentView(R.layout.activity_profile_tv);
		else
			setContentView(R.layout.activity_profile);
		Button enterByEmail = findViewById(R.id.profile_enter_by_email_button);
		enterByEmail.setOnClickListener(this::authorizeClick);

		TextView premiumOfferTextView = findViewById(R.id.profile_activity_to_premium_offer);
		// Inserts the localized premium price into the string's format placeholder.
		if (premiumOfferTextView != null) premiumOfferTextView.setText(String.format(getString(R.string.profile_activity_to_premium_offer), AppData.instance.premiumLocalizedRu));

		LinearLayout enterByGoogle = findViewById(R.id.profile_enter_by_google_linearlayout);
		enterByGoogle.setOnClickListener(this::authByGoogleClick);

		ConstraintLayout premiumOffer = findViewById(R.id.profile_premium_offer);
		premiumOffer.setOnClickListener(this::tariffPageClick);

		Button signOutButton = findViewById(R.id.profile_sign_out_button);
		signOutButton.setOnClickListener(this::signOutClick);

		LinearLayout aboutLinearLayout = findViewById(R.id.profile_about_linearlayout);
		aboutLinearLayout.setOnClickListener(this::aboutClick);

		LinearLayout rateUsLinearLayout = findViewById(R.id.profile_rate_us_linearlayout);
		rateUsLinearLayout.setOnClickListener(this::rateUsClick);

		LinearLayout routingLinearLayout = findViewById(R.id.profile_routing_linearlayout);
		if (routingLinearLayout != null) routingLinearLayout.setOnClickListener(this::routingClick);

		LinearLayout reportLinearLayout = findViewById(R.id.profile_report_linearlayout);
		if (reportLinearLayout != null)
		{
			// The support row is hidden when Utils.IsStringNull reports no support link.
			reportLinearLayout.setVisibility(Utils.IsStringNull(AppData.instance.supportLink) ? View.GONE : View.VISIBLE);
			reportLinearLayout.setOnClickListener(this::supportLinkClick);
		}

		LinearLayout telegramLinearLayout = findViewById(R.id.profile_telegram_linearlayout);
		if (telegramLinearLayout != null) telegramLinearLayout.setOnClickListener(this::telegramClick);

		Button tariffsButton = findViewById(R.id.profile_premium_layout_to_tariffs);
		tariffsButton.setOnClickListener(this::showTariffClick);

		// Marks the profile tab as current in the shared tap bar.
		TapBar.InitTapBar(this, findViewById(R.id.profile_tap_bar_view), TapBar.PROFILE);

		UpdateView();

		Utils.FixScreenOffsets(this);
	}

	/**
	 * NO_HISTORY drops the tariffs screen from the back stack once the user leaves it.
	 */
	private void ShowTariff()
	{
		Analytics.Send(this, "ShowTariffFromProfile");
		Intent tariffIntent = new Intent(this, TariffsActivity.class);
		tariffIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		tariffIntent.putExtras(AppData.instance.ToBundle());
		startActivity(tariffIntent);
	}

	private void SignOut()
	{
		Analytics.Send(this, "SignOut");
		ServerConnection.SignOutUser(this, this::Dummy, this::SignOutComplete, this::Dummy);
	}

	/**
	 * Recomputes every visibility and text from AppData on each call, so repeat calls are
	 * harmless. It is called after setup, on resume and from the auth callbacks.
	 */
	void UpdateView()
	{
		boolean isTV = Utils.IsTV(this);

		ConstraintLayout authEnterOffer = findViewById(R.id.profile_not_authorized_email_layout);
		// The sign-in offer and the signed-in block are opposites, both driven by isAuthComplete.
		authEnterOffer.setVisibility(AppData.instance.isAuthComplete ? View.GONE : View.VISIBLE);

		ConstraintLayout authInfo = findViewById(R.id.profile_authorized_email_layout);
		authInfo.setVisibility(AppData.instance.isAuthComplete ? View.VISIBLE : View.GONE);

		TextView emailText = findViewById(R.id.profile_user_email_textview);
		emailText.setText(AppData.instance.userMail);

		Button signOutButton = findViewById(R.id.profile_sign_out_button);
		signOutButton.setVisibility(AppData.instance.isAuthComplete ? View.VISIBLE : View.GONE);

		TextView notApprovedEmailText = findViewById(R.id.profile_user_email_not_approved_textview);
		// The not-approved note appears only for a signed-in user whose email is not approved.
		notApprovedEmailText.setVisibility(AppData.instance.isAuthComplete && !AppData.instance.userIsApproved ? View.VISIBLE : View.GONE);

		ImageView userIconOutline = findViewById(R.id.profile_icon_outline);
		userIconOutline.setVisibility(AppData.instance.isAuthComplete ? View.VISIBLE : View.GONE);

		//set tariff info
		Tariff tariff = Utils.GetUserTariff();
		// A non-default tariff counts as paid and shows the premium block; the default tariff
		// shows the upgrade offer.
		ConstraintLayout premiumOffer = findViewById(R.id.profile_premium_offer);
		ConstraintLayout premiumAccount = findViewById(R.id.profile_premium_layout);
		TextView tariffName = findViewById(R.id.profile_tariff_name);
		TextView tariffNameFree = findViewById(R.id.profile_tariff_name_free);
		TextView premFirstLine = findViewById(R.id.profile_premium_layout_third_line);
		if (!tariff.is_default)
		{
			// The paid tariff name is shown only when signed in, although the premium block is
			// shown regardless.
			tariffName.setVisibility(AppData.instance.isAuthComplete ? View.VISIBLE : View.GONE);
			tariffNameFree.setVisibility(View.GONE);
			premiumAccount.setVisibility(View.VISIBLE);
			premiumOffer.setVisibility(View.GONE);
			userIconOutline.setBackgroundResource(R.drawable.icon_profile_outline_premium);

			tariffName.setText(tariff.label_ru);
			// Prefers the days-to-end text and falls back to formatting expire_hours when that
			// text is empty.
			String timeValue = Utils.DaysToEnd(this, false);
			if (Utils.IsStringNull(timeValue))
				timeValue = Utils.GetConvertedExpireTime(this, tariff.expire_hours);
			TextView premSecondLine = findViewById(R.id.profile_premium_layout_first_line);
			premSecondLine.setText(String.format(Locale.US, TEMPLATE_HOURS, tariff.label_ru, timeValue));
			TextView premThirdLine = findViewById(R.id.profile_premium_layout_second_line);
			// This line is hidden, but its text is still kept current.
			premThirdLine.setVisibility(View.GONE);
			// A price of 0 shows the localized "free" string instead of "0₽".
			premThirdLine.setText(tariff.price == 0 ? getString(R.string.global_price_free) : String.format(Locale.US, TEMPLATE_PRICE, tariff.price));

			Date date = Utils.StringToDate(AppData.instance.userTariffExpired);
			// Formats as day, full month name and four-digit year in the app's locale.
			SimpleDateFormat formatter = new SimpleDateFormat("d MMMM yyyy", Utils.GetLocale(this));
			String dateString = formatter.format(date);
			// Parsed as HTML so that the date after the preview label renders bold.
			premFirstLine.setText(Html.fromHtml(getString(R.string.profile_activity_expire_time_preview) + " <b>" + dateString + "</b>"));
		}
		else
		{
			tariffName.setVisibility(View.GONE);
			tariffNameFree.setVisibility(AppData.instance.isAuthComplete ? View.VISIBLE : View.GONE);
			premiumAccount.setVisibility(View.GONE);
			// The upgrade offer is never shown on TV.
			premiumOffer.setVisibility(isTV ? View.GONE : View.VISIBLE);
			userIconOutline.setBackgroundResource(R.drawable.icon_profile_outline);
		}
	}

	void authorizeClick(View view)
	{
		// Static field that tells AuthorizeActivity it was opened from the profile.
		AuthorizeActivity.Source = AuthorizeActivity.PROFILE;
		Intent authorizeIntent = new Intent(this, AuthorizeActivity.class);
		authorizeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		authorizeIntent.putExtras(AppData.instance.ToBundle());
		startActivity(authorizeIntent);
	}

	void authByGoogleClick(View view)
	{
		AuthByGoogle();
	}

	void showTariffClick(View view)
	{
		ShowTariff();
	}

	void signOutClick(View view)
	{
		SignOut();
	}

	void aboutClick(View view)
	{
		Analytics.Send(this, "ShowAboutFromProfile");
		Intent aboutIntent = new Intent(this, AboutActivity.class);
		aboutIntent.putExtras(AppData.instance.ToBundle());
		startActivity(aboutIntent);
		overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
	}

	void rateUsClick(View view)
	{
		Analytics.Send(this, "RateUsFromProfile");
		try
		{
			// Tries the store app's market: URI first; if no activity handles it, opens the web
			// link built from global_app_link plus the package name.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		} catch (ActivityNotFoundException error)
		{
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.global_app_link) + getPackageName())));
		}

		overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
	}

	void routingClick(View view)
	{
		Analytics.Send(this, "ShowRouting");
		Intent routingIntent = new Intent(this, RoutingActivity.class);
		routingIntent.putExtras(AppData.instance.ToBundle());
		startActivity(routingIntent);
		overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
	}

	void supportLinkClick(View view)
	{
		Analytics.Send(this, "GoSupportLinkFromProfile");
		try
		{
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppData.instance.supportLink)));
			overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
		} catch (ActivityNotFoundException error)
		{
			// A missing handler is only logged, and the user sees nothing.
			DebugHandler.LogAppMetrica(this, "GoSupportLinkFromProfile Error", "Error", error.toString());
		}
	}

	void telegramClick(View view)
	{
		Analytics.Send(this, "GoTelegramFromProfile");
		try
		{
			// Opens the channel link in whatever app handles VIEW for it, with failure logged as
			// above.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel")));
			overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
		} catch (ActivityNotFoundException error)
		{
			DebugHandler.LogAppMetrica(this, "GoTelegramFromProfile Error", "Error", error.toString());
		}
	}

	void tariffPageClick(View view)
	{
		ShowTariff();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Lets GoogleConnection handle results from the sign-in it started, with OnGoogleConnected
		// as the continuation.
		GoogleConnection.OnActivityResult(this, requestCode, data, this::OnGoogleConnected);
	}

	@Override
	public void onBackPressed()
	{
		// Back uses Close so that leaving has no animation.
		Close();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Locks orientation: landscape on TV, portrait elsewhere.
		if (Utils.IsTV(this)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Restores AppData before the existence check, so a recreated activity can recover its
		// state.
		AppData.instance.RestoreFromBundle(savedInstanceState);
		if (!AppData.instance.IsAppDataExist())
		{
			Intent welcomeIntent = new Intent(this, WelcomeActivity.class);
			welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(welcomeIntent);
			// Returns before setup, so no layout is set; onResume detects this through the null
			// lookup.
			return;
		}
		OnCreateSetup();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		AppData.instance.RestoreFromBundle(savedInstanceState);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// The same guard as onCreate, since AppData can be empty when returning to this screen.
		if (!AppData.instance.IsAppDataExist())
		{
			Intent welcomeIntent = new Intent(this, WelcomeActivity.class);
			welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(welcomeIntent);
			return;
		}

		ConstraintLayout authEnterOffer = findViewById(R.id.profile_not_authorized_email_layout);
		// A null view means OnCreateSetup never ran, so the layout is built now.
		if (authEnterOffer == null) OnCreateSetup();

		TapBar.UpdateTapBarNotifies(findViewById(R.id.profile_tap_bar_view));

		// Draws the cached state at once, then re-authenticates from saved preferences and redraws
		// through the second callback.
		UpdateView();
		ServerConnection.AuthUserFromPrefs(this, this::Dummy, this::UpdateView, this::Dummy);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saves AppData so that onCreate or onRestoreInstanceState can rebuild it after
		// recreation.
		AppData.instance.SaveToBundle(outState);
	}
}
