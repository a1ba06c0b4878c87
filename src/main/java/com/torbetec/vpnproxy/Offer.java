/*
 * Public fields describing an offer: texts, image URL, button type and value, discount, close-icon
 * colour and expiry in seconds.
 */
package com.torbetec.vpnproxy;

public class Offer {
    public String name;
    public String title;
    public String tariffName;
    public String text;
    public String buttonText;
    public String buttonType;
    public String buttonValue;
    public String imgUrl;
    public int discontValue;
    public String closeIconColor;
    public int expireInSeconds;
}
