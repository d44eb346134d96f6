/*
 * Base binding that keeps three TagFlowLayouts from a layout. The subclass passes all eight mapped
 * views, and the five text views among them are not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chat.dukou.widget.flowlayout.TagFlowLayout;

public abstract class AbstractMyLabelBinding extends ViewDataBinding {

  public final TagFlowLayout firstTagLayout;
  public final TagFlowLayout secondTagLayout;
  public final TagFlowLayout thirdTagLayout;

  /**
   * The arguments alternate between TagFlowLayout and TextView, and the order must match the
   * subclass call exactly.
   */
  public AbstractMyLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout firstTagLayout, TextView firstTagText, TextView lableNameText,
        TagFlowLayout secondTagLayout, TextView secondTagText,
        TagFlowLayout thirdTagLayout, TextView thirdTagText, TextView toolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTagLayout = firstTagLayout;
    this.secondTagLayout = secondTagLayout;
    this.thirdTagLayout = thirdTagLayout;
  }
}
