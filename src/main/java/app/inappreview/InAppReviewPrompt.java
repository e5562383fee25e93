/*
 * Shows a two-stage rating prompt by inflating view stubs in the activity, animating them in, and
 * wiring button listeners that hide views, record analytics, and call the review interactor. show
 * inflates the primer and a hidden feedback view, then binds the primer's close, confirm and
 * dismiss buttons. Confirm launches the review flow with a callback that unlocks the drawer.
 * Dismiss swaps the primer for the feedback view and only then binds the feedback buttons.
 * closeIfShowing hides whichever view is visible and reports whether it did, using the same two
 * trackers the listeners share.
 */
package app.inappreview;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import analytics3.SingleClickTracker;

import com.rensavel.WeatherEyeAndroid.R;

import navigation.NavigationTracker;

import review.InAppReviewInteractor;

/**
 * Handles showing the in-app review layout.
 */
public final class InAppReviewPrompt {

    /**
     * Receives a custom event on every close or maybe-later path and on LoveIt, but not on
     * NeedsWork or GiveFeedback.
     */
    private final NavigationTracker navigationTracker;
    /**
     * Records each tap as a counted event labelled "heading - action", always with inAppRating as
     * the second argument.
     */
    private final SingleClickTracker clickEventNoCounter;
    private final InAppReviewInteractor inAppReviewInteractor;

    public InAppReviewPrompt(NavigationTracker navigationTracker, SingleClickTracker clickEventNoCounter, InAppReviewInteractor inAppReviewInteractor) {
        this.navigationTracker = navigationTracker;
        this.clickEventNoCounter = clickEventNoCounter;
        this.inAppReviewInteractor = inAppReviewInteractor;
    }

    /**
     * Each call can run its body at most once per layout, because the stubs it inflates can only
     * be inflated once.
     */
    public final void show(Activity context) {
        ViewStub inAppReviewPrimerViewStub = context.findViewById(R.id.in_app_review_primer_stub);
        // A ViewStub replaces itself in the hierarchy when inflated, so a repeat call finds no
        // stub and returns here before tracking or binding anything again.
        View inAppReviewPrimerView = inAppReviewPrimerViewStub == null ? null : inAppReviewPrimerViewStub.inflate();
        if (inAppReviewPrimerView == null) {
            return;
        }

        // Runs only after a successful inflation, so the interactor hears about each prompt once.
        inAppReviewInteractor.onPromptShown();

        ConstraintLayout inAppReviewPrimer
            = context.findViewById(R.id.app_rating_image_and_controls);

        // Slides the primer card up from the bottom over 300 ms.
        Animation inAppReviewPrimerSlideInTransition = AnimationUtils.makeInChildBottomAnimation(context);
        inAppReviewPrimerSlideInTransition.setDuration(300L);
        inAppReviewPrimer.startAnimation(inAppReviewPrimerSlideInTransition);

        // Unlike the primer stub, this lookup is not null-checked, so the layout must contain the
        // feedback stub whenever it contains the primer stub.
        ViewStub inAppReviewFeedbackViewStub = context.findViewById(R.id.in_app_review_feedback_stub);
        View inAppReviewFeedbackView = inAppReviewFeedbackViewStub.inflate();
        // INVISIBLE keeps the inflated feedback view in layout while hidden, so its card and
        // buttons exist for the lookups that follow.
        inAppReviewFeedbackView.setVisibility(View.INVISIBLE);

        // makeOutAnimation with true slides and fades towards the right; it runs for 200 ms on a
        // card whose parent is still invisible.
        Animation zoomOutTransition = AnimationUtils.makeOutAnimation(context, true);

        zoomOutTransition.setDuration(200L);
        ConstraintLayout inAppReviewFeedbackCard
            = context.findViewById(R.id.app_rating_feedback_image_and_controls);
        inAppReviewFeedbackCard.startAnimation(zoomOutTransition);

        // Only the primer's buttons are bound here; the feedback buttons are bound later by the
        // dismiss listener.
        bindPrimerCloseButton(context, inAppReviewPrimerView);
        bindConfirmButton(context, inAppReviewPrimerView);
        bindDismissButton(context,
            inAppReviewPrimerView,
            inAppReviewFeedbackView,
            inAppReviewFeedbackCard);
    }

    /**
     * Closing the primer records the maybe-later custom event plus a closePrompt tap, then removes
     * the primer with GONE.
     */
    private void bindPrimerCloseButton(Activity context, View inAppReviewPrimerView) {
        View inAppReviewPrimerCloseButton
            = context.findViewById(R.id.app_rating_close_button);
        inAppReviewPrimerCloseButton.setOnClickListener(v -> {
            navigationTracker.trackCustomEvent(
                "inAppRatingMaybeLater"
            );
            clickEventNoCounter.trackCounted(
                String.format("enjoyingTheWeatherNetwork - %s",
                    "closePrompt"),
                "inAppRating");
            inAppReviewPrimerView
                .setVisibility(View.GONE);
        });
    }

    private void bindConfirmButton(Activity context, View inAppReviewPrimerView) {
        // The drawer is looked up at bind time and captured by the unlock action, not looked up at
        // click time.
        DrawerLayout layout = context.findViewById(R.id.drawer_layout);
        View inAppReviewLoveItButton
            = context.findViewById(R.id.app_rating_confirm_button);
        inAppReviewLoveItButton.setOnClickListener(v -> {
            // The primer is hidden before the review flow starts, so it is gone while the flow is
            // on screen.
            inAppReviewPrimerView
                .setVisibility(View.GONE);
            navigationTracker.trackCustomEvent(
                "inAppRatingLoveIt"
            );
            clickEventNoCounter.trackCounted(
                String.format("enjoyingTheWeatherNetwork - %s",
                    "LoveIt"),
                "inAppRating");
            // The interactor receives the unlock action to invoke; this class never unlocks the
            // drawer itself.
            inAppReviewInteractor.launchReviewFlow(context, new DrawerUnlockAction(layout));
        });
    }

    /**
     * The NeedsWork path is the only route to the feedback view, and it is the only place the
     * feedback buttons are bound.
     */
    private void bindDismissButton(Activity context,
                                   View inAppReviewPrimerView,
                                   View inAppReviewFeedbackView,
                                   ConstraintLayout inAppReviewFeedbackCard) {
        View inAppReviewNeedsWorkButton
            = context.findViewById(R.id.app_rating_dismiss_button);
        inAppReviewNeedsWorkButton.setOnClickListener(v -> {
            clickEventNoCounter.trackCounted(
                String.format("enjoyingTheWeatherNetwork - %s",
                    "NeedsWork"),
                "inAppRating");

            inAppReviewPrimerView
                .setVisibility(View.GONE);

            // Switching from INVISIBLE to VISIBLE shows the view that show() already inflated, so
            // no second inflation happens here.
            inAppReviewFeedbackView
                .setVisibility(View.VISIBLE);

            // makeInAnimation with false slides in from the right over 300 ms, replacing the
            // earlier slide-out on the same card.
            Animation zoomInTransition = AnimationUtils.makeInAnimation(context, false);
            zoomInTransition.setDuration(300L);
            inAppReviewFeedbackCard.startAnimation(zoomInTransition);
            // setOnClickListener replaces any earlier listener, so binding again on a repeat tap
            // does not stack handlers.
            bindFeedbackCloseButton(context, inAppReviewFeedbackView);
            bindGiveFeedbackButton(context, inAppReviewFeedbackView);
            bindMaybeLaterButton(context, inAppReviewFeedbackView);
        });
    }

    /**
     * GiveFeedback hides the feedback view before asking the interactor to open feedback; it sends
     * no custom event.
     */
    private void bindGiveFeedbackButton(Activity context, View inAppReviewFeedbackView) {
        View inAppReviewGiveFeedbackButton
            = context.findViewById(R.id.app_rating_give_feedback_button);
        inAppReviewGiveFeedbackButton.setOnClickListener(v -> {
            clickEventNoCounter.trackCounted(
                String.format("sorryToHearThat - %s",
                    "GiveFeedback"),
                "inAppRating");
            inAppReviewFeedbackView.setVisibility(View.GONE);
            inAppReviewInteractor.openFeedback(context);
        });
    }

    /**
     * Sends the same custom event as the close buttons, but its counted label is MaybeLater
     * instead of closePrompt.
     */
    private void bindMaybeLaterButton(Activity context, View inAppReviewFeedbackView) {
        View inAppReviewMaybeLaterButton
            = context.findViewById(R.id.app_rating_feedback_maybe_later_button);
        inAppReviewMaybeLaterButton.setOnClickListener(v -> {
            navigationTracker.trackCustomEvent(
                "inAppRatingMaybeLater"
            );
            clickEventNoCounter.trackCounted(
                String.format("sorryToHearThat - %s",
                    "MaybeLater"),
                "inAppRating");
            inAppReviewFeedbackView.setVisibility(View.GONE);
        });
    }

    /**
     * Closing the feedback view mirrors the primer close, using the sorryToHearThat heading in its
     * counted label.
     */
    private void bindFeedbackCloseButton(Activity context, View inAppReviewFeedbackView) {
        View inAppReviewFeedbackCloseButton
            = context.findViewById(R.id.app_rating_feedback_close_button);
        inAppReviewFeedbackCloseButton.setOnClickListener(v -> {
            navigationTracker.trackCustomEvent(
                "inAppRatingMaybeLater"
            );
            clickEventNoCounter.trackCounted(
                String.format("sorryToHearThat - %s",
                    "closePrompt"),
                "inAppRating");
            inAppReviewFeedbackView.setVisibility(View.GONE);
        });
    }

    /**
     * Looks up the inflated views by their own ids, so both are null until show has inflated them.
     * The primer is checked first, and at most one view is hidden per call. For example, a visible
     * primer records enjoyingTheWeatherNetwork - closePrompt, is set to GONE, and the method
     * returns true. If neither view is inflated or visible, the method returns false and records
     * nothing.
     */
    public final boolean closeIfShowing(Activity context) {
        View inAppReviewPrimerView = context.findViewById(R.id.in_app_review_primer);
        View inAppReviewFeedbackView
            = context.findViewById(R.id.in_app_review_feedback);
        boolean isHandled = false;
        if (inAppReviewPrimerView != null
            && inAppReviewPrimerView.getVisibility() == View.VISIBLE) {
            navigationTracker.trackCustomEvent(
                "inAppRatingMaybeLater"
            );
            clickEventNoCounter.trackCounted(
                String.format("enjoyingTheWeatherNetwork - %s",
                    "closePrompt"),
                "inAppRating");
            inAppReviewPrimerView.setVisibility(View.GONE);
            isHandled = true;
        } else if (inAppReviewFeedbackView != null
            && inAppReviewFeedbackView.getVisibility() == View.VISIBLE) {
            navigationTracker.trackCustomEvent(
                "inAppRatingMaybeLater"
            );
            clickEventNoCounter.trackCounted(
                String.format("sorryToHearThat - %s",
                    "closePrompt"),
                "inAppRating");
            inAppReviewFeedbackView.setVisibility(View.GONE);
            isHandled = true;
        }
        return isHandled;
    }
}
