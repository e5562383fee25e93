/*
 * Data-binding base for a layout whose single view is a MaterialRadioButton; the constructor
 * forwards the binding state to ViewDataBinding and keeps the button in a final field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRadioButton radioButton;

  protected RadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }
}
