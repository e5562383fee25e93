package app.di5;

/**
 * Adds no members of its own; the nested Builder only extends dagger.android.AndroidInjector.Builder.
 */
public interface ScopeComponentU extends dagger.android.AndroidInjector {
    /**
     * Empty marker type; it declares nothing beyond what dagger.android.AndroidInjector.Builder has.
     */
    interface Builder extends dagger.android.AndroidInjector.Builder {
    }
}
