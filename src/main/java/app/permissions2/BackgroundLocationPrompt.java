/*
 * Decides when to show the dialog asking for background location and records that it was shown.
 * incrementStartupCount counts startups in shared preferences while follow-me is on, stopping at
 * 3. shouldShowDialog needs four things: the dialog not yet shown, follow-me on, at least 3
 * counted startups and NortaToTracker eligibility. markDialogShown sets the flag that ends it.
 */
package app.permissions2;

import android.content.Context;

import app.analytics3.RemoteConfigManager;
import app.core.prefs.SharedPrefsStore;
import app.followme.FollowMeManager;
import app.daldevel.DaldeVelViewModel;
import app.nortato.NortaToTracker;

import com.rensavel.android.common.configuration.model.AllowAllTheTimeRemoteConfig;
import com.rensavel.android.common.dialog.model.DialogViewModel;
import com.rensavel.android.common.permission.model.DefaultAlwaysAllowViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.o0_2;
import lu.s_2;

import kotlin.Lazy;
import zt.n_2;

public final class BackgroundLocationPrompt {
    private final Context context;
    private final BackgroundLabelProvider permissionLabelProvider;
    private final RemoteConfigManager remoteConfigInteractor;
    private final SharedPrefsStore sharedPreferences;
    private final NortaToTracker nortaToInteractor;
    /**
     * Holds the minimum-hours threshold read from AllowAllTheTimeRemoteConfig; as a kotlin.Lazy it
     * is computed on the first getValue and then reused.
     */
    private final Lazy minHoursProvider;

    private final FollowMeManager followMeManager;
    public static final Companion companion = new Companion(null);
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BackgroundLocationPrompt(SharedPrefsStore sharedPreferences, FollowMeManager followMeManager, BackgroundLabelProvider permissionLabelProvider, Context context, RemoteConfigManager remoteConfigInteractor, NortaToTracker nortaToInteractor) {
        s_2.j(sharedPreferences, "sharedPreferences");
        s_2.j(followMeManager, "followMeManager");
        s_2.j(permissionLabelProvider, "permissionLabelProvider");
        s_2.j(context, "context");
        s_2.j(remoteConfigInteractor, "remoteConfigInteractor");
        s_2.j(nortaToInteractor, "nortaToInteractor");
        this.sharedPreferences = sharedPreferences;
        this.followMeManager = followMeManager;
        this.permissionLabelProvider = permissionLabelProvider;
        this.context = context;
        this.remoteConfigInteractor = remoteConfigInteractor;
        this.nortaToInteractor = nortaToInteractor;
        this.minHoursProvider = n_2.a(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return BackgroundLocationPrompt.minHoursProvider_delegate$lambda$0(BackgroundLocationPrompt.this);
            }
        });
    }

    private static final Integer minHoursProvider_delegate$lambda$0(BackgroundLocationPrompt tmp0_this) {
        AllowAllTheTimeRemoteConfig remoteConfig = (AllowAllTheTimeRemoteConfig) tmp0_this.remoteConfigInteractor.getConfigByKClass(o0_2.b(AllowAllTheTimeRemoteConfig.class));
        return remoteConfig.getMinHoursEligibleToShow();
    }

    private final int getMinHoursEligibleToShow() {
        // The remote config is queried only on the first call; later remote changes do not reach
        // this instance.
        return ((Number) this.minHoursProvider.getValue()).intValue();
    }

    private final boolean isNortaToEnabled() {
        // Eligibility is checked against the issuer key from DaldeVelViewModel.allowedIssuers and
        // the remote minimum hours. Mask 4 marks the third argument as omitted, so its default is
        // used in place of the false passed here.
        return NortaToTracker.isEligible$default(this.nortaToInteractor, DaldeVelViewModel.allowedIssuers.getKey(), getMinHoursEligibleToShow(), false, 4, null);
    }

    public final DialogViewModel createDialogViewModel() {
        return new DefaultAlwaysAllowViewModel(this.context, this.permissionLabelProvider);
    }

    public final void incrementStartupCount() {
        // The count stops at 3: from 0, 1 or 2 it becomes 1, 2 or 3, and at 3 nothing more is
        // written, which is exactly the threshold shouldShowDialog checks. Calls made while
        // follow-me is off are not counted.
        int numStartupCounts = this.sharedPreferences.getInt("location_allow_background_startup_num", 0);
        if (this.followMeManager.isFollowMeEnabled() && numStartupCounts < 3) {
            this.sharedPreferences.putInt("location_allow_background_startup_num", numStartupCounts + 1);
        }
    }

    public final void markDialogShown() {
        // Once set, shouldShowDialog returns false for good; nothing in this class clears the
        // flag.
        this.sharedPreferences.putBoolean("location_allow_background_dialog_shown", true);
    }

    public final boolean shouldShowDialog() {
        // XOR with true negates the shown flag. Because && short-circuits, the NortaToTracker
        // check and the remote config read it can trigger run only after the preference and
        // follow-me checks pass.
        return ((this.sharedPreferences.getBoolean("location_allow_background_dialog_shown", false) ^ true) && this.followMeManager.isFollowMeEnabled() && this.sharedPreferences.getInt("location_allow_background_startup_num", 0) >= 3 && isNortaToEnabled());
    }
}
