package onboarding;

import com.google.gson.Gson;
import com.rensavel.weathereyeandroid.unified.model.onboarding.OnboardingModel;

import database.Database;

/** The user's onboarding; completing it stores the onboarding record, so the app no longer starts as a first launch. */
public class Onboarding {
    private final Database database;

    public Onboarding(Database database) {
        this.database = database;
    }

    public void complete() {
        OnboardingModel model = new OnboardingModel();
        model.setFirstLaunch(false);
        database.put(OnboardingModel.class.getSimpleName(), new Gson().toJson(model));
    }
}
