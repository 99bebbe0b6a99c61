/*
 * Starts MainActivity under Robolectric and checks what onCreate leaves behind: a title equal to
 * the app_name string, a MyAppWebViewClient installed on the layout's WebView, and SITE_URL as the
 * last URL that WebView was asked to load.
 */
package kz.dravetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheSiteInItsWebView() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView webView = activity.findViewById(R.id.activity_main_webview);

        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof MyAppWebViewClient);
        assertEquals(MainActivity.SITE_URL, shadowOf(webView).getLastLoadedUrl());
    }
}
