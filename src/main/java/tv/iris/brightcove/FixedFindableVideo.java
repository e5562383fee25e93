/*
 * Wraps an already loaded video as a findable recommendation: the listener form hands it straight
 * back, and the video's id and "name" property serve as platform id and title.
 */
package tv.iris.brightcove;

import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

final class FixedFindableVideo implements FindableVideo {
  private final Video video;

  FixedFindableVideo(Video video) {
    this.video = video;
  }

  @Override
  public void findVideo() {

  }

  @Override
  public void findVideo(VideoListener videoListener) {
    videoListener.onVideo(video);
  }

  @Override
  public String getImage_url() {
    return null;
  }

  @Override
  public String getPlatformId() {
    return video.getId();
  }

  @Override
  public String getTitle() {
    return video.getStringProperty("name");
  }

  @Override
  public String toString() {
    // Prints as the video id, the same value getPlatformId returns.
    return video.getId();
  }
}
