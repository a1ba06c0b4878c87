/*
 * Carries a discounted offer for a tariff: new price, discount percent and a lifetime in seconds
 * counted from data load.
 */
package com.torbetec.vpnproxy;

public class TariffOffer
{
	public String name;
	public String title;
	public String description;
	public int newPrice;
	public int discontValue;
	public int expireInSeconds;

	public String ToDebugString()
	{
		return "Offer " +
				"\ntitle:" + title +
				" \ndescription:" + description +
				" \nnewPrice:" + newPrice +
				" \nexpireInSeconds:" + expireInSeconds;
	}
}
