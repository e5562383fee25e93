/*
 * Reacts to each URL emitted by the presenter. It starts WebViewActivity from the callout's parent
 * view Context, loading that URL with the vacation loading-indicator layout.
 */
package app.vacation3;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.webcontent.view.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

final class VacationUrlObserver implements Observer {
    final VacationCalloutViewHolder holder;

    VacationUrlObserver(VacationCalloutViewHolder holder) {
        this.holder = holder;
    }

    public final void onUrlChanged(String vacationUrl) {
        // A null URL fails this check before any Intent is built.
        Intrinsics.checkNotNullParameter(vacationUrl, "vacationUrl");
        Intent intent = new Intent(VacationCalloutViewHolder.access$getParentView$p(holder).getContext(), WebViewActivity.class);
        // Both extras travel under fixed string keys, so renaming a key here means renaming it
        // wherever the activity reads it.
        intent.putExtra("__url_to_load", vacationUrl);
        intent.putExtra("__shmr_layt_to_use", R.layout.vacation_index_page_loading_indicator);
        VacationCalloutViewHolder.access$getParentView$p(holder).getContext().startActivity(intent);
    }

    @Override
    public void onChanged(Object o) {
        onUrlChanged((String) o);
    }
}
