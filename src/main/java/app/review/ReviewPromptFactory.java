/*
 * Offers only the static provideReviewPrompt. It forwards a FirebaseTracker, a SingleClickTracker
 * and an InAppReviewInteractor to ReviewModule.provideReviewPrompt and passes the result through
 * e_2.f. The class is abstract and stores no providers, so it is never instantiated, and callers
 * must supply the three dependencies directly.
 */
package app.review;

import analytics2.FirebaseTracker;
import analytics3.SingleClickTracker;
import app.appreview.InAppReviewInteractor;
import app.inappreview.InAppReviewPrompt;

import dagger.internal.Factory;

import js.e_2;

public abstract class ReviewPromptFactory implements Factory {

    public static InAppReviewPrompt provideReviewPrompt(
            ReviewModule reviewModule,
            FirebaseTracker navigationTracker,
            SingleClickTracker clickEventNoCounter,
            InAppReviewInteractor inAppReviewInteractor) {
        return (InAppReviewPrompt)
                e_2.f(
                        reviewModule.provideReviewPrompt(
                                navigationTracker,
                                clickEventNoCounter,
                                inAppReviewInteractor));
    }
}
