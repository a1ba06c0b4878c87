/*
 * Holds one subscription plan and turns its servers_info and price_info keys into text for the
 * screen. The two ByDefault methods derive those keys from the plan name and is_default. The two
 * Text methods map the same keys to localized strings through a Context. Any other value in the
 * fields is shown as it is.
 */
package com.torbetec.vpnproxy;

import android.content.Context;

public class Tariff
{
	public String name;
	public String servers_info;
	public String price_info;
	public int price;
	public int expire_hours;
	public int speed_limit;
	public String label_ru;
	public boolean is_visible;
	public boolean is_default;
	public TariffOffer tariffOffer;

	/**
	 * Name checks come before is_default, so a default plan named "start", "gold" or "pro" still
	 * gets its named key. A plan that matches none of these gets an empty string. A null name
	 * throws NullPointerException.
	 */
	public String getPriceInfoByDefault()
	{
		if (name.equals("start")) {
			return "no_payment";
		} else if (name.equals("gold") ||
				name.equals("pro")) {
			return "single_payment";
		} else if (is_default) {
			return "device_info";
		}

		return "";
	}

	public String getServersInfoByDefault()
	{
		if (name.equals("start")) {
			return "dedicated_start";
		} else if (name.equals("gold") ||
				   name.equals("pro")) {
			return "dedicated";
		} else if (is_default) {
			return "common";
		}

		return "";
	}

	/**
	 * Known keys become localized strings. Any other servers_info is returned unchanged, so free
	 * text in that field is displayed as is. A null servers_info throws NullPointerException.
	 */
	public String getServerInfoText(Context context)
	{
		if (servers_info.equals("dedicated")) {
			return context.getString(AppResources.string.new_tariff_dedicated_servers);
		}
		else if (servers_info.equals("dedicated_start")) {
			return context.getString(AppResources.string.new_tariff_dedicated_start_servers);
		}
		else if (servers_info.equals("common")) {
			return context.getString(AppResources.string.new_tariff_common_servers);
		}

		return servers_info;
	}

	/**
	 * Mirrors getServerInfoText for price_info. "single_payment", "no_payment" and "device_info"
	 * map to localized strings, and any other value is returned unchanged.
	 */
	public String getPriceInfoText(Context context)
	{
		if (price_info.equals("single_payment")) {
			return context.getString(AppResources.string.new_tariff_price_single_payment);
		}
		else if (price_info.equals("no_payment")) {
			return context.getString(AppResources.string.new_tariff_price_no_payment);
		}
		else if (price_info.equals("device_info")) {
			return context.getString(AppResources.string.new_tariff_price_device_info);
		}

		return price_info;
	}
}
