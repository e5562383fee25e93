/*
 * Turns a resource of alerts into the warning bar model. Loading, error, missing data, a missing
 * list or an empty list all give the same default model built with false. Otherwise the model is
 * built with true and the first alert's name.
 */
package warnings;

import app.network3.Resource;

import bt.Mapper;

import com.rensavel.android.features.alerts.model.AlertModel;
import com.rensavel.android.features.alerts.model.AlertsModel;
import com.rensavel.android.features.home.card.currentweather.viewmodel.WarningBarModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WarningBarMapper implements Mapper {
    @Override
    public Object apply(Object obj) {
        return toWarningBarModel((Resource) obj);
    }

    public WarningBarModel toWarningBarModel(Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "warningsModelResource");
        if (resource.getStatus().isLoading() || resource.getStatus().isError() || resource.getData() == null) {
            return new WarningBarModel(null, null, false, null, 15, null);
        }
        AlertsModel data = (AlertsModel) resource.getData();
        if (data == null) {
            return new WarningBarModel(null, null, false, null, 15, null);
        }
        List<AlertModel> alertModels = data.getAlertModels();
        if (alertModels == null) {
            return new WarningBarModel(null, null, false, null, 15, null);
        }
        if (alertModels.isEmpty()) {
            return new WarningBarModel(null, null, false, null, 15, null);
        }
        String str = "";
        AlertModel alertModel = null;
        // Three alerts give the count string "3" and no single alert; exactly one alert gives an
        // empty count string and that alert.
        if (alertModels.size() > 1) {
            str = String.valueOf(alertModels.size());
        } else {
            alertModel = alertModels.get(0);
        }
        String name = alertModels.get(0).getName();
        // A null first-alert name falls back to "GOVERNMENT ALERT" in both the single and the
        // multiple case.
        if (name == null) {
            name = "GOVERNMENT ALERT";
        }
        return new WarningBarModel(name, str, true, alertModel);
    }
}
