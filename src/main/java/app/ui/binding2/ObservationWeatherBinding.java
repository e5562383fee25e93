/*
 * Holds the views of the observation weather layout for data binding. It declares no variables,
 * only the views that a concrete subclass passes in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.rensavel.android.common.ui.FlexibleTextView;

public abstract class ObservationWeatherBinding extends ViewDataBinding {
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final CardView witCard;

  @NonNull
  public final AppCompatTextView obsErrorMessage;

  /**
   * This field is null when the mapped container slot is empty; otherwise it is a
   * CurrentWeatherObsBinding over that container, so check it before use.
   */
  @Nullable
  public final CurrentWeatherObsBinding obsContentBinding;

  @NonNull
  public final CardView pssCard;

  @NonNull
  public final FlexibleTextView pssBarMessage;

  @NonNull
  public final Space spaceContainer;

  @NonNull
  public final FlexibleTextView witText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the views are assigned in parameter
   * order.
   */
  protected ObservationWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, CardView witCard, AppCompatTextView obsErrorMessage,
      CurrentWeatherObsBinding obsContentBinding, CardView pssCard,
      FlexibleTextView pssBarMessage, Space spaceContainer, FlexibleTextView witText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.witCard = witCard;
    this.obsErrorMessage = obsErrorMessage;
    this.obsContentBinding = obsContentBinding;
    this.pssCard = pssCard;
    this.pssBarMessage = pssBarMessage;
    this.spaceContainer = spaceContainer;
    this.witText = witText;
  }
}
