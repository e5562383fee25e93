/*
 * Constructs the review-related objects from arguments supplied by the factories. Each method
 * passes every argument, with its parameter name, to s_2.j before using it, then calls a
 * constructor or, for the ReviewManager, the Play Core factory. The signatures impose a build
 * order: an EmailInteractor and a ReviewManager must exist before an InAppReviewInteractor, and
 * that interactor before an InAppReviewPrompt. The module holds no fields, so every call returns a
 * new object.
 */
package app.review;

import android.content.Context;

import analytics2.FirebaseTracker;
import analytics3.SingleClickTracker;
import app.appreview.InAppReviewInteractor;
import app.device.DeviceInfo;
import app.email.EmailInteractor;
import app.inappreview.InAppReviewPrompt;
import app.startup2.AppVersionInfo;
import app.startup2.FeedbackEmailSender;
import app.nortato.NortaToTracker;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import lu.s_2;

public final class ReviewModule {

    /**
     * The DeviceInfo is checked under the name userAgentInfoSupplementInteractor and handed to
     * EmailInteractor first, ahead of the version info and the sender.
     */
    public final EmailInteractor provideEmailInteractor(
            DeviceInfo userAgentInfoSupplementInteractor,
            AppVersionInfo appVersionProvider,
            FeedbackEmailSender emailUtil) {
        s_2.j(
                userAgentInfoSupplementInteractor, "userAgentInfoSupplementInteractor");
        s_2.j(appVersionProvider, "appVersionProvider");
        s_2.j(emailUtil, "emailUtil");
        return new EmailInteractor(
                userAgentInfoSupplementInteractor, appVersionProvider, emailUtil);
    }

    /**
     * Requires the EmailInteractor from provideEmailInteractor and the ReviewManager from
     * provideReviewManager or an equivalent source.
     */
    public final InAppReviewInteractor provideInAppReviewInteractor(
            NortaToTracker nortaToInteractor,
            ReviewManager reviewManager,
            EmailInteractor emailInteractor,
            FirebaseTracker navigationTracker) {
        s_2.j(nortaToInteractor, "nortaToInteractor");
        s_2.j(reviewManager, "reviewManager");
        s_2.j(emailInteractor, "emailInteractor");
        s_2.j(navigationTracker, "navigationTracker");
        return new InAppReviewInteractor(
                nortaToInteractor, reviewManager, emailInteractor, navigationTracker);
    }

    /**
     * Takes a SingleClickTracker, named clickEventNoCounter, as the click tracker, alongside the
     * FirebaseTracker and the interactor.
     */
    public final InAppReviewPrompt provideReviewPrompt(
            FirebaseTracker navigationTracker,
            SingleClickTracker clickEventNoCounter,
            InAppReviewInteractor inAppReviewInteractor) {
        s_2.j(navigationTracker, "navigationTracker");
        s_2.j(clickEventNoCounter, "clickEventNoCounter");
        s_2.j(inAppReviewInteractor, "inAppReviewInteractor");
        return new InAppReviewPrompt(
                navigationTracker, clickEventNoCounter, inAppReviewInteractor);
    }

    /**
     * ReviewManagerFactory.create from Play Core builds the manager for this Context. The result
     * and the label "create(context)" are then passed to s_2.i before the method returns it.
     */
    public final ReviewManager provideReviewManager(Context context) {
        s_2.j(context, "context");
        ReviewManager create = ReviewManagerFactory.create(context);
        s_2.i(create, "create(context)");
        return create;
    }
}
