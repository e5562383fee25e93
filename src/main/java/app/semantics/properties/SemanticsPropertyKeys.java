/*
 * Defines four Compose semantics property keys, for gradient colours, font weight, font size in dp
 * and font size in sp, as static singletons, and offers setter helpers on the Companion that write
 * values through them. Each key's merge function returns the parent value and drops the child
 * value. Each setter fetches its key through the static getters and passes the matching KProperty
 * from $$delegatedProperties, so the index used in a setter must line up with the order of that
 * array.
 */
package app.semantics.properties;

import java.util.List;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.compose.ui.unit.TextUnit;

import kotlin.reflect.KProperty;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsPropertyKeys {
    /**
     * Because the merge keeps parentValue, a child's gradient colours never replace an ancestor's
     * when semantics nodes merge.
     */
    private static final SemanticsPropertyKey gradientColorsKey = new SemanticsPropertyKey("GradientColors", (kotlin.jvm.functions.Function2) (parentValue, childValue) -> parentValue);
    /**
     * The Companion's constructor touches no key, so its place among the static initialisers does
     * not affect the keys declared after it.
     */
    public static final SemanticsPropertyKeys.SemanticsPropertyAccessors Companion = new SemanticsPropertyAccessors(null);
    /**
     * Uses the same parent-wins merge as the gradient key; the three font keys differ only in
     * their names.
     */
    private static final SemanticsPropertyKey fontWeightKey = new SemanticsPropertyKey("FontWeight", (kotlin.jvm.functions.Function2) (parentValue, childValue) -> parentValue);
    private static final SemanticsPropertyKey fontSizeDpKey = new SemanticsPropertyKey("FontSizeDp", (kotlin.jvm.functions.Function2) (parentValue, childValue) -> parentValue);
    private static final SemanticsPropertyKey fontSizeSpKey = new SemanticsPropertyKey("FontSizeSp", (kotlin.jvm.functions.Function2) (parentValue, childValue) -> parentValue);

    /**
     * The static getters return the single shared key instances, and the Companion's getters
     * delegate to them.
     */
    public static final SemanticsPropertyKey getFontSizeSpKey() {
        return fontSizeSpKey;
    }

    public static final SemanticsPropertyKey getFontWeightKey() {
        return fontWeightKey;
    }

    public static final SemanticsPropertyKey getGradientColorsKey() {
        return gradientColorsKey;
    }

    public static final class SemanticsPropertyAccessors {
        /**
         * The property references passed to setValue: index 0 is gradient colours, 1 is font
         * weight, 2 is font size in dp and 3 is font size in sp. Each setter below hard-codes one
         * of these indices.
         */
        static final KProperty[] $$delegatedProperties = {
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(SemanticsPropertyAccessors.class, "gradientColorsProperty",
                        "getGradientColorsProperty(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Ljava/util/List;",
                        0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(SemanticsPropertyAccessors.class, "fontWeightProperty",
                        "getFontWeightProperty(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Landroidx/compose/ui/text/font/FontWeight;",
                        0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(SemanticsPropertyAccessors.class, "fontSizeDpProperty",
                        "getFontSizeDpProperty-u2uoSUM(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)F", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(SemanticsPropertyAccessors.class, "fontSizeSpProperty",
                        "getFontSizeSpProperty-kPz2Gy4(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)J", 0))};

        private SemanticsPropertyAccessors() {}

        /**
         * Takes a DefaultConstructorMarker that it ignores; the static Companion field passes
         * null.
         */
        public SemanticsPropertyAccessors(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }

        public final SemanticsPropertyKey getFontSizeSpKey() {
         return SemanticsPropertyKeys.getFontSizeSpKey();
      }

        public final SemanticsPropertyKey getFontWeightKey() {
         return SemanticsPropertyKeys.getFontWeightKey();
      }

        public final SemanticsPropertyKey getGradientColorsKey() {
         return SemanticsPropertyKeys.getGradientColorsKey();
      }

        /**
         * Writes through the sp entry at index 3 of $$delegatedProperties.
         */
        public final void setFontSizeSp(SemanticsPropertyReceiver receiver, long value) {
         // The key stores the boxed TextUnit of value, not the bare long.
         this.getFontSizeSpKey().setValue(receiver, $$delegatedProperties[3], p2.t_2.b(value));
      }

        /**
         * Writes through index 1, the font weight property reference.
         */
        public final void setFontWeight(SemanticsPropertyReceiver receiver, FontWeight value) {
         this.getFontWeightKey().setValue(receiver, $$delegatedProperties[1], value);
      }

        /**
         * Index 0 pairs with the gradient colours property reference.
         */
        public final void setGradientColors(SemanticsPropertyReceiver receiver, List value) {
         this.getGradientColorsKey().setValue(receiver, $$delegatedProperties[0], value);
      }
   }
}
