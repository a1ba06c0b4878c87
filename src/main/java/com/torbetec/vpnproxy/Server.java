/*
 * Plain data holder for one server entry: public fields, no logic.
 */
package com.torbetec.vpnproxy;

public class Server {
    public String city;
    public String country;
    public String country_label_ru;
    public String country_alpha_code;
    public int quality;
}
