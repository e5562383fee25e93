/*
 * Gives typed access to the views of the pollen report layout. inflate builds the view tree from
 * R.layout.fragment_report_pollen and hands its root to bind. bind looks up each required child by
 * id, wraps the pollen value child in its own PollenValueBinding, and passes everything to the
 * private constructor. A binding is created only when every lookup succeeds; otherwise bind
 * throws, so each public field holds a view for the life of the object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ads.view.PublisherAdViewLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind or inflate because the constructor is private, and every view
 * field is final and assigned exactly once.
 */
public final class ReportPollenBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewLayout;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final FrameLayout clickableBackground;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FragmentContainerView legend;

  @NonNull
  public final LinearLayout levelsSection;

  @NonNull
  public final MaterialButton pollenDetailButton;

  @NonNull
  public final PublisherAdViewLayout publisherAdView;

  /**
   * Holds the nested binding of the pollen value child, not the child view itself, so that child's
   * own views are reached through this object.
   */
  @NonNull
  public final PollenValueBinding reportDetailPollenValue;

  @NonNull
  public final ImageView sponsoredReportIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView uvAttribution;

  private ReportPollenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewLayout, @NonNull View bottomMargin,
      @NonNull FrameLayout clickableBackground, @NonNull ImageView closeImage,
      @NonNull FragmentContainerView legend, @NonNull LinearLayout levelsSection,
      @NonNull MaterialButton pollenDetailButton, @NonNull PublisherAdViewLayout publisherAdView,
      @NonNull PollenValueBinding reportDetailPollenValue, @NonNull ImageView sponsoredReportIcon,
      @NonNull TextView titleView, @NonNull TextView uvAttribution) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.bottomMargin = bottomMargin;
    this.clickableBackground = clickableBackground;
    this.closeImage = closeImage;
    this.legend = legend;
    this.levelsSection = levelsSection;
    this.pollenDetailButton = pollenDetailButton;
    this.publisherAdView = publisherAdView;
    this.reportDetailPollenValue = reportDetailPollenValue;
    this.sponsoredReportIcon = sponsoredReportIcon;
    this.titleView = titleView;
    this.uvAttribution = uvAttribution;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPollenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root instead of
    // parent, so bind receives the view that actually contains the children; attaching is then
    // done by hand with addView.
    View root = inflater.inflate(R.layout.fragment_report_pollen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPollenBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the first view that
    // was not found, and the error message reports that id.
    int id;
    // Every failed lookup breaks out of this labelled block, and only the path where all twelve
    // lookups find a view reaches the return at its end. For example, if legend is absent, the
    // first four lookups succeed, id becomes R.id.legend, and the break skips every later lookup.
    missingId: {
      id = R.id.ad_view_layout;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      FrameLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.clickable_background;
      FrameLayout clickableBackground = ViewBindings.findChildViewById(rootView, id);
      if (clickableBackground == null) {
        break missingId;
      }

      id = R.id.imageview_report_detail_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.legend;
      FragmentContainerView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.levels_section;
      LinearLayout levelsSection = ViewBindings.findChildViewById(rootView, id);
      if (levelsSection == null) {
        break missingId;
      }

      id = R.id.pollen_detail_button;
      MaterialButton pollenDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (pollenDetailButton == null) {
        break missingId;
      }

      id = R.id.publisher_ad_view;
      PublisherAdViewLayout publisherAdView = ViewBindings.findChildViewById(rootView, id);
      if (publisherAdView == null) {
        break missingId;
      }

      id = R.id.report_detail_pollen_value_top;
      View reportDetailPollenValue = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailPollenValue == null) {
        break missingId;
      }
      // Converts the found child into its own binding straight away, because the constructor
      // receives the nested binding rather than the view.
      PollenValueBinding binding_reportDetailPollenValue = PollenValueBinding.bind(reportDetailPollenValue);

      id = R.id.sponsored_pollen_report_icon;
      ImageView sponsoredReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredReportIcon == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.uv_attribution;
      TextView uvAttribution = ViewBindings.findChildViewById(rootView, id);
      if (uvAttribution == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ReportPollenBinding((ConstraintLayout) rootView, adViewLayout, bottomMargin,
          clickableBackground, closeImage, legend, levelsSection, pollenDetailButton,
          publisherAdView, binding_reportDetailPollenValue, sponsoredReportIcon, titleView,
          uvAttribution);
    }
    // getResourceName expands the numeric id into its full package:type/name form, ending for
    // example in id/legend, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
