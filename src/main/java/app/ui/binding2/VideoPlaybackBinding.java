/*
 * Binds the video playback screen: the player and ad frames, the title and description texts, the
 * playlist with its shimmer placeholder, the ad view layout, the scroll view, the up-next label
 * with its underline, and a mid line view. inflate builds the layout and passes its root to bind,
 * which looks each view up by id; the one-argument inflate uses no parent and does not attach.
 * Every lookup except the mid line stops at the first missing view with an exception naming its
 * id. The root is kept as a plain View, so no cast is done on it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ads.view.PublisherAdViewLayout;
import androidx.viewbinding.ViewBindings;

public final class VideoPlaybackBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View midLine;

  @NonNull
  public final LinearLayout playlistShimmer;

  @NonNull
  public final PublisherAdViewLayout publisherAdView;

  @NonNull
  public final View upNextUnderline;

  @NonNull
  public final FrameLayout videoAd;

  @NonNull
  public final AppCompatTextView videoDescription;

  @NonNull
  public final RecyclerView videoPlayList;

  @NonNull
  public final FrameLayout videoPlayer;

  @NonNull
  public final NestedScrollView videoPlayerNestedScrollView;

  @NonNull
  public final AppCompatTextView videoTitle;

  @NonNull
  public final TextView videoUpNext;

  private VideoPlaybackBinding(@NonNull View rootView, @NonNull View midLine,
      @NonNull LinearLayout playlistShimmer,
      @NonNull PublisherAdViewLayout publisherAdView, @NonNull View upNextUnderline,
      @NonNull FrameLayout videoAd, @NonNull AppCompatTextView videoDescription,
      @NonNull RecyclerView videoPlayList, @NonNull FrameLayout videoPlayer,
      @NonNull NestedScrollView videoPlayerNestedScrollView, @NonNull AppCompatTextView videoTitle,
      @NonNull TextView videoUpNext) {
    this.rootView = rootView;
    this.midLine = midLine;
    this.playlistShimmer = playlistShimmer;
    this.publisherAdView = publisherAdView;
    this.upNextUnderline = upNextUnderline;
    this.videoAd = videoAd;
    this.videoDescription = videoDescription;
    this.videoPlayList = videoPlayList;
    this.videoPlayer = videoPlayer;
    this.videoPlayerNestedScrollView = videoPlayerNestedScrollView;
    this.videoTitle = videoTitle;
    this.videoUpNext = videoUpNext;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root takes no layout params
    // from a parent and is never added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_video_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlaybackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // midLine is fetched without a null check and without setting id, so a layout lacking
      // mid_line still binds and passes null for that field.
      View midLine = ViewBindings.findChildViewById(rootView, R.ViewIds.mid_line);
      // From here on id tracks the current lookup, so the error names the first required view that
      // is absent.
      id = R.ViewIds.playlist_shimmer;
      LinearLayout playlistShimmer = ViewBindings.findChildViewById(rootView, id);
      if (playlistShimmer == null) {
        break missingId;
      }

      id = R.ViewIds.publisher_ad_view;
      PublisherAdViewLayout publisherAdView = ViewBindings.findChildViewById(rootView, id);
      if (publisherAdView == null) {
        break missingId;
      }

      id = R.ViewIds.up_next_underline;
      View upNextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (upNextUnderline == null) {
        break missingId;
      }

      id = R.ViewIds.video_ad;
      FrameLayout videoAd = ViewBindings.findChildViewById(rootView, id);
      if (videoAd == null) {
        break missingId;
      }

      id = R.ViewIds.video_description;
      AppCompatTextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.ViewIds.video_play_list;
      RecyclerView videoPlayList = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayList == null) {
        break missingId;
      }

      id = R.ViewIds.video_player;
      FrameLayout videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.ViewIds.video_player_nested_scroll_view;
      NestedScrollView videoPlayerNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerNestedScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.video_title;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.ViewIds.video_up_next;
      TextView videoUpNext = ViewBindings.findChildViewById(rootView, id);
      if (videoUpNext == null) {
        break missingId;
      }

      // rootView is passed uncast, so a root of any view type works as long as the required
      // children are found.
      return new VideoPlaybackBinding(rootView, midLine, playlistShimmer, publisherAdView,
          upNextUnderline, videoAd, videoDescription, videoPlayList, videoPlayer,
          videoPlayerNestedScrollView, videoTitle, videoUpNext);
    }
    // Example: if video_title is missing, every lookup before it succeeded, id equals its id, and
    // the message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
