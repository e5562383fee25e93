/*
 * Holds the home screen's views and two bindable variables for a data-bound layout, with no
 * binding logic of its own. The constructor only stores the view references handed in by a
 * concrete subclass after the layout is mapped. Every view field is final, so the set of views is
 * fixed for the life of the binding. The warning bar and secondary bar are held as ViewStubProxy,
 * so their layouts exist only once the stub has been inflated. The two variables are protected
 * fields that are set through abstract setters implemented by concrete subclasses.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.rensavel.android.common.ui.StaticTextView;
import com.rensavel.android.features.home.card.currentweather.viewmodel.WarningBarModel;

import app.alerts.AlertRepository;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout warningBarContainer;

  /**
   * ViewStubProxy wraps the stub: its inflated view and binding stay unavailable until the stub is
   * inflated, so check isInflated before using them.
   */
  @NonNull
  public final ViewStubProxy warningBarBinding;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ViewStubProxy secondaryBarBinding;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final StaticTextView titleText;

  @NonNull
  public final StaticTextView subtitleText;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both bindable variables stay null until their setter is called.
   */
  @Bindable
  protected WarningBarModel mWarningBarModel;

  @Bindable
  protected AlertRepository mWeatherState;

  /**
   * Arguments are assigned to fields by position, and several neighbouring ones share a type
   * (View, ImageView, StaticTextView), so an argument passed in the wrong order still compiles.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RelativeLayout warningBarContainer,
      ViewStubProxy warningBarBinding, ImageView warningIcon,
      ConstraintLayout contentContainer, ImageView refreshIcon,
      ViewStubProxy secondaryBarBinding, View separatorView, ComposeView composeView,
      View bottomSeparator, SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
      View topSeparator, StaticTextView titleText, StaticTextView subtitleText,
      LinearLayout dataContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.warningBarContainer = warningBarContainer;
    this.warningBarBinding = warningBarBinding;
    this.warningIcon = warningIcon;
    this.contentContainer = contentContainer;
    this.refreshIcon = refreshIcon;
    this.secondaryBarBinding = secondaryBarBinding;
    this.separatorView = separatorView;
    this.composeView = composeView;
    this.bottomSeparator = bottomSeparator;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.topSeparator = topSeparator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dataContainer = dataContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setWarningBarModel(@Nullable WarningBarModel warningBarModel);

  public abstract void setWeatherState(@Nullable AlertRepository weatherState);
}
