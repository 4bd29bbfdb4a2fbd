/*
 * Keeps each link navigation inside the same WebView by loading the URL there and reporting it
 * handled.
 */
package app.dam;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evromex.enumdam.MainActivity;

public class CustomWebViewClient extends WebViewClient {

    public CustomWebViewClient(MainActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
