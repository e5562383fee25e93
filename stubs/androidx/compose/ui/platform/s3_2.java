package androidx.compose.ui.platform;

import androidx.compose.ui.Modifier;

/** Shrunk name of Compose's TestTagKt. */
public final class s3_2 {
    private s3_2() {
    }

    public static Modifier a(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }
}
