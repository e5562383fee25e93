/*
 * Builds the MediaCardAdapter for a HorizontalMediaCard when a Kotlin lazy delegate first asks for
 * it. It captures the event bus and both trackers at construction, and reads the card's Glide
 * request manager only when invoke runs.
 */
package app.overview.media2;

import analytics3.SingleClickTracker;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

import analytics2.DebouncedEventTracker;

final class AdapterFactory implements Function0<MediaCardAdapter> {
	final EventBus eventBus;
	final SingleClickTracker clickEventTracker;
	final DebouncedEventTracker eventTracker;
	final HorizontalMediaCard horizontalCard;

	AdapterFactory(EventBus eventBus, SingleClickTracker clickEventTracker, DebouncedEventTracker eventTracker,
			HorizontalMediaCard horizontalCard) {
		this.eventBus = eventBus;
		this.clickEventTracker = clickEventTracker;
		this.eventTracker = eventTracker;
		this.horizontalCard = horizontalCard;
	}

	@Override
	public final MediaCardAdapter invoke() {
		return new MediaCardAdapter(eventBus, clickEventTracker, eventTracker,
				HorizontalMediaCard.accessRequestManager(horizontalCard));
	}
}
