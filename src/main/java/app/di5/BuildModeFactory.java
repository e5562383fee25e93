/*
 * Supplies the BuildMode returned by AppModule.provideRunMode, passed through js.e_2.f.
 */
package app.di5;

import app.core2.BuildMode;

public abstract class BuildModeFactory implements dagger.internal.Factory<BuildMode> {
    public static BuildMode provideFromComponent(AppModule component) {
        return js.e_2.f(component.provideRunMode());
    }
}
