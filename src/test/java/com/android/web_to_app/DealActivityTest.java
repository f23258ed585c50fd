/*
 * Starts DealActivity under Robolectric and checks which address its WebView was asked to load,
 * without network access.
 */
package com.android.web_to_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.web_to_app.model.URLConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DealActivityTest {

    @Test
    public void showsTheShopsSite() {
        DealActivity activity = Robolectric.buildActivity(DealActivity.class).setup().get();

        // setContentView puts the WebView as the content frame's first child, so index 0 reaches
        // it; the shadow records the last loadUrl argument.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(URLConst.BASE_URL, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
