/*
 * Value object holding optional display settings. Each of four sides has both a Drawable field and
 * an Integer field, alongside sizing, padding, tint, layout direction and a content description,
 * with value equality over all 18 fields. The 18-argument constructor stores arguments exactly as
 * given. The masked constructor replaces each argument whose bit is set with its default, and the
 * no-argument constructor sets every bit. equals, hashCode and toString walk the fields in
 * constructor parameter order. The side drawables, their Integer counterparts and isRtlLayout can
 * be changed afterwards, and the other fields keep their constructor values.
 */
package app.veldato;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

/**
 * Declared final, so the instanceof test in equals only ever admits this exact class, which keeps
 * equals symmetric.
 */
public final class VeldaToViewParams {

    /**
     * Nullable and replaceable through setters. hashCode folds in each Drawable's own hashCode,
     * and null counts as 0.
     */
    private Drawable drawableBottom;
    private Drawable drawableEnd;
    private Drawable drawableStart;
    private Drawable drawableTop;

    /**
     * Integer counterparts for the same four sides. Each defaults to null and contributes 0 to
     * hashCode when null.
     */
    private Integer drawableBottomRes;
    private Integer drawableEndRes;
    private Integer drawableStartRes;
    private Integer drawableTopRes;

    /**
     * Compared with != in equals and hashed as 1 for true or 0 for false. It defaults to false and
     * can be flipped later by setRtlLayout.
     */
    private boolean isRtlLayout;

    /**
     * Must be non-null whenever hashCode runs, since it is hashed without a null check and its
     * getter is marked NonNull. The defaults path fills it with an empty string rather than null.
     */
    private CharSequence contentDescription;

    /**
     * One of three final fields, with iconHeight and iconWidth, that keep their constructor value
     * for the object's whole lifetime.
     */
    private final Integer compoundDrawablePadding;

    /**
     * Not final, but in this class it is assigned only in the constructor, as are tintColor,
     * widthRes, heightRes and squareSizeRes.
     */
    private Integer compoundDrawablePaddingRes;

    private final Integer iconHeight;

    private final Integer iconWidth;

    private Integer tintColor;

    private Integer widthRes;
    private Integer heightRes;

    private Integer squareSizeRes;

    /**
     * Stores every argument by reference, nulls included, with no validation. The parameter order
     * differs from the field declaration order, and equals, hashCode and toString follow the
     * parameter order.
     */
    public VeldaToViewParams(
            Integer drawableStartRes,
            Integer drawableEndRes,
            Integer drawableBottomRes,
            Integer drawableTopRes,
            Drawable drawableStart,
            Drawable drawableEnd,
            Drawable drawableBottom,
            Drawable drawableTop,
            boolean isRtlLayout,
            CharSequence contentDescription,
            Integer compoundDrawablePadding,
            Integer iconWidth,
            Integer iconHeight,
            Integer compoundDrawablePaddingRes,
            Integer tintColor,
            Integer widthRes,
            Integer heightRes,
            Integer squareSizeRes
    ) {
        this.drawableStartRes = drawableStartRes;
        this.drawableEndRes = drawableEndRes;
        this.drawableBottomRes = drawableBottomRes;
        this.drawableTopRes = drawableTopRes;
        this.drawableStart = drawableStart;
        this.drawableEnd = drawableEnd;
        this.drawableBottom = drawableBottom;
        this.drawableTop = drawableTop;
        this.isRtlLayout = isRtlLayout;
        this.contentDescription = contentDescription;
        this.compoundDrawablePadding = compoundDrawablePadding;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.compoundDrawablePaddingRes = compoundDrawablePaddingRes;
        this.tintColor = tintColor;
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.squareSizeRes = squareSizeRes;
    }

    /**
     * Bit 0 of defaultsMask stands for drawableStartRes and bit 17 for squareSizeRes, each bit
     * matching one parameter in order. For example, a mask of 0x201 sets bits 0 and 9. That
     * replaces drawableStartRes with null and contentDescription with an empty string, and every
     * other argument passes through unchanged. A mask of 0 keeps all arguments.
     */
    public VeldaToViewParams(
            Integer drawableStartRes,
            Integer drawableEndRes,
            Integer drawableBottomRes,
            Integer drawableTopRes,
            Drawable drawableStart,
            Drawable drawableEnd,
            Drawable drawableBottom,
            Drawable drawableTop,
            boolean isRtlLayout,
            CharSequence contentDescription,
            Integer compoundDrawablePadding,
            Integer iconWidth,
            Integer iconHeight,
            Integer compoundDrawablePaddingRes,
            Integer tintColor,
            Integer widthRes,
            Integer heightRes,
            Integer squareSizeRes,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // Each set bit in defaultsMask replaces the matching argument with its default value
        this(
                (defaultsMask & 1) != 0 ? null : drawableStartRes,
                (defaultsMask & 2) != 0 ? null : drawableEndRes,
                (defaultsMask & 4) != 0 ? null : drawableBottomRes,
                (defaultsMask & 8) != 0 ? null : drawableTopRes,
                (defaultsMask & 0x10) != 0 ? null : drawableStart,
                (defaultsMask & 0x20) != 0 ? null : drawableEnd,
                (defaultsMask & 0x40) != 0 ? null : drawableBottom,
                (defaultsMask & 0x80) != 0 ? null : drawableTop,
                (defaultsMask & 0x100) != 0 ? false : isRtlLayout,
                (defaultsMask & 0x200) != 0 ? "" : contentDescription,
                (defaultsMask & 0x400) != 0 ? null : compoundDrawablePadding,
                (defaultsMask & 0x800) != 0 ? null : iconWidth,
                (defaultsMask & 0x1000) != 0 ? null : iconHeight,
                (defaultsMask & 0x2000) != 0 ? null : compoundDrawablePaddingRes,
                (defaultsMask & 0x4000) != 0 ? null : tintColor,
                (defaultsMask & 0x8000) != 0 ? null : widthRes,
                (defaultsMask & 0x10000) != 0 ? null : heightRes,
                (defaultsMask & 0x20000) != 0 ? null : squareSizeRes
        );
    }

    /**
     * The NonNull promise holds when the value came through the defaults path or from a non-null
     * argument.
     */
    @NonNull
    public final CharSequence getContentDescription() {
        return contentDescription;
    }

    @Nullable
    public final Drawable getDrawableBottom() {
        return drawableBottom;
    }

    @Nullable
    public final Integer getDrawableBottomRes() {
        return drawableBottomRes;
    }

    @Nullable
    public final Drawable getDrawableEnd() {
        return drawableEnd;
    }

    @Nullable
    public final Integer getDrawableEndRes() {
        return drawableEndRes;
    }

    @Nullable
    public final Drawable getDrawableStart() {
        return drawableStart;
    }

    @Nullable
    public final Integer getDrawableStartRes() {
        return drawableStartRes;
    }

    @Nullable
    public final Drawable getDrawableTop() {
        return drawableTop;
    }

    @Nullable
    public final Integer getDrawableTopRes() {
        return drawableTopRes;
    }

    @Nullable
    public final Integer getHeightRes() {
        return heightRes;
    }

    @Nullable
    public final Integer getIconHeight() {
        return iconHeight;
    }

    @Nullable
    public final Integer getIconWidth() {
        return iconWidth;
    }

    @Nullable
    public final Integer getSquareSizeRes() {
        return squareSizeRes;
    }

    @Nullable
    public final Integer getTintColor() {
        return tintColor;
    }

    @Nullable
    public final Integer getWidthRes() {
        return widthRes;
    }

    public final boolean isRtlLayout() {
        return isRtlLayout;
    }

    /**
     * Each side setter replaces only its own field. Setting a Drawable leaves the matching Integer
     * untouched, so both can be non-null at the same time.
     */
    public final void setDrawableBottom(@Nullable Drawable drawableBottom) {
        this.drawableBottom = drawableBottom;
    }

    public final void setDrawableBottomRes(@Nullable Integer drawableBottomRes) {
        this.drawableBottomRes = drawableBottomRes;
    }

    public final void setDrawableEnd(@Nullable Drawable drawableEnd) {
        this.drawableEnd = drawableEnd;
    }

    public final void setDrawableEndRes(@Nullable Integer drawableEndRes) {
        this.drawableEndRes = drawableEndRes;
    }

    public final void setDrawableStart(@Nullable Drawable drawableStart) {
        this.drawableStart = drawableStart;
    }

    public final void setDrawableStartRes(@Nullable Integer drawableStartRes) {
        this.drawableStartRes = drawableStartRes;
    }

    public final void setDrawableTop(@Nullable Drawable drawableTop) {
        this.drawableTop = drawableTop;
    }

    public final void setDrawableTopRes(@Nullable Integer drawableTopRes) {
        this.drawableTopRes = drawableTopRes;
    }

    /**
     * 262143 is 0x3FFFF, that is 2 to the 18th minus 1, so all 18 bits are set and every
     * placeholder passed here is replaced by its default. The result has null for each Integer and
     * Drawable, false for isRtlLayout and an empty string for contentDescription.
     */
    public VeldaToViewParams() {
        this((Integer) null, (Integer) null, (Integer) null, (Integer) null, (Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null, false, (CharSequence) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null, 262143, (DefaultConstructorMarker) null);
    }

    public final Integer getCompoundDrawablePadding() {
        return this.compoundDrawablePadding;
    }

    public final Integer getCompoundDrawablePaddingRes() {
        return this.compoundDrawablePaddingRes;
    }

    /**
     * This and the side setters change fields that feed equals and hashCode. Mutate an instance
     * before putting it in a hash-based collection, not while it is stored there.
     */
    public final void setRtlLayout(boolean isRtlLayout) {
        this.isRtlLayout = isRtlLayout;
    }

    /**
     * Checks identity, then type, then each of the 18 fields in constructor order, returning false
     * at the first pair that s_2.e rejects. isRtlLayout is the only field compared directly with
     * !=.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VeldaToViewParams)) {
            return false;
        } else {
            VeldaToViewParams that = (VeldaToViewParams) other;
            if (!s_2.e(this.drawableStartRes, that.drawableStartRes)) {
                return false;
            } else if (!s_2.e(this.drawableEndRes, that.drawableEndRes)) {
                return false;
            } else if (!s_2.e(this.drawableBottomRes, that.drawableBottomRes)) {
                return false;
            } else if (!s_2.e(this.drawableTopRes, that.drawableTopRes)) {
                return false;
            } else if (!s_2.e(this.drawableStart, that.drawableStart)) {
                return false;
            } else if (!s_2.e(this.drawableEnd, that.drawableEnd)) {
                return false;
            } else if (!s_2.e(this.drawableBottom, that.drawableBottom)) {
                return false;
            } else if (!s_2.e(this.drawableTop, that.drawableTop)) {
                return false;
            } else if (this.isRtlLayout != that.isRtlLayout) {
                return false;
            } else if (!s_2.e(this.contentDescription, that.contentDescription)) {
                return false;
            } else if (!s_2.e(this.compoundDrawablePadding, that.compoundDrawablePadding)) {
                return false;
            } else if (!s_2.e(this.iconWidth, that.iconWidth)) {
                return false;
            } else if (!s_2.e(this.iconHeight, that.iconHeight)) {
                return false;
            } else if (!s_2.e(this.compoundDrawablePaddingRes, that.compoundDrawablePaddingRes)) {
                return false;
            } else if (!s_2.e(this.tintColor, that.tintColor)) {
                return false;
            } else if (!s_2.e(this.widthRes, that.widthRes)) {
                return false;
            } else if (!s_2.e(this.heightRes, that.heightRes)) {
                return false;
            } else {
                // Reached only when every earlier field matched, so squareSizeRes alone decides
                // the result here.
                return s_2.e(this.squareSizeRes, that.squareSizeRes);
            }
        }
    }

    /**
     * Folds the fields in constructor order as running value times 31 plus the field's hash, using
     * 0 for a null Integer or Drawable. For example, drawableStartRes 2 and drawableEndRes 3 give
     * 2 * 31 = 62, then (62 + 3) * 31 = 2015 before drawableBottomRes is added. Int arithmetic
     * wraps on overflow, which only scrambles the value further.
     */
    @Override
    public int hashCode() {
        Integer integerValue = this.drawableStartRes;
        int result;
        int fieldHash;
        if (integerValue == null) {
            result = 0;
        } else {
            result = integerValue.hashCode();
        }

        result *= 31;
        integerValue = this.drawableEndRes;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        integerValue = this.drawableBottomRes;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        integerValue = this.drawableTopRes;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        // partial carries the running total while result is reused as scratch for drawableStart's
        // hash; the next step adds the two back together.
        int partial = (result + fieldHash) * 31;
        Drawable drawableValue = this.drawableStart;
        if (drawableValue == null) {
            result = 0;
        } else {
            result = drawableValue.hashCode();
        }

        result = (partial + result) * 31;
        drawableValue = this.drawableEnd;
        if (drawableValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = drawableValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        drawableValue = this.drawableBottom;
        if (drawableValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = drawableValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        drawableValue = this.drawableTop;
        if (drawableValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = drawableValue.hashCode();
        }

        partial = (result + fieldHash) * 31;
        // isRtlLayout contributes 1 for true and 0 for false.
        fieldHash = this.isRtlLayout ? 1 : 0;

        // Folds in the isRtlLayout bit, then contentDescription's hash, then multiplies by 31
        // ready for compoundDrawablePadding. This is the step that needs contentDescription to be
        // non-null.
        result = ((partial + fieldHash) * 31 + this.contentDescription.hashCode()) * 31;
        integerValue = this.compoundDrawablePadding;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        integerValue = this.iconWidth;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        integerValue = this.iconHeight;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        integerValue = this.compoundDrawablePaddingRes;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        integerValue = this.tintColor;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        integerValue = this.widthRes;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        integerValue = this.heightRes;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        integerValue = this.squareSizeRes;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        // The last field is added without a trailing multiply, which closes the chain.
        return result + fieldHash;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists all 18 fields in constructor order. Drawables and contentDescription print through
        // their own toString, and null values print as null.
        return "VeldaToViewParams(drawableStartRes=" + this.drawableStartRes + ", drawableEndRes=" + this.drawableEndRes + ", drawableBottomRes=" + this.drawableBottomRes + ", drawableTopRes=" + this.drawableTopRes + ", drawableStart=" + this.drawableStart + ", drawableEnd=" + this.drawableEnd + ", drawableBottom=" + this.drawableBottom + ", drawableTop=" + this.drawableTop + ", isRtlLayout=" + this.isRtlLayout + ", contentDescription=" + this.contentDescription + ", compoundDrawablePadding=" + this.compoundDrawablePadding + ", iconWidth=" + this.iconWidth + ", iconHeight=" + this.iconHeight + ", compoundDrawablePaddingRes=" + this.compoundDrawablePaddingRes + ", tintColor=" + this.tintColor + ", widthRes=" + this.widthRes + ", heightRes=" + this.heightRes + ", squareSizeRes=" + this.squareSizeRes + ")";
    }

}
