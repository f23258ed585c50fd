/*
 * Pins the exact string registerDevice returns, so changing the site or path fails this test.
 */
package com.android.web_to_app.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class URLConstTest {

    @Test
    public void registerDeviceIsTheServersPathUnderTheSite() {
        assertEquals("https://takeaway-shop.example/andorid.php", URLConst.registerDevice());
    }
}
