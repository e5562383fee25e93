/*
 * Creates a tooltip Balloon whose content is the root of an inflated GenAiTooltipBinding,
 * configured with the lifecycle owner and the key "hasSeenGenAiSearchTooltip".
 */
package app.account.handler;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.skydoves.balloon.Balloon;

import androidx.lifecycle.LifecycleOwner;

import app.ui.binding2.GenAiTooltipBinding;

import overlay.BalloonOffset;
import yq.k_2;

public final class SearchTooltipBalloonFactory extends Balloon.Factory {

    /**
     * Click handler for the tooltip's button; it calls I() on the balloon passed in.
     */
    private static final void onTooltipClick(com.skydoves.balloon.Balloon tooltipBalloon, View view) {
        tooltipBalloon.I();
    }

    @Override
    public Balloon create(Context context, LifecycleOwner lifecycleOwner) {
        GenAiTooltipBinding tooltipBinding = GenAiTooltipBinding.inflate(LayoutInflater.from(context));
        Balloon.Builder builder = new Balloon.Builder(context);
        builder
                .k1(tooltipBinding.getRoot())
                .f1(Integer.MIN_VALUE)
                .o1(320)
                .m1(16)
                .n1(12)
                .s1(0)
                .Z0(-1)
                .b1(8f)
                .h1(false)
                .a1(k_2.ELASTIC)
                .d1(false)
                .c1(false)
                .l1(lifecycleOwner)
                .i1(true)
                .r1(new BalloonOffset(110f))
                .q1(Color.parseColor("#80000000"))
                .E1("hasSeenGenAiSearchTooltip")
                .F1(1)
                .build();
        Balloon tooltipBalloon = builder.build();
        // The listener is set after building so the lambda can capture the finished balloon; the
        // button belongs to the same binding root passed to k1.
        tooltipBinding.tooltipButton.setOnClickListener( v -> onTooltipClick(tooltipBalloon, v));
        return tooltipBalloon;
    }
}
