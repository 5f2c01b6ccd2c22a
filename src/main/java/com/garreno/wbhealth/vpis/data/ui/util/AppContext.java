/*
 * Holds app-wide constants and static settings, among them the number that Utility dials for the
 * support call.
 */
package com.garreno.wbhealth.vpis.data.ui.util;

public class AppContext {

    public static final String URL_SYSTEM = "http://203.0.113.10/systems/";
    public static final String PRJ_ID = "YOUR_PROJECT_ID";
    public static String REG_ID = "";
    public static String PHONE_NUMBER = "18000000000";
    public static String SEL_LANG = "";
}
