package com.rensavel.android.features.videogallery.composables;

import com.rensavel.android.features.video.model.Video;

import ku.l_2;

import lu.s_2;
import lu.u_2;

/**
 * Identity mapping from a Video to itself, used as the content type of a grid item.
 */
final class VideoContentType extends u_2 implements l_2 {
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
        return invoke((Video) o);
    }
}
