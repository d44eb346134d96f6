/*
 * Gives binding subclasses typed access to the single WebView of the general web layout, held in a
 * final field set by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class WebGeneralBinding extends ViewDataBinding {
  public final WebView webView;

  public WebGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
