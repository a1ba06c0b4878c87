/*
 * Fills one tariff row view from a Tariff. It shows the price, crosses out the old price and adds
 * a discount badge when an offer exists, works out the price per month, and draws the selected or
 * unselected background. The offer countdown is measured from AppData's data load time. A selected
 * row calls its consumer straight away during setup. Clicks call the same consumer later, and rows
 * of default tariffs do not take clicks or focus.
 */
package com.torbetec.vpnproxy;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.concurrent.TimeUnit;

public class TariffView
{
	/**
	 * The price is formatted as a whole number followed by the ruble sign.
	 */
	private static final String TEMPLATE_PRICE = "%s ₽";

	public static void SetupTariffView(Context context, View root, Tariff tariff, boolean isSelected, TariffViewConsumer selectListener)
	{
		ConstraintLayout tariff_item_content = root.findViewById(AppResources.id.tariff_item_content);
		TextView tariff_item_offer_timer = root.findViewById(AppResources.id.tariff_item_offer_timer);
		TextView tariff_item_offer_discount = root.findViewById(AppResources.id.tariff_item_offer_discount);
		TextView tariff_item_name = root.findViewById(AppResources.id.tariff_item_name);
		TextView tariff_item_price = root.findViewById(AppResources.id.tariff_item_price);
		TextView tariff_item_price_crossed = root.findViewById(AppResources.id.tariff_item_price_crossed);
		TextView tariff_item_price_per_month = root.findViewById(AppResources.id.tariff_item_price_per_month);

		int price = tariff.price;
		// Without an offer, both the discount badge and the crossed-out price are hidden, and the
		// row shows the plain tariff price.
		boolean hasOffer = tariff.tariffOffer != null;
		tariff_item_offer_discount.setVisibility(hasOffer ? View.VISIBLE : View.GONE);
		tariff_item_price_crossed.setVisibility(hasOffer ? View.VISIBLE : View.GONE);;

		if (hasOffer) {
			// The crossed-out text keeps the original tariff.price, and the displayed price
			// switches to the offer's newPrice. A zero discount hides the badge even though an
			// offer exists.
			tariff_item_price_crossed.setText(Html.fromHtml("<strike>" + String.format(TEMPLATE_PRICE, tariff.price) + "</strike>"));
			price = tariff.tariffOffer.newPrice;
			tariff_item_offer_discount.setText("-" + tariff.tariffOffer.discontValue + "%");
			tariff_item_offer_discount.setVisibility(tariff.tariffOffer.discontValue != 0 ? View.VISIBLE : View.GONE);
		}

		// Hours become whole days, and the days are divided by 30 with truncation. For example,
		// 2160 hours gives 90 days, or 3 months, and a price of 900 then gives 300 per month.
		// Anything under 720 hours gives 0 months and a per-month price of 0, which also avoids
		// dividing by zero.
		int monthsCount = tariff.expire_hours <= 0 ? 0 : (int)(TimeUnit.HOURS.toDays(tariff.expire_hours) / 30);
		int pricePerMonth = monthsCount <= 0 ? 0 : price / monthsCount;

		tariff_item_name.setText(getMonthString(context, monthsCount));
		tariff_item_price.setText(String.format(TEMPLATE_PRICE, price));
		tariff_item_price_per_month.setText(String.format(context.getString(AppResources.string.global_price_per_month),
				pricePerMonth));

		// The background is set before the consumer runs. Every row drawn as selected reports its
		// root to selectListener during setup, so selectListener must not be null when isSelected
		// is true.
		UpdateSelection(context, root, tariff, isSelected);
		if (isSelected) {
			runTariffConsumer(selectListener, root, root);
		}

		UpdateOfferTimer(context, tariff.tariffOffer, tariff_item_offer_timer);
		// Default tariffs get no click or focus, but the listener below is still attached.
		tariff_item_content.setClickable(!tariff.is_default);
		tariff_item_content.setFocusable(!tariff.is_default);

		if (selectListener != null) {
			// The click listener receives selectListener, code 3 and the row root.
			tariff_item_content.setOnClickListener(new TwoArgClickListener(selectListener, 3, root));
		}
	}

	// Entry point for the item click listener
	public static void onItemClick(TariffViewConsumer selectListener, View root, View clicked) {
		runTariffConsumer(selectListener, root, clicked);
	}

	/**
	 * clicked is ignored. The consumer always receives the row root.
	 */
	private static void runTariffConsumer(TariffViewConsumer selectListener, View root, View clicked) {
		selectListener.run(root);
	}

	private static void UpdateOfferTimer(Context context, TariffOffer tariffOffer, TextView tariffTextView)
	{
		if (tariffOffer == null) {
			tariffTextView.setVisibility(View.GONE);
			return;
		}

		// All three times are in whole seconds. Remaining time equals load time plus the offer
		// lifetime minus now. For example, loaded at 1000, lifetime 3600 and now 2000 gives 2600
		// seconds left. Zero or less hides the timer.
		int currentTime = (int) (Utils.getCurrentTime() / 1000);
		int dataLoadTime = (int) (AppData.instance.dataLoadedTime / 1000);
		int expireTime = dataLoadTime + tariffOffer.expireInSeconds - currentTime;
		if (expireTime <= 0) {
			tariffTextView.setVisibility(View.GONE);
			return;
		}

        String text = context.getString(AppResources.string.offer_exipre_time) + " " + Utils.GetDateString(context, expireTime, false);
		tariffTextView.setText(text);
		// expireTime is always positive by this point, so the timer is shown.
		tariffTextView.setVisibility(expireTime > 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Only the background of the content layout changes. The context and tariff arguments are not
	 * read.
	 */
	public static void UpdateSelection(Context context, View root, Tariff tariff, boolean isSelected)
	{
		ConstraintLayout tariff_item_content = root.findViewById(AppResources.id.tariff_item_content);
		tariff_item_content.setBackgroundResource(isSelected ? AppResources.drawable.selector_tariff_selected : AppResources.drawable.selector_dark_lighter_button);
	}

	public static String getMonthString(Context context, int monthsCount)
	{
		// The plural form is picked by monthsCount, and the same number is also the format
		// argument, so 3 yields the three-months form with 3 filled in.
		return context.getResources().getQuantityString(AppResources.plurals.subscription_months, monthsCount, monthsCount);
	}
}
