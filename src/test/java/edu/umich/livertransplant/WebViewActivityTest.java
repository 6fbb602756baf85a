/*
 * Robolectric tests for WebViewActivity, started by a plain intent with an optional
 * WEBSITE_ADDRESS extra: a given address is loaded into its web view with JavaScript enabled,
 * while a missing or empty address makes it finish during setup.
 */
package edu.umich.livertransplant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity start(String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // A null address leaves the extra out, which is tested apart from an empty string.
        if (address != null) {
            intent.putExtra(WebViewActivity.WEBSITE_ADDRESS, address);
        }
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsGivenAddressWithJavaScript() {
        WebView webView = start("https://bmi-calculator.example/").findViewById(R.id.nyc_poi_webview);
        assertEquals("https://bmi-calculator.example/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void missingOrEmptyAddressFinishesAtOnce() {
        // Both a missing extra and an empty string are expected to finish the activity.
        assertTrue(start(null).isFinishing());
        assertTrue(start("").isFinishing());
    }
}
