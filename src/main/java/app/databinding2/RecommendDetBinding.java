/*
 * Lets screen code reach the recommend detail views without lookups. A subclass resolves
 * twenty-four views and passes them by position. Each kept reference is final, so it stays fixed
 * for the life of the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chat.dukou.util.glide.RadiusImageView;
import com.chat.dukou.widget.flowlayout.TagFlowLayout;
import com.chat.dukou.widget.titlebar.TitleBar;

/**
 * Typed view references for the recommend detail layout; the constructor receives every view with
 * an ID, but only these seventeen are kept as fields.
 */
public abstract class RecommendDetBinding extends ViewDataBinding {
  public final RadiusImageView avatarImage;

  /**
   * Typed as BGABanner from the library of that name rather than as a plain View.
   */
  public final BGABanner bannerView;

  public final TextView circleText;

  public final TextView countText;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView statusText;

  /**
   * One of three TagFlowLayout fields; the TextView passed just after each of them (tagTitleText,
   * categoryTitleText, labelTitleText) is not kept.
   */
  public final TagFlowLayout tagLayout;

  public final TagFlowLayout categoryTagLayout;

  public final TagFlowLayout labelTagLayout;

  public final TextView phoneText;

  public final TextView addressText;

  public final TextView dateText;

  public final TextView timeText;

  /**
   * A TitleBar from the app's widget package; a subclass fills it from the last slot it maps.
   */
  public final TitleBar titleBar;

  public final TextView introText;

  public final TextView descText;

  /**
   * Arguments are matched by position. The seven dropped arguments are the three section title
   * texts, lineView, and the bottom, content and detail layouts. Each kept field takes the
   * argument of its own name.
   */
  public RecommendDetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView avatarImage, BGABanner bannerView, TextView circleText,
      ConstraintLayout bottomLayout, ConstraintLayout contentLayout, TextView countText,
      TextView nameText, TextView descText, TagFlowLayout tagLayout, TextView tagTitleText,
      TextView priceText, TextView statusText, TagFlowLayout categoryTagLayout,
      TextView categoryTitleText, TagFlowLayout labelTagLayout, TextView labelTitleText,
      View lineView, TextView phoneText, TextView addressText, TextView dateText,
      ConstraintLayout detailLayout, TitleBar titleBar, TextView timeText, TextView introText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bannerView = bannerView;
    this.circleText = circleText;
    this.countText = countText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.tagLayout = tagLayout;
    this.categoryTagLayout = categoryTagLayout;
    this.labelTagLayout = labelTagLayout;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.titleBar = titleBar;
    this.introText = introText;
    this.descText = descText;
  }
}
