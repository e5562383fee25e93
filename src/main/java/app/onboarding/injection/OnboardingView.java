/*
 * Three callbacks an onboarding view implements: move on, show an error, and hide progress.
 */
package app.onboarding.injection;

public interface OnboardingView {
    void navigateNext();

    void showError();

    void hideProgress();
}
