/*
 * Holds a routing link as a single public mutable string.
 */
package com.torbetec.vpnproxy;

public class Routing {

    public String link;
}
