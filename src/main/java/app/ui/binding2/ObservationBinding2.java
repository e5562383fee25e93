/*
 * Declares the view handles for a current-observation layout, covering temperature, feels-like,
 * wind, pressure, humidity, dew point, visibility and a sun block, plus the ObservationModel slot
 * a subclass binds them from. The subclass supplies the located views through the constructor and
 * implements setModel to accept new data.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.rensavel.android.common.ui.StaticTextView;
import com.rensavel.android.features.weather.observation.model.ObservationModel;

public abstract class ObservationBinding2 extends ViewDataBinding {

  public final StaticTextView currentTemp;

  public final StaticTextView feelsLike;

  public final ConstraintLayout sunBlock;

  public final NestedScrollView scroller;

  public final FrameLayout frame;

  public final ImageView icon;

  public final StaticTextView windText;

  public final ConstraintLayout windBox;

  public final ConstraintLayout pressureBox;

  public final ImageView pressureIcon;

  public final StaticTextView humidityText;

  public final StaticTextView dewPointText;

  public final StaticTextView visibilityText;

  /**
   * Holds the model for subclasses to read while binding; it is null until assigned.
   */
  protected ObservationModel mModel;

  /**
   * Views are stored in parameter order. Callers must match this sequence, since same-typed
   * neighbours such as the text views would otherwise be swapped silently.
   */
  protected ObservationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      StaticTextView currentTemp, StaticTextView feelsLike, ConstraintLayout sunBlock,
      NestedScrollView scroller, FrameLayout frame, ImageView icon, StaticTextView windText,
      ConstraintLayout windBox, ConstraintLayout pressureBox, ImageView pressureIcon,
      StaticTextView humidityText, StaticTextView dewPointText, StaticTextView visibilityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTemp = currentTemp;
    this.feelsLike = feelsLike;
    this.sunBlock = sunBlock;
    this.scroller = scroller;
    this.frame = frame;
    this.icon = icon;
    this.windText = windText;
    this.windBox = windBox;
    this.pressureBox = pressureBox;
    this.pressureIcon = pressureIcon;
    this.humidityText = humidityText;
    this.dewPointText = dewPointText;
    this.visibilityText = visibilityText;
  }

  public abstract void setModel(ObservationModel model);
}
