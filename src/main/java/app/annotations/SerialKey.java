/*
 * Runtime-visible annotation holding a required key string and an override flag that defaults to
 * true.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialKey {
    String key();

    boolean canOverride() default true;
}
