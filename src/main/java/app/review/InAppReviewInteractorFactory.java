/*
 * Builds an InAppReviewInteractor when get is called. get pulls a NortaToTracker, a ReviewManager,
 * an EmailInteractor and a FirebaseTracker from four providers, in that order, and casts each one.
 * It hands them with the stored ReviewModule to the static provideInAppReviewInteractor, which
 * calls ReviewModule.provideInAppReviewInteractor and passes the result through e_2.f. Each call
 * constructs a new interactor. Whatever the ReviewManager and EmailInteractor providers return on
 * that call is what the new interactor receives.
 */
package app.review;

import analytics2.FirebaseTracker;
import app.appreview.InAppReviewInteractor;
import app.email.EmailInteractor;
import app.nortato.NortaToTracker;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;

import js.e_2;

import javax.inject.Provider;

public final class InAppReviewInteractorFactory implements Factory {

    private final ReviewModule module;

    /**
     * Must yield a NortaToTracker; the cast in get fails otherwise.
     */
    private final Provider nortaToProvider;

    /**
     * Must yield a Play Core ReviewManager.
     */
    private final Provider reviewManagerProvider;

    private final Provider emailInteractorProvider;

    /**
     * Despite the name, this must yield a FirebaseTracker, which is passed on as
     * navigationTracker.
     */
    private final Provider navigationTrackerProvider;

    public InAppReviewInteractorFactory(
            ReviewModule reviewModule,
            Provider nortaToProvider,
            Provider reviewManagerProvider,
            Provider emailInteractorProvider,
            Provider navigationTrackerProvider) {
        this.module = reviewModule;
        this.nortaToProvider = nortaToProvider;
        this.reviewManagerProvider = reviewManagerProvider;
        this.emailInteractorProvider = emailInteractorProvider;
        this.navigationTrackerProvider = navigationTrackerProvider;
    }

    /**
     * Equivalent to the constructor; all five references are stored without being read until get.
     */
    public static InAppReviewInteractorFactory create(
            ReviewModule reviewModule,
            Provider nortaToProvider,
            Provider reviewManagerProvider,
            Provider emailInteractorProvider,
            Provider navigationTrackerProvider) {
        return new InAppReviewInteractorFactory(
                reviewModule,
                nortaToProvider,
                reviewManagerProvider,
                emailInteractorProvider,
                navigationTrackerProvider);
    }

    /**
     * Static form that takes ready-made dependencies instead of providers.
     */
    public static InAppReviewInteractor provideInAppReviewInteractor(
            ReviewModule reviewModule,
            NortaToTracker nortaToInteractor,
            ReviewManager reviewManager,
            EmailInteractor emailInteractor,
            FirebaseTracker navigationTracker) {
        return (InAppReviewInteractor)
                e_2.f(
                        reviewModule.provideInAppReviewInteractor(
                                nortaToInteractor,
                                reviewManager,
                                emailInteractor,
                                navigationTracker));
    }

    /**
     * Each provider is queried once per get call, so a provider that creates new objects gives the
     * interactor fresh dependencies every time.
     */
    @Override
    public InAppReviewInteractor get() {
        return provideInAppReviewInteractor(
                module,
                (NortaToTracker) nortaToProvider.get(),
                (ReviewManager) reviewManagerProvider.get(),
                (EmailInteractor) emailInteractorProvider.get(),
                (FirebaseTracker) navigationTrackerProvider.get());
    }
}
