/*
 * Base of the personal-info binding. The subclass maps the layout and passes nine views in a fixed
 * order, and only the three fields that other code reads are stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps birthdayText, cityText and signatureText. Layouts and labels are dropped. signatureText
 * here is an EditText.
 */
public abstract class AbstractLoginPersonalInfoBinding extends ViewDataBinding {

  public final TextView birthdayText;
  public final TextView cityText;
  public final EditText signatureText;

  public AbstractLoginPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout birthdayLayout, TextView birthdayText, LinearLayout cityLayout,
      TextView cityText, TextView dateLabelTxt, TextView locationTxt, EditText signatureText,
        LinearLayout sexLayout, TextView sexLabelTxt) {
    // The local field count is forwarded unchanged; LoginPersonalInfoBinding passes 0 because it
    // registers no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayText = birthdayText;
    this.cityText = cityText;
    this.signatureText = signatureText;
  }
}
