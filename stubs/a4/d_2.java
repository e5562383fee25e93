package a4;

import androidx.room.util.StringUtil;

/** Stand-in for the shrunk name of Room's androidx.room.util.StringUtil: hands on to the real members. */
public final class d_2 {
    private d_2() {
    }

    /** appendPlaceholders */
    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }

    /** newStringBuilder */
    public static StringBuilder b() {
        return StringUtil.newStringBuilder();
    }
}
