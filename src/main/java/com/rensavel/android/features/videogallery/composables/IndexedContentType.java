package com.rensavel.android.features.videogallery.composables;

import java.util.List;

import ku.l_2;

import lu.u_2;

/**
 * Turns a per-item mapping into a per-index one: index i gives contentType(items.get(i)). An index
 * outside items throws from List.get.
 */
public final class IndexedContentType extends u_2 implements l_2 {
    final l_2 contentType;
    final List items;

    public IndexedContentType(l_2 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }

    public final Object invoke(int index) {
        return contentType.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
