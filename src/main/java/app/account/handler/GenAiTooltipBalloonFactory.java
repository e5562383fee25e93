/*
 * Creates a tooltip Balloon from the gen_ai_tooltip layout. It applies a fixed builder
 * configuration that includes the lifecycle owner, two parsed colors and the key string
 * "hasSeenGenAiToopltip".
 */
package app.account.handler;

import android.content.Context;
import android.graphics.Color;

import com.rensavel.WeatherEyeAndroid.R;
import com.skydoves.balloon.Balloon;

import androidx.lifecycle.LifecycleOwner;

import overlay.BalloonOffset;
import yq.k_2;

public final class GenAiTooltipBalloonFactory extends Balloon.Factory {

    @Override
    public Balloon create(Context context, LifecycleOwner lifecycleOwner) {
        Balloon.Builder builder = new Balloon.Builder(context);
        // Color.parseColor reads "#AARRGGBB" when eight hex digits are given, so "#33000000" is
        // black with alpha 0x33, about 20% opacity; a malformed string throws
        // IllegalArgumentException.
        builder
                .j1(R.layout.gen_ai_tooltip)
                .f1(Integer.MIN_VALUE)
                .Z0(-1)
                .X0(10)
                .V0(0.9f)
                .s1(0)
                .T0(Color.parseColor("#ce4ad8"))
                .b1(8f)
                .o1(320)
                .a1(k_2.ELASTIC)
                .d1(false)
                .l1(lifecycleOwner)
                .i1(true)
                .r1(new BalloonOffset(55f))
                .q1(Color.parseColor("#33000000"))
                .c1(false)
                .E1("hasSeenGenAiToopltip")
                .F1(1)
                .build();
        return builder.build();
    }
}
