/*
 * Builds server endpoint addresses from one shared base URL.
 */
package com.android.web_to_app.model;

public class URLConst {

    public static final String BASE_URL = "https://takeaway-shop.example/";

    public static String registerDevice() {
        return BASE_URL + "andorid.php";
    }
}
