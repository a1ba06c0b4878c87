/*
 * Shows the purchasable tariffs as a list and turns the chosen one into a payment. Setup lists
 * only visible, non-default tariffs, and the same filter picks the advertised speed limit.
 * Selecting a row records selectedTariff and its view, and the purchase button checks selection,
 * sign-in and approval before asking ServerConnection for a pay link. While that request is
 * running, a loader is shown and a 5-second timeout is armed. Each path that ends the request
 * hides the loader and cancels the timeout through StopLoading. A loaded link opens in the browser
 * on phones and shows as a QR code on TV.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TariffsActivity extends Activity
{
	/**
	 * Used only when no visible, non-default tariff exists to supply speed_limit.
	 */
	private static final int DEFAULT_SPEED_LIMIT = 150;

	private Tariff selectedTariff;
	private View selectedTariffView;
	private Handler handler;
	private Runnable timeoutRunnable;
	private boolean isLoading;

	private void Close()
	{
		finish();
		overridePendingTransition(AppResources.anim.anim_empty, AppResources.anim.anim_empty);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if(Utils.IsTV(this))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		AppData.instance.RestoreFromBundle(savedInstanceState);

		// Without app data, the screen hands off to WelcomeActivity, and no layout, handler or
		// list is set up.
		if(!AppData.instance.IsAppDataExist())
		{
			Intent intent = new Intent(this, WelcomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		else
			OnCreateSetup();
	}

	private void OnCreateSetup()
	{
		if(Utils.IsTV(this))
			setContentView(AppResources.layout.activity_tariffs_tv);
		else
			setContentView(AppResources.layout.activity_tariffs);

		handler = new Handler();
		// StartLoading posts this runnable 5 seconds after it runs, and StopLoading removes it.
		timeoutRunnable = new TariffsActionRunnable(this, 0);
		SetupList();
		// The loader starts hidden, and any timeout already pending is cleared.
		StopLoading();

		int limit = DEFAULT_SPEED_LIMIT;

		// Every visible, non-default tariff overwrites limit, so the last one in tariffsList sets
		// the shown speed.
		for (Tariff t:AppData.instance.tariffsList) {
			if (!t.is_default && t.is_visible) {
				limit = t.speed_limit;
			}
		}

		TextView speedTitle = findViewById(AppResources.id.tariff_goals_speed_title);
		speedTitle.setText(String.format(getString(AppResources.string.tariff_activity_speed), limit));

		TextView title = findViewById(AppResources.id.tariff_title);
		// The localized title is bold, and the premium label follows it as plain text.
		String text = "<b>" + getString(AppResources.string.tariff_activity_title) + "</b> " + AppData.instance.premiumLocalizedRu;
		title.setText(Html.fromHtml(text));

		Button purchase = findViewById(AppResources.id.tariff_purchase_button);
		purchase.setOnClickListener(new ViewClickListener(3, this));

		View tapBarView = findViewById(AppResources.id.tariff_tap_bar_view);
		TapBar.InitTapBar(this, tapBarView, TapBar.TARIFF);

		Utils.FixScreenOffsets(this);
	}

	private void ServerConnectionProgress()
	{
	}

	@Override
	public void onBackPressed()
	{
		Close();
	}

	private void onPurchaseClick(View view)
	{
		OnPurchase();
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

		if(!AppData.instance.IsAppDataExist())
		{
			Intent intent = new Intent(this, WelcomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return;
		}

		// The tap bar is found only if OnCreateSetup has run. When onCreate redirected because
		// data was missing, the layout is built here once the data exists.
		View tapBarView = findViewById(AppResources.id.tariff_tap_bar_view);

		if (tapBarView == null) {
			OnCreateSetup();
			tapBarView = findViewById(AppResources.id.tariff_tap_bar_view);
		}

		TapBar.UpdateTapBarNotifies(tapBarView);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		AppData.instance.SaveToBundle(outState);
	}

	private void OnPurchase()
	{
		// No selection, a default tariff or a hidden tariff makes the click do nothing.
		if(selectedTariff == null)
			return;
		if(selectedTariff.is_default)
			return;
		if (!selectedTariff.is_visible)
			return;

		// A user who is not signed in is sent to AuthorizeActivity, marked as coming from tariffs,
		// with the app data bundled. An unapproved user goes to ProfileActivity. Neither path
		// starts loading.
		if(!AppData.instance.isAuthComplete)
		{
			Analytics.Send(this, "ShowAuthorizeFromTariff_Error");

			AuthorizeActivity.Source = AuthorizeActivity.TARIFF;
			Intent intent = new Intent(this, AuthorizeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtras(AppData.instance.ToBundle());
			startActivity(intent);
			return;
		}

		if(!AppData.instance.userIsApproved)
		{
			Analytics.Send(this, "ShowProfileFromTariff_Error");

			Intent intent = new Intent(this, ProfileActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtras(AppData.instance.ToBundle());
			startActivity(intent);
			return;
		}

		// The loader and the timeout start before the request, so a stalled request is cut off
		// after 5 seconds.
		StartLoading();

		ServerConnection.GetPayLink(this, selectedTariff,
				new TariffsActionRunnable(this, 1),
				new TariffsActionRunnable(this, 2),
				new TariffsActionRunnable(this, 3));
	}

	/**
	 * The previous row is redrawn as unselected before the new view and tariff are stored. Only
	 * row backgrounds change.
	 */
	private void OnSelectTariff(View view, Tariff tariff)
	{
		if(selectedTariffView != null && selectedTariff != null)
			TariffView.UpdateSelection(this, selectedTariffView, selectedTariff, false);

		selectedTariffView = view;
		selectedTariff = tariff;

		TariffView.UpdateSelection(this, selectedTariffView, selectedTariff, true);
	}

	private void PayLinkLoadComplete()
	{
		// If sign-in is no longer complete when the link arrives, loading stops and nothing opens.
		if(!AppData.instance.isAuthComplete)
		{
			StopLoading();
			return;
		}

		AppData.instance.userIsInPayment = true;
		Analytics.Send(this, "GoPurchase", "tariff", selectedTariff != null ? selectedTariff.name : "");

		// On TV, devices flagged by isBadTV show the QR code at once. Others build it
		// asynchronously with callback code 4, and any exception falls back to the direct QR
		// display. Phones stop loading and open payLink with ACTION_VIEW.
		if(Utils.IsTV(this))
		{
			if(Utils.isBadTV())
			{
				ShowQrCode();
			}
			else
			{
				try
				{
					Utils.showQrCodeAsync(this, AppData.instance.payLink, selectedTariff.label_ru, new TariffsActionRunnable(this, 4));
				}
				catch (Exception e)
				{
					DebugHandler.LogAppMetrica(this, "TA PayLinkLoadComplete Error", "Error", e.toString());

					ShowQrCode();
				}
			}
		}
		else
		{
			StopLoading();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(AppData.instance.payLink));
			startActivity(intent);
			overridePendingTransition(AppResources.anim.anim_slide_in_right, AppResources.anim.anim_slide_out_left);
		}
	}

	private void ShowQrCode()
	{
		StopLoading();

		String tariffLabel = "";

		// With no selection, an empty label is passed.
		if(selectedTariff != null)
			tariffLabel = selectedTariff.label_ru;

		Utils.showQrCode(this, AppData.instance.payLink, tariffLabel);
		return;
	}

	private void PayLinkLoadFail()
	{
		StopLoading();
	}

	private void StartLoading()
	{
		isLoading = true;
		findViewById(AppResources.id.tariff_loader_layout).setVisibility(View.VISIBLE);
		// Removing any pending timeout before posting keeps only one timeout queued. Calling this
		// again restarts the 5-second window.
		handler.removeCallbacks(timeoutRunnable);
		handler.postDelayed(timeoutRunnable, 5000);
	}

	private void StopLoading()
	{
		isLoading = false;
		findViewById(AppResources.id.tariff_loader_layout).setVisibility(View.GONE);
		handler.removeCallbacks(timeoutRunnable);
	}

	private void TimeoutLoading()
	{
		// The timeout acts only while loading, hiding the loader and logging the timeout.
		if(isLoading)
		{
			StopLoading();
			Analytics.Send(this, "GoPurchaseTimeout");
		}
	}

	// Entry points used by the callback and listener classes
	public static void runPayLinkLoadFail(TariffsActivity activity)
	{
		activity.PayLinkLoadFail();
	}

	public static void runPayLinkLoadComplete(TariffsActivity activity)
	{
		activity.PayLinkLoadComplete();
	}

	public static void runTimeoutLoading(TariffsActivity activity)
	{
		activity.TimeoutLoading();
	}

	public static void runPurchaseClick(TariffsActivity activity, View view)
	{
		activity.onPurchaseClick(view);
	}

	public static void runStopLoading(TariffsActivity activity)
	{
		activity.StopLoading();
	}

	public static void runServerConnectionProgress(TariffsActivity activity)
	{
		activity.ServerConnectionProgress();
	}

	private void SetupList()
	{
		NestedListView lst = findViewById(AppResources.id.list_tariffs);
		ArrayList<Tariff> list = new ArrayList<Tariff>();

		// This is the same filter as the speed-limit loop, so default and hidden tariffs never
		// appear as rows.
		for (Tariff t:AppData.instance.tariffsList) {
			if (!t.is_default && t.is_visible) {
				list.add(t);
			}
		}

		lst.setAdapter(new CategoryArray(list, this));
		lst.setVisibility(View.VISIBLE);
		lst.setFocusable(true);
		lst.setFocusableInTouchMode(true);
		// FOCUS_AFTER_DESCENDANTS gives focus to the rows first, and the list itself takes focus
		// only when no row does.
		lst.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
	}

	/**
	 * Inner adapter that builds one TariffView row per tariff and sends row selection back to the
	 * activity's OnSelectTariff.
	 */
	public class CategoryArray extends ArrayAdapter<Tariff>
	{
		private final List<Tariff> dataSet;

		// Entry point used by the item selection callback
		public static void selectTariff(CategoryArray array, Tariff tariff, View item)
		{
			array.onTariffSelected(tariff, item);
		}

		private void onTariffSelected(Tariff tariff, View item)
		{
			OnSelectTariff(item, tariff);
		}

		private CategoryArray(List<Tariff> list, Context context)
		{
			super(context, AppResources.layout.tariff_list_item, list);
			dataSet = list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Recycled row views are reused, and SetupTariffView rewrites every field each time.
			if (convertView == null)
			{
				LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(AppResources.layout.tariff_list_item, parent, false);
			}

			Tariff tariff = dataSet.get(position);
			// Before any selection, every row drawn counts as selected. After a selection, only
			// the row holding the same Tariff object counts, since the comparison is by reference.
			boolean isSelected = selectedTariff == null || tariff == selectedTariff;
			TariffView.SetupTariffView(TariffsActivity.this, convertView, tariff, isSelected, new TariffCallbacks(this, tariff));

			return convertView;
		}

	}

}
