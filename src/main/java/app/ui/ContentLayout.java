/*
 * A ConstraintLayout whose only public constructor fills it with the content_layout resource. The
 * one-argument constructor chains through two private ones, passing a null attribute set and a
 * zero default style.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensavel.WeatherEyeAndroid.R;

public final class ContentLayout extends ConstraintLayout {
    public ContentLayout(Context context) {
        this(context, null);
    }

    private ContentLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    /**
     * The byte parameter only tells this signature apart and is never read. Inflating with this as
     * the root attaches the layout's views as children.
     */
    private ContentLayout(Context context, AttributeSet attributeSet, byte b) {
        super(context, attributeSet, 0);
        View.inflate(context, R.layout.content_layout, this);
    }
}
