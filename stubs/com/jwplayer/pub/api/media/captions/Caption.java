/*
 * Compares and hashes captions by all four fields, and parcels them as file, kind by its constant
 * name or null, label, then the flag as 1 or 0; CREATOR reads them back in that same order, so
 * writer and reader must change together.
 */
package com.jwplayer.pub.api.media.captions;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/** Stand-in for the JW Player SDK (not served): a caption track (file, kind, label, whether it is the default), made with its builder b_2; parcelable. */
public class Caption implements Parcelable {
    private final String file;
    private final na.c_2 kind;
    private final String label;
    private final boolean isDefault;

    private Caption(String file, na.c_2 kind, String label, boolean isDefault) {
        this.file = file;
        this.kind = kind;
        this.label = label;
        this.isDefault = isDefault;
    }

    /** file */
    public String e() {
        return file;
    }

    /** kind */
    public na.c_2 f() {
        return kind;
    }

    /** label */
    public String g() {
        return label;
    }

    /** whether it is the default track */
    public boolean h() {
        return isDefault;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Caption)) {
            return false;
        }
        Caption other = (Caption) o;
        return isDefault == other.isDefault && Objects.equals(file, other.file) && kind == other.kind
                && Objects.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(file, kind, label, isDefault);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(file);
        out.writeString(kind == null ? null : kind.name());
        out.writeString(label);
        out.writeInt(isDefault ? 1 : 0);
    }

    public static final Creator<Caption> CREATOR = new Creator<Caption>() {
        @Override
        public Caption createFromParcel(Parcel in) {
            String file = in.readString();
            String kind = in.readString();
            String label = in.readString();
            boolean isDefault = in.readInt() != 0;
            return new Caption(file, kind == null ? null : na.c_2.valueOf(kind), label, isDefault);
        }

        @Override
        public Caption[] newArray(int size) {
            return new Caption[size];
        }
    };

    /** Builder of a Caption. */
    public static class b_2 {
        private String file;
        private na.c_2 kind;
        private String label;
        private boolean isDefault;

        /** file */
        public b_2 f(String file) {
            this.file = file;
            return this;
        }

        /** kind */
        public b_2 h(na.c_2 kind) {
            this.kind = kind;
            return this;
        }

        /** label */
        public b_2 i(String label) {
            this.label = label;
            return this;
        }

        /** whether it is the default track */
        public b_2 g(boolean isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        /** build */
        public Caption c() {
            return new Caption(file, kind, label, isDefault);
        }
    }
}
