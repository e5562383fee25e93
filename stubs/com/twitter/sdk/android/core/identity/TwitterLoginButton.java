package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import com.twitter.sdk.android.core.f;
import com.twitter.sdk.android.core.t;
import com.twitter.sdk.android.core.w;

/**
 * Plain stand-in for Twitter Kit's sign-in button (not served; a sign-in service is not rebuilt): a click
 * answers the callback with a failure, since Twitter cannot be reached.
 */
public class TwitterLoginButton extends Button {
    private f<w> callback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(v -> {
            if (callback != null) {
                callback.a(new t("Twitter sign-in is not available"));
            }
        });
    }

    /** setCallback */
    public void a(f<w> callback) {
        this.callback = callback;
    }
}
