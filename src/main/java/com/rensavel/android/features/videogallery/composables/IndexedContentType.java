/*
 * Maps a grid index to a content-type key. It reads items.get(index) and passes that item to the
 * wrapped contentType function. The Object overload unboxes a Number index, and an index outside
 * the list throws from List.get.
 */
package com.rensavel.android.features.videogallery.composables;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IndexedContentType extends Lambda implements Function1 {
    final Function1 contentType;
    final List items;

    public IndexedContentType(Function1 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }

    /**
     * Both fields hold the references passed to the constructor, so a later change to the list
     * shows up here.
     */
    public final Object invoke(int index) {
        return contentType.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
