/*
 * Immutable value that pairs a BaseText title, which must not be null, with an optional payload of
 * any type. Equality, hashing and the string form are all taken from both fields.
 */
package app.settings.composables;

import com.rensavel.android.common.model.BaseText;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownItem {

    private final BaseText title;


    private final Object data;
    public static final int stable = BaseText.$stable;

    public DropDownItem(BaseText title, Object data) {
        // Throws if title is null. data is not checked and may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.data = data;
    }

    
    public final Object getData() {
        return this.data;
    }

    
    public final BaseText getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropDownItem)) {
            return false;
        }
        DropDownItem dropDownItem = (DropDownItem) obj;
        // Intrinsics.areEqual counts two nulls as equal, so items with null data still compare by
        // title.
        if (!Intrinsics.areEqual(this.title, dropDownItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, dropDownItem.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 * title hash + data hash, where null data counts as 0. For example, a title
        // hash of 2 and null data give 62.
        int iHashCode = this.title.hashCode() * 31;
        Object obj = this.data;
        return iHashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public String toString() {
        BaseText baseText = this.title;
        Object obj = this.data;
        return "DropDownItem(title=" + baseText + ", data=" + obj + ")";
    }
}
