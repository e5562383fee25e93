/*
 * Supplies MapsRequestBuilder's fully qualified class name, read lazily as the log tag for header
 * debugging.
 */
package app.maps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TagName extends Lambda implements Function0 {
    public static final TagName INSTANCE = new TagName();

    TagName() {
        super(0);
    }

    @Override
    public final String invoke() {
        return MapsRequestBuilder.class.getName();
    }
}
