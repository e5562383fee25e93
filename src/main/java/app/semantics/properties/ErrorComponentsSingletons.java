/*
 * Holds one shared Function3, built once at class load by passing a key and
 * OutlinedButtonLabel.instance to t0.c_2.c, and returns it from its getter.
 */
package app.semantics.properties;

public final class ErrorComponentsSingletons {

    public static final ErrorComponentsSingletons instance = new ErrorComponentsSingletons();

    public static kotlin.jvm.functions.Function3 lambda1 = t0.c_2.c(-1227426016, false, OutlinedButtonLabel.instance);

    public final kotlin.jvm.functions.Function3 getOutlinedButtonContent() {
        return lambda1;
    }

}
