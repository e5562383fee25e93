/*
 * Converts the app's ad position into the OMID media position that the OMID session expects.
 */
package app.ads2;

import com.iab.omid.library.jwplayer.adsession.media.Position;

import ads.model.AdPosition;

public final class OmidPositionMapper {
	public static Position toOmidPosition(AdPosition position) {
		Position omidPosition = Position.STANDALONE;
		// PRE, MID and POST map to preroll, midroll and postroll, and any other value stays
		// STANDALONE; a null position throws NullPointerException at the switch.
		switch (position) {
			case PRE:
				omidPosition = Position.PREROLL;
				break;
			case MID:
				omidPosition = Position.MIDROLL;
				break;
			case POST:
				omidPosition = Position.POSTROLL;
				break;
			default:
				break;
		}
		return omidPosition;
	}
}
