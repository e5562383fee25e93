/*
 * A URLSpan that also parses its URL into a Uri, and can be rebuilt from a Parcel through CREATOR.
 */
package com.rensavel.weathereyeandroid.unified.ui;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.style.URLSpan;

public class CustomTabsURLSpan extends URLSpan {
    
    /**
     * Set only by the String constructor; the Parcel constructor leaves it null.
     */
    private Uri uri;

    /**
     * Rebuilds spans through the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public CustomTabsURLSpan createFromParcel(Parcel parcel) {
            return new CustomTabsURLSpan(parcel);
        }

        @Override
        public CustomTabsURLSpan[] newArray(int size) {
            return new CustomTabsURLSpan[size];
        }
    };
    
    public CustomTabsURLSpan(Parcel src) {
        super(src);
    }

    public CustomTabsURLSpan(String url) {
        super(url);
        uri = Uri.parse(url);
    }
}
