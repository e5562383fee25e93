/*
 * Builds the loading placeholders. LoadingShimmerGrid draws one tile through one of two private
 * builders, and LoadingShimmerEffect draws a box whose modifier carries ShimmerEffectModifier.
 * Both paths fill with the brush from getShimmerBrush, which pairs an endlessly repeating animated
 * float with the three-color list from colorGradients. The public wrappers shimmerGridItem,
 * shimmerGridItemPadded and shimmerBrush let the restart lambdas and ShimmerEffectModifier reach
 * the private code. The four methods that open restart groups each compare their inputs against
 * the $changed bits, skip when nothing changed, and register a lambda that calls them again with
 * the same arguments.
 */
package app.semantics.properties;

import androidx.compose.ui.unit.Dp;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import d1.d2_2;
import d1.s1_2;

import java.util.List;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.j1_2;

import resources.Colors;

import s.d0_2;
import s.n0_2;

import x.h1_2;

import kotlin.Unit;

/**
 * Shimmer placeholders shown while content is loading.
 */
public abstract class LoadingShimmerKt {
    /**
     * Shimmer placeholder tile. When {@code spacing} is given it is used as the tile height,
     * otherwise {@code itemsPerRow} (0.7 by default) shapes the tile.
     */
    public static final void LoadingShimmerGrid(final float aspectRatio, Dp spacing, float itemsPerRow, float rowsVisible, Composer $composer, final int $changed, final int i) {
        // The endRestartGroup call near the end must run on every path, the skip path included, to
        // close the group opened here.
        Composer $composer3 = $composer.startRestartGroup(1315694451);
        int $dirty;
        // Bit 0 of i marks aspectRatio as defaulted, which gives its slot (bits 1-3) the value 6.
        // Otherwise, when $changed carries nothing for it (the 14 bits are clear), changed() fills
        // the slot with 4 for a new value or 2 for the same one.
        if ((i & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = ($composer3.changed(aspectRatio) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Bits 1, 2 and 3 of i mark spacing, itemsPerRow and rowsVisible as defaulted. Each has
        // its own three-bit slot (112, 896, 7168) in $dirty, filled the same way as aspectRatio's.
        int spacingDefault = i & 2;
        if (spacingDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer3.changed(spacing) ? 32 : 16;
        }
        int itemsPerRowDefault = i & 4;
        if (itemsPerRowDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer3.changed(itemsPerRow) ? 256 : 128;
        }
        int rowsVisibleDefault = i & 8;
        if (rowsVisibleDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= $composer3.changed(rowsVisible) ? 2048 : 1024;
        }
        // Mask 5851 keeps bit 0 plus the low and high bit of each of the four slots. The result
        // equals 1170 (2+16+128+1024) only when every slot reads 2 and bit 0 is clear; only then
        // may the body be skipped.
        if (($dirty & 5851) == 1170 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
        } else {
            Unit value$iv = null;
            // Defaults are applied only on the running path, so a skipped pass leaves the incoming
            // values untouched.
            if (spacingDefault != 0) {
                spacing = null;
            }
            if (itemsPerRowDefault != 0) {
                itemsPerRow = 0.7f;
            }
            if (rowsVisibleDefault != 0) {
                rowsVisible = p2.h_2.m(8);
            }
            if (m0.n_2.O()) {
                m0.n_2.Z(1315694451, $dirty, -1, "com.rensavel.android.common.compose.LoadingShimmerEffect (LoadingExperience.kt:64)");
            }
            Brush shimmerBrush = getShimmerBrush($composer3, 0);
            $composer3.startReplaceableGroup(852497897);
            // Exactly one builder runs. This branch sets value$iv to Unit, which suppresses the
            // fallback call below.
            if (spacing != null) {
                float spacingValue = p2.h_2.r(spacing);
                // The arguments shift here: spacing's value fills the callee's paddingHorizontal,
                // and rowsVisible fills its spacing. The mask moves aspectRatio's slot up one
                // position ($dirty << 3 & 112) and keeps rowsVisible's slot (7168) as the callee's
                // fourth. The brush and third slots stay zero, so the callee checks those itself.
                buildShimmerGridItemPadded(shimmerBrush, aspectRatio, spacingValue, rowsVisible, $composer3, $dirty << 3 & 112 | $dirty & 7168);
                value$iv = Unit.INSTANCE;
            }
            $composer3.endReplaceableGroup();
            // Without an explicit height the tile is shaped by itemsPerRow instead.
            if (value$iv == null) {
                // Here itemsPerRow (896) and rowsVisible (7168) keep their slots one to one, while
                // aspectRatio is again shifted into the second slot.
                buildShimmerGridItem(shimmerBrush, aspectRatio, itemsPerRow, rowsVisible, $composer3, $dirty << 3 & 112 | $dirty & 896 | $dirty & 7168);
            }
            if (m0.n_2.O()) {
                m0.n_2.Y();
            }
        }
        // The restart lambda captures these copies, taken after the defaults were applied.
        Dp spacing2 = spacing;
        float itemsPerRow2 = itemsPerRow;
        float rowsVisible2 = rowsVisible;
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is invalidated.
            final class RestartLambda extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void recompose(Composer composer, int i2) {
                    // This call passes the original mask i, so the same parameters count as
                    // defaulted on every restart. It also sets bit 0 of $changed before handing it
                    // to j1_2.a.
                    LoadingShimmerKt.LoadingShimmerGrid(aspectRatio, spacing2, itemsPerRow2, rowsVisible2, composer, j1_2.a($changed | 1), i);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }

    /**
     * Draws one tile from a modifier chain built from aspectRatio, paddingHorizontal and spacing,
     * then filled with shimmerBrush. Its skip test is the same four-slot check as
     * LoadingShimmerGrid's, without any default bits.
     */
    private static final void buildShimmerGridItemPadded(final Brush shimmerBrush, final float aspectRatio, final float paddingHorizontal, final float spacing, Composer $composer, final int $changed) {
        Composer $composer3 = $composer.startRestartGroup(-1098296391);
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            $dirty |= $composer3.changed(shimmerBrush) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer3.changed(aspectRatio) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer3.changed(paddingHorizontal) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            $dirty |= $composer3.changed(spacing) ? 2048 : 1024;
        }
        if (($dirty & 5851) == 1170 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
        } else {
            if (m0.n_2.O()) {
                m0.n_2.Z(-1098296391, $changed, -1, "com.rensavel.android.common.compose.ShimmerGridItem (LoadingExperience.kt:48)");
            }
            // The chain starts at Modifier.Companion. h1_2.x takes aspectRatio, h1_2.o takes
            // paddingHorizontal, a1.d_2.a takes the d0.i_2.e result for spacing, and t.i_2.b
            // applies the brush last. Modifier chains apply in order, so reordering these steps
            // changes the result.
            Modifier border = t.i_2.b(a1.d_2.a(h1_2.o(h1_2.x(Modifier.Companion, aspectRatio), paddingHorizontal), d0.i_2.e(spacing)), shimmerBrush, null, 0.0f, 6, null);
            x.k_2.a(border, $composer3, 0);
            if (m0.n_2.O()) {
                m0.n_2.Y();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartLambda extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void recompose(Composer composer, int i) {
                    // This goes through the public shimmerGridItemPadded wrapper, which calls
                    // straight back into this method.
                    LoadingShimmerKt.shimmerGridItemPadded(shimmerBrush, aspectRatio, paddingHorizontal, spacing, composer, j1_2.a($changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }

    /**
     * Works like the padded builder but has no paddingHorizontal step; itemsPerRow is used instead
     * on the finished chain below.
     */
    private static final void buildShimmerGridItem(final Brush shimmerBrush, final float aspectRatio, final float itemsPerRow, final float spacing, Composer $composer, final int $changed) {
        Composer $composer3 = $composer.startRestartGroup(-895932123);
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            $dirty |= $composer3.changed(shimmerBrush) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer3.changed(aspectRatio) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer3.changed(itemsPerRow) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            $dirty |= $composer3.changed(spacing) ? 2048 : 1024;
        }
        if (($dirty & 5851) == 1170 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
        } else {
            if (m0.n_2.O()) {
                m0.n_2.Z(-895932123, $changed, -1, "com.rensavel.android.common.compose.ShimmerGridItem (LoadingExperience.kt:32)");
            }
            Modifier border = t.i_2.b(a1.d_2.a(h1_2.x(Modifier.Companion, aspectRatio), d0.i_2.e(spacing)), shimmerBrush, null, 0.0f, 6, null);
            // itemsPerRow goes with the filled modifier to x.g_2.b, and the result is what x.k_2.a
            // draws.
            x.k_2.a(x.g_2.b(border, itemsPerRow, false, 2, null), $composer3, 0);
            if (m0.n_2.O()) {
                m0.n_2.Y();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartLambda extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void recompose(Composer composer, int i) {
                    // This re-enters through the public shimmerGridItem wrapper with bit 0 of
                    // $changed set.
                    LoadingShimmerKt.shimmerGridItem(shimmerBrush, aspectRatio, itemsPerRow, spacing, composer, j1_2.a($changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }

    /**
     * These public entry points forward their arguments unchanged to the private builders. The
     * restart lambdas call them.
     */
    public static final void shimmerGridItemPadded(Brush shimmerBrush, float aspectRatio, float paddingHorizontal, float spacing, Composer $composer, int $changed) {
        buildShimmerGridItemPadded(shimmerBrush, aspectRatio, paddingHorizontal, spacing, $composer, $changed);
    }

    public static final void shimmerGridItem(Brush shimmerBrush, float aspectRatio, float itemsPerRow, float spacing, Composer $composer, int $changed) {
        buildShimmerGridItem(shimmerBrush, aspectRatio, itemsPerRow, spacing, $composer, $changed);
    }

    /**
     * Gives ShimmerEffectModifier access to the private getShimmerBrush.
     */
    public static final Brush shimmerBrush(Composer $composer, int $changed) {
        return getShimmerBrush($composer, $changed);
    }

    /**
     * Gradient brush whose end point moves from 0 to 2500 on both axes, repeating every 1500 ms.
     */
    private static final Brush getShimmerBrush(Composer $composer, final int $changed) {
        // Uses a replaceable group, not a restart group, so there is no skip check: every call
        // builds and returns a fresh brush.
        $composer.startReplaceableGroup(1233733496);
        if (m0.n_2.O()) {
            m0.n_2.Z(1233733496, $changed, -1, "com.rensavel.android.common.compose.shimmerBrush (LoadingExperience.kt:108)");
        }
        // The returned State holds the animated float, and its value feeds both end coordinates
        // below.
        State transition = n0_2.a(n0_2.c(null, $composer, 0, 1), 0.0f, 2500.0f, s.k_2.d(s.k_2.i(1500, 0, d0_2.c(), 2, null), null, 0L, 6, null), null, $composer, InfiniteTransition.$stable | 432 | InfiniteRepeatableSpec.$stable << 9, 8);
        // The start stays at (0, 0) and both end coordinates read the same value, so the end point
        // moves along the diagonal; at a value of 1250 it sits at (1250, 1250).
        Brush shimmerBrush = s1_2.a_2.b(s1_2.b, colorGradients($composer, 0), c1.g_2.a(0.0f, 0.0f), c1.g_2.a(((Number) transition.getValue()).floatValue(), ((Number) transition.getValue()).floatValue()), 0, 8, null);
        if (m0.n_2.O()) {
            m0.n_2.Y();
        }
        $composer.endReplaceableGroup();
        return shimmerBrush;
    }

    /**
     * Derives all three colors from the single resource color Colors.colorResIdA.
     */
    private static final List colorGradients(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(1236736019);
        if (m0.n_2.O()) {
            m0.n_2.Z(1236736019, $changed, -1, "com.rensavel.android.common.compose.colorGradients (LoadingExperience.kt:97)");
        }
        long colorA = v1.b_2.a(Colors.colorResIdA, $composer, 0);
        // The first float passed to d2_2.k is 0.4, 0.8, 0.4, so the list is symmetric around its
        // middle entry and starts and ends with the same color.
        List mutableListOf = au.s_2.p(new Color[]{d2_2.g(d2_2.k(colorA, 0.4f, 0.0f, 0.0f, 0.0f, 14, null)), d2_2.g(d2_2.k(colorA, 0.8f, 0.0f, 0.0f, 0.0f, 14, null)), d2_2.g(d2_2.k(colorA, 0.4f, 0.0f, 0.0f, 0.0f, 14, null))});
        if (m0.n_2.O()) {
            m0.n_2.Y();
        }
        $composer.endReplaceableGroup();
        return mutableListOf;
    }

    /**
     * Attaches the shared ShimmerEffectModifier.INSTANCE lambda to the receiver through y0.f_2.b.
     */
    private static final Modifier shimmerEffect(Modifier $this$shimmerEffect) {
        return y0.f_2.b($this$shimmerEffect, null, ShimmerEffectModifier.INSTANCE, 1, null);
    }

    /**
     * Box filled with an animated shimmer.
     */
    public static final void LoadingShimmerEffect(final Modifier modifier, Composer $composer, final int $changed) {
        s_2.j(modifier, "modifier");
        $composer = $composer.startRestartGroup(1639777080);
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            $dirty |= $composer.changed(modifier) ? 4 : 2;
        }
        // With one parameter the mask is 11 (bit 0 plus the slot's low and high bits), so skipping
        // requires the masked value to equal 2.
        if (($dirty & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (m0.n_2.O()) {
                m0.n_2.Z(1639777080, $changed, -1, "com.rensavel.android.common.compose.LoadingShimmerEffect (LoadingExperience.kt:89)");
            }
            // The shimmer comes entirely from the modifier; x.k_2.a receives only that modifier.
            Modifier shimmerEffectModifier = shimmerEffect(modifier);
            x.k_2.a(shimmerEffectModifier, $composer, 0);
            if (m0.n_2.O()) {
                m0.n_2.Y();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartLambda extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void recompose(Composer composer, int i) {
                    LoadingShimmerKt.LoadingShimmerEffect(modifier, composer, j1_2.a($changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
