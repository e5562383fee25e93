/*
 * Builds ad request keys tagged with the remote-config experiment variant. Each public method
 * reads the ExperimentConfig test variant afresh through RemoteConfigManager, so a changed variant
 * shows up on the next call. When the variant is null, no variant keys are built. Keys come from
 * formatVariantKey, either for a named position or for the fixed position ALL.
 */
package ads.experiment;

import au.n0_2;

import com.rensavel.android.common.configuration.model.ExperimentConfig;

import java.util.Arrays;
import java.util.Map;

import app.analytics3.RemoteConfigManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.o0_2;
import lu.s_2;
import lu.t0_2;

import zt.z_2;

public final class OverviewExperimentAdParamsImpl implements OverviewExperimentAdParams {
    public static final Companion companion = new Companion(null);
    public static final int $stable = 8;
    private final RemoteConfigManager remoteConfigInteractor;

    public OverviewExperimentAdParamsImpl(RemoteConfigManager remoteConfigInteractor) {
        s_2.j(remoteConfigInteractor, "remoteConfigInteractor");
        this.remoteConfigInteractor = remoteConfigInteractor;
    }

    /**
     * Joins the position and the variant with a fixed suffix; for example, position TOP and
     * variant B give TOP_B_ANDROIDPHONEAPP.
     */
    private final String formatVariantKey(String adPosition, String variant) {
        t0_2 stringCompanion = t0_2.a;
        String format = String.format("%s_%s_ANDROIDPHONEAPP", Arrays.copyOf(new Object[]{adPosition, variant}, 2));
        s_2.i(format, "format(format, *args)");
        return format;
    }

    @Override
    public Map getPositionParams(String position) {
        s_2.j(position, "position");
        String testVariant = ((ExperimentConfig) this.remoteConfigInteractor.getConfigByKClass(o0_2.b(ExperimentConfig.class))).getTestVariant();
        // Uses the discover key names and builds two entries: the discover position key and the
        // discover ALL key.
        return testVariant == null
                ? n0_2.j()
                : n0_2.m(
                z_2.a("overview_experiment_discover_pos",
                        formatVariantKey(position, testVariant)),
                z_2.a("overview_experiment_discover_all_ad_pos",
                        formatVariantKey("ALL", testVariant)));
    }

    @Override
    public final String getAllAdPositionQuery() {
        String testVariant = ((ExperimentConfig) this.remoteConfigInteractor.getConfigByKClass(o0_2.b(ExperimentConfig.class))).getTestVariant();
        // Returns null when there is no variant. With variant B this yields
        // overview_experiment_all_ad_pos%3DALL_B_ANDROIDPHONEAPP, where %3D is the URL-encoded
        // equals sign.
        return testVariant == null ? null : "overview_experiment_all_ad_pos%3D" + formatVariantKey("ALL", testVariant);
    }

    @Override
    public Map getAdParams(String position) {
        String testVariant = ((ExperimentConfig) this.remoteConfigInteractor.getConfigByKClass(o0_2.b(ExperimentConfig.class))).getTestVariant();
        // A null position drops the position key and keeps only the ALL key; otherwise both keys
        // are built.
        return testVariant == null ? n0_2.j() : position == null ? n0_2.f(z_2.a("overview_experiment_all_ad_pos",
                formatVariantKey("ALL", testVariant))) : n0_2.m(z_2.a("overview_experiment_ad_pos", formatVariantKey(position, testVariant)), z_2.a("overview_experiment_all_ad_pos", formatVariantKey("ALL", testVariant)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
