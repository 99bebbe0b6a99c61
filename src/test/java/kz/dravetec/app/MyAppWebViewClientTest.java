/*
 * Calls the WebViewClient that MainActivity installs directly and reads the outcomes through
 * Robolectric shadows, with a fresh activity built before each test. Paths covered: a load error
 * switches to the bundled asset page with a toast, sharing-site links are swallowed, app-scheme
 * links start an ACTION_VIEW activity or show a toast when nothing handles them, and the site's
 * own links load normally.
 */
package kz.dravetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.InputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyAppWebViewClientTest {

    private MainActivity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void startApp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        webView = activity.findViewById(R.id.activity_main_webview);
        // Reading the client back from the shadow tests the very instance onCreate installed.
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void failedLoadShowsTheLocalPage() throws Exception {
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "", MainActivity.SITE_URL);

        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("\u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u043d\u0438\u0435 \u043a \u0441\u0435\u0442\u0438",
                ShadowToast.getTextOfLatestToast());
        // Opening the asset proves the fallback URL names a non-empty file shipped with the app.
        try (InputStream page = activity.getAssets().open("www/index.html")) {
            assertTrue(page.read() > 0);
        }
    }

    @Test
    public void socialLinksAreNotLoaded() {
        // The last URL is on the site's own host but carries a sharing link in its query, and it
        // must still be overridden.
        String[] sites = {"https://vk.com/", "https://www.facebook.com/", "https://connect.ok.ru/",
                "https://connect.mail.ru/", "https://plus.google.com/", "https://twitter.com/",
                "https://www.blogger.com/", "https://web.skype.com/",
                "https://example.com/share?to=https://vk.com/"};
        for (String url : sites) {
            assertTrue(url, client.shouldOverrideUrlLoading(webView, url));
        }
    }

    @Test
    public void appLinksOpenOtherAppsOrSayTheAppIsMissing() {
        String[][] cases = {
            {"whatsapp://send?text=hi", "WhatsApp \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d"},
            {"mailto:a@example.com", "Mail \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d"},
            {"tel:+77001234567", "Tel \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d"}};
        for (String[] c : cases) {
            assertTrue(c[0], client.shouldOverrideUrlLoading(webView, c[0]));
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // intent from its own call.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(c[0], intent.getDataString());
        }
        // From here startActivity fails for intents that no activity resolves, so the client
        // returns false and shows the toast from the second column.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (String[] c : cases) {
            assertFalse(c[0], client.shouldOverrideUrlLoading(webView, c[0]));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void siteLinksLoadInTheWebView() {
        // False means the WebView loads the page itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/page"));
    }
}
