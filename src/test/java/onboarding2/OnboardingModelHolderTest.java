package onboarding2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.rensavel.weathereyeandroid.unified.model.onboarding.OnboardingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.prefs.SharedPrefsStore;
import app.onboarding2.NotificationNoticeAcknowledger;

/**
 * The first-launch state that the splash screen reads: a fresh install is a first launch; once the splash has
 * cleared and saved the flag (navigateNext), a later launch, with a new holder over the same preferences, is not.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingModelHolderTest {

    private OnboardingModelHolder holder() {
        Context context = RuntimeEnvironment.getApplication();
        return new OnboardingModelHolder(new SharedPrefsStore(context, "onboarding"), OnboardingModel.class);
    }

    @Test
    public void firstLaunchIsRememberedForTheNextLaunch() {
        OnboardingModelHolder firstLaunch = holder();
        assertTrue(firstLaunch.get().isFirstLaunch());

        firstLaunch.get().setFirstLaunch(false);
        firstLaunch.save(firstLaunch.get());

        assertFalse(holder().get().isFirstLaunch());
    }

    @Test
    public void acknowledgedNotificationNoticeKeepsTheOtherFlags() {
        OnboardingModelHolder launch = holder();
        new NotificationNoticeAcknowledger(launch).acknowledge();

        OnboardingModel later = holder().get();
        assertTrue(later.isNotificationNoticeAcknowledged());
        assertTrue(later.isFirstLaunch());
    }
}
