/*
 * Stand-in for the interface that the data-binding compiler generates into each app (no Gradle here to run it).
 * The app's binding adapters are static, so the generated interface has no getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
