/*
 * Lays out a Box whose only content is the location-permission step, emitting the Box's layout
 * node by hand through the composer. render builds a modifier from a theme color and gets a
 * top-start box measure policy. It then opens groups, creates or reuses the layout node, pushes
 * the measure policy and three composition locals into it, and composes the step inside.
 * StepInstructionComposables wraps INSTANCE under key -1250356540.
 */
package notification;

import androidx.compose.material3.e0_2;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import com.rensavel.WeatherEyeAndroid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

final class StepLocationComposable extends Lambda implements Function2 {

    public static final StepLocationComposable INSTANCE = new StepLocationComposable();

    StepLocationComposable() {
        super(2);
    }

    public final void render(Composer $composer, int $changed) {
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1250356540, $changed, -1, "com.rensavel.android.features.notification.composables.ComposableSingletons$StepInstructionComposableKt.lambda-2.<anonymous> (StepInstructionComposable.kt:458)");
            }

            Modifier modifier = t.i_2.d(Modifier.Companion, e0_2.a.a($composer, e0_2.b).A(), null, 2, null);
            // Group keys identify this position to the runtime across recompositions. Each start
            // here has a matching end near the bottom of the method, and they close in reverse
            // order.
            $composer.startReplaceableGroup(733328855);
            // The policy uses top-start alignment, with false for propagateMinConstraints, and is
            // remembered so the same policy object is reused while these inputs stay unchanged.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // before the node is emitted, so the node receives the values current at this point in
            // the tree.
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // content is built from the modifier now but is invoked only after the node's
            // properties have been written.
            Function3 content = q1.v_2.a(modifier);
            // The k() check runs before any node is emitted; ComposablesKt.invalidApplier() is reached only
            // when it is not an Applier.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            // On first composition getInserting() is true and a new node is created from the
            // ComposeUiNode constructor. On recomposition, the existing node at this slot is
            // reused through useNode instead.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            // Reusing is disabled while the four node properties are written. Each m0.m2_2.b call
            // pairs a value with the matching ComposeUiNode setter.
            $composer.disableReusing();
            m0.m2_2.b(m0.m2_2.a($composer), measurePolicy, nodeCompanion.getSetMeasurePolicy());
            m0.m2_2.b(m0.m2_2.a($composer), density, nodeCompanion.getSetDensity());
            m0.m2_2.b(m0.m2_2.a($composer), layoutDirection, nodeCompanion.getSetLayoutDirection());
            m0.m2_2.b(m0.m2_2.a($composer), viewConfiguration, nodeCompanion.getSetViewConfiguration());
            $composer.enableReusing();
            // content runs with the composer wrapped by the m0.r1_2 calls and 0 as its change
            // flags.
            content.invoke(m0.r1_2.a(m0.r1_2.b($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The step receives the ic_location icon, a literal title and body, the
            // notification_location_instruction string, "Enable" as its button text and
            // LocationEnableAction as its click action. 1772934 is the change-flag word for these
            // arguments.
            StepInstructionComposableKt.stepInstructionComposable(Modifier.Companion, R.drawable.ic_location, "Allow Location Access", "You\u2019ll need to give \u2018Skyline Forecasts\u2019 permission to always use your location to get notifications about weather near you", StringResources_androidKt.stringResource(R.string.notification_location_instruction, $composer, 0), "Enable", LocationEnableAction.INSTANCE, $composer, 1772934, 0);
            // The inner group closes first, then endNode closes the node, and then the two outer
            // groups close. Changing this order breaks the group and node pairing the runtime
            // expects.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
