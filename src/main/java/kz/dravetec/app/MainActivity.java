package kz.dravetec.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the site in the app's WebView, with MyAppWebViewClient handling its links and errors. */
public class MainActivity extends Activity {

    //адрес сайта, который показывает приложение
    static final String SITE_URL = "https://example.com/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView webView = findViewById(R.id.activity_main_webview);
        // Set the client before loadUrl so the first page load and its errors already go through
        // MyAppWebViewClient.
        webView.setWebViewClient(new MyAppWebViewClient());
        webView.loadUrl(SITE_URL);
    }
}
