package app.network3;

import ay.d_2;

import ku.l_2;

import lu.s_2;
import lu.u_2;

import zt.g0_2;

/**
 * A single instance configures the JSON builder for ApiServiceFactory. The generic invoke only
 * forwards to the typed overload.
 */
final class JsonConfigurator extends u_2 implements l_2 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    JsonConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((d_2) obj);
        return g0_2.a;
    }

    public final void invoke(d_2 $this$Json) {
        s_2.j($this$Json, "$this$Json");
        $this$Json.e(true);
    }
}
