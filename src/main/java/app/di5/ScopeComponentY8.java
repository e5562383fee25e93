package app.di5;

/**
 * Adds no members of its own; the nested Builder only extends dagger.android.AndroidInjector.Builder.
 */
public interface ScopeComponentY8 extends dagger.android.AndroidInjector {
    interface Builder extends dagger.android.AndroidInjector.Builder {
    }
}
