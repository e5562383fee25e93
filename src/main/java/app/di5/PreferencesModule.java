/*
 * Creates an RxSharedPreferences over one named, private SharedPreferences file. A static
 * Companion instance is also created, and it holds no state.
 */
package app.di5;

import android.content.Context;

public final class PreferencesModule {

    public static final Companion Companion = new Companion(null);

    /**
     * Wraps the app's private shared preferences file.
     */
    public final com.f2prateek.rx.preferences2.RxSharedPreferences providePreferences(Context context) {
        lu.s_2.j(context, "context");
        // Because the file name is fixed, every call opens the same preference file. The mode 0 is
        // Context.MODE_PRIVATE, so only this app can read the file.
        com.f2prateek.rx.preferences2.RxSharedPreferences create = com.f2prateek.rx.preferences2.RxSharedPreferences.create(context.getSharedPreferences("TWNAndroidRXPref", 0));
        lu.s_2.i(create, "create(context.getShared\u2026ME,Context.MODE_PRIVATE))");
        return create;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private no-argument constructor and ignores the marker argument.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
