/*
 * Static factory that returns the module's Firebase Dynamic Links instance, throwing through
 * Dagger's null check if the module yields null.
 */
package app.di3;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FirebaseDynamicLinksProvider implements Factory<FirebaseDynamicLinks> {
    public static FirebaseDynamicLinks provideFirebaseDynamicLinks(DynamicLinkModule instance) {
        return (FirebaseDynamicLinks) Preconditions.checkNotNullFromProvides(instance.provideFirebaseDynamicLinks());
    }
}
