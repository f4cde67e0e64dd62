/*
 * Stand-in for AgentWeb, a WebView wrapper that no registry serves. It hands on to a plain
 * android.webkit.WebView (JavaScript on, links kept inside), added to the given parent, which
 * loads the URL it is told to go to. The default progress indicator is left out. Only the members
 * the app calls, plus getWebView() for tests.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
  private final WebView webView;
  private final WebLifeCycle webLifeCycle;

  private AgentWeb(WebView webView) {
    this.webView = webView;
    this.webLifeCycle = new WebLifeCycle(webView);
  }

  public static Builder with(Activity activity) {
    return new Builder(activity);
  }

  public WebView getWebView() {
    return webView;
  }

  public WebLifeCycle getWebLifeCycle() {
    return webLifeCycle;
  }

  /** Each step of AgentWeb.with(..)...go(url). */
  public static class Builder {
    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private WebView webView;

    private Builder(Activity activity) {
      this.activity = activity;
    }

    public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
      this.parent = parent;
      this.layoutParams = layoutParams;
      return this;
    }

    public Builder useDefaultIndicator() {
      return this;
    }

    public Builder createAgentWeb() {
      webView = new WebView(activity);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.setWebViewClient(new WebViewClient());
      parent.addView(webView, layoutParams);
      return this;
    }

    public Builder ready() {
      return this;
    }

    public AgentWeb go(String url) {
      webView.loadUrl(url);
      return new AgentWeb(webView);
    }
  }

  /** Follows the activity: pauses, resumes and finally drops the web view. */
  public static class WebLifeCycle {
    private final WebView webView;

    private WebLifeCycle(WebView webView) {
      this.webView = webView;
    }

    public void onResume() {
      webView.onResume();
    }

    public void onPause() {
      webView.onPause();
    }

    public void onDestroy() {
      if (webView.getParent() instanceof ViewGroup) {
        ((ViewGroup) webView.getParent()).removeView(webView);
      }
      webView.destroy();
    }
  }
}
