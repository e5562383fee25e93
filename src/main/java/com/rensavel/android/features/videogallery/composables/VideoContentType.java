/*
 * Singleton mapper that passes each Video to s_2.j with the label "it" and then returns that same
 * Video, so each video acts as its own content-type key.
 */
package com.rensavel.android.features.videogallery.composables;

import com.rensavel.android.features.video.model.Video;

import kotlin.jvm.functions.Function1;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

final class VideoContentType extends Lambda implements Function1 {
    public static final VideoContentType INSTANCE = new VideoContentType();

    VideoContentType() {
        super(1);
    }

    public final Object invoke(Video it) {
        s_2.j(it, "it");
        return it;
    }

    @Override
    public Object invoke(Object o) {
        // A non-Video argument fails this cast with a ClassCastException before the typed overload
        // runs.
        return invoke((Video) o);
    }
}
