/*
 * Declares the app's injected component type as a data-binding component, with no members of its
 * own.
 */
package di;

import androidx.databinding.DataBindingComponent;

public interface AppComponent extends DataBindingComponent {
}
