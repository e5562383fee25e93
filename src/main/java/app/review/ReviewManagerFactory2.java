/*
 * Supplies a Play Core ReviewManager when get is called. get reads a Context from its provider and
 * passes it with the stored ReviewModule to the static provideReviewManager. That method calls
 * ReviewModule.provideReviewManager and passes the result through e_2.f.
 */
package app.review;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;

import js.e_2;

import javax.inject.Provider;

public final class ReviewManagerFactory2 implements Factory {

    private final ReviewModule module;

    private final Provider contextProvider;

    public ReviewManagerFactory2(ReviewModule reviewModule, Provider contextProvider) {
        this.module = reviewModule;
        this.contextProvider = contextProvider;
    }

    public static ReviewManagerFactory2 create(
            ReviewModule reviewModule, Provider contextProvider) {
        return new ReviewManagerFactory2(reviewModule, contextProvider);
    }

    /**
     * Static form for callers that already hold a Context.
     */
    public static ReviewManager provideReviewManager(
            ReviewModule reviewModule, Context context) {
        return (ReviewManager)
                e_2.f(reviewModule.provideReviewManager(context));
    }

    /**
     * The provider must yield an android Context; the cast throws otherwise.
     */
    @Override
    public ReviewManager get() {
        return provideReviewManager(module, (Context) contextProvider.get());
    }
}
