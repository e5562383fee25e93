/*
 * A recommendation whose video can be looked up, optionally reporting to a listener.
 */
package tv.iris.brightcove;

import com.brightcove.player.edge.VideoListener;

interface FindableVideo extends Recommendation {
  void findVideo();
  void findVideo(VideoListener videoListener);

  @Override
  String getPlatformId();
}
