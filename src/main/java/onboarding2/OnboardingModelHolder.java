/*
 * Stores the onboarding model through the shared-preferences holder, and getModel never hands out
 * null: when nothing is stored, a fresh default model is returned.
 */
package onboarding2;

import app.core.prefs.SharedPrefsStore;

import com.rensavel.weathereyeandroid.unified.model.onboarding.OnboardingModel;

import prefsmodel.PrefsModelHolder;

public class OnboardingModelHolder extends PrefsModelHolder<OnboardingModel> {

    public OnboardingModelHolder(SharedPrefsStore sharedPrefsStore, Class onboardingModelClass) {
        super(sharedPrefsStore, onboardingModelClass);
    }

    @Override
    protected OnboardingModel createDefaultModel() {
        return new OnboardingModel();
    }

    @Override
    public OnboardingModel getModel() {
        OnboardingModel model = (OnboardingModel) super.getModel();
        // This method does not store the fallback, so each call that finds nothing stored builds a
        // new OnboardingModel.
        return model != null ? model : createDefaultModel();
    }
}
