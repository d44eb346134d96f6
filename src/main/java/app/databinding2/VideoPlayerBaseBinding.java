/*
 * Keeps the JzvdStd player view of the video layout as a public final field; the back-icon
 * ImageView that the subclass also passes is not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
  public final JzvdStd videoPlayer;

  public VideoPlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, JzvdStd videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }
}
