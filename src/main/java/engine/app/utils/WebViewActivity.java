/*
 * Shows a web page passed in the URL intent extra, but only when the device reports an active,
 * connected network. Before loading, app_id, version and country query parameters are appended to
 * the url, and the page loads with JavaScript on and the cache preferred over the network. Without
 * a connection the activity finishes and shows a toast instead.
 */
package engine.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.pnd.adshandler.R;

import com.valtetor.unseen.whatsappstatus.status11.wastatus.MultiPurposeListener;

import engine.app.rest.rest_utils.RestUtils;

import java.util.Objects;

public class WebViewActivity extends AppCompatActivity {
  public WebView webView;

  public static final int NO_FLAG = 0;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    webView = (WebView) findViewById(R.id.webView);

    ConnectivityManager connectivityManager =
        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

    Objects.requireNonNull(connectivityManager);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    boolean isInternetAvailable = false;
    // A null NetworkInfo means there is no active network and is treated like a disconnected one.
    if (networkInfo != null && networkInfo.isConnected()) {
      isInternetAvailable = true;
    }

    if (isInternetAvailable) {
      String url = getIntent().getStringExtra("URL");
      // Parsing, building or loading failures are only printed; the activity then stays open with
      // nothing loaded.
      try {
        Uri builtUri = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("app_id", "microunseenv4")
            .appendQueryParameter("version", RestUtils.getVersion(this))
            .appendQueryParameter("country", RestUtils.getCountryCode(this))
            .build();

        String processedurl = builtUri.toString();

        System.out.println("WebViewActivity.loadHelpUrl olaolao " + processedurl);
        MyWebViewClient client = new MyWebViewClient();
        client.activity = this;
        webView.setWebViewClient(client);
        webView.getSettings().setJavaScriptEnabled(true);

        // LOAD_CACHE_ELSE_NETWORK uses any cached copy even when it is stale, so a previously
        // visited page may show old content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl(processedurl);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // finish only schedules the close, so the toast below is still shown and the rest of
      // onCreate still runs.
      finish();
      Toast.makeText(this, "Required Internet Connection...", Toast.LENGTH_SHORT).show();
    }
    View rootView = findViewById(android.R.id.content);
    if (rootView != null) {
      ViewCompat.setOnApplyWindowInsetsListener(rootView, new MultiPurposeListener(6));
    }
  }
}
