/*
 * Abstract data-binding base that keeps fourteen view references for a yesterday high/low layout,
 * along with the model those views are bound to. A subclass supplies the views in constructor
 * order after mapping the hierarchy, and it implements setYesterdayHighLowModel. Besides the text
 * views, the base holds a Barrier, a Guideline and two ConstraintLayout containers, which are
 * passed in like any other view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class YesterdayHighLowBindingBase extends ViewDataBinding {
  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views; they hold no
   * content of their own.
   */
  @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView bt;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView chart;
  @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout highContainer;
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lowContainer;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView tvDayHigh;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView tvDayHighValue;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView tvNightLow;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView tvNightLowValue;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView tvTemperatureHigh;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView tvTemperatureLow;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView tvYesterday;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView tvYesterdayValue;
  /**
   * Protected so the subclass's binding code can read it. It stays null until something assigns
   * it, and nothing in this class does.
   */
  protected com.rensavel.android.features.weather.observation.model.YesterdayHighLowDataModel mYesterdayHighLowModel;

    /**
     * Parameters are matched by position only, so two views of the same type swapped in a subclass
     * call would still compile but bind the wrong views. _localFieldCount passes straight through
     * to ViewDataBinding.
     */
    protected YesterdayHighLowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , com.rensavel.android.common.ui.StaticTextView bt
        , com.rensavel.android.common.ui.StaticTextView chart
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.ConstraintLayout highContainer
        , androidx.constraintlayout.widget.ConstraintLayout lowContainer
        , com.rensavel.android.common.ui.StaticTextView tvDayHigh
        , com.rensavel.android.common.ui.StaticTextView tvDayHighValue
        , com.rensavel.android.common.ui.StaticTextView tvNightLow
        , com.rensavel.android.common.ui.StaticTextView tvNightLowValue
        , com.rensavel.android.common.ui.StaticTextView tvTemperatureHigh
        , com.rensavel.android.common.ui.StaticTextView tvTemperatureLow
        , com.rensavel.android.common.ui.StaticTextView tvYesterday
        , com.rensavel.android.common.ui.StaticTextView tvYesterdayValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.bt = bt;
        this.chart = chart;
        this.guideline = guideline;
        this.highContainer = highContainer;
        this.lowContainer = lowContainer;
        this.tvDayHigh = tvDayHigh;
        this.tvDayHighValue = tvDayHighValue;
        this.tvNightLow = tvNightLow;
        this.tvNightLowValue = tvNightLowValue;
        this.tvTemperatureHigh = tvTemperatureHigh;
        this.tvTemperatureLow = tvTemperatureLow;
        this.tvYesterday = tvYesterday;
        this.tvYesterdayValue = tvYesterdayValue;
    }
    public abstract void setYesterdayHighLowModel(@Nullable com.rensavel.android.features.weather.observation.model.YesterdayHighLowDataModel YesterdayHighLowModel);
}
