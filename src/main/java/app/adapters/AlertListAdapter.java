/*
 * Shows a list of alerts in a RecyclerView, with one warning_grid_item row for each alert model
 * held in an AlertsModel. setAlerts replaces the whole data set and triggers a full rebind, and
 * getItemCount and onBindViewHolder then read that same model list. bindAlert fills in the title
 * and a localized expiration date, and it forwards taps on a row's container to the registered
 * TouchListener along with the row position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.model.TimeModel;
import com.rensavel.android.features.alerts.model.AlertModel;
import com.rensavel.android.features.alerts.model.AlertsModel;

import app.core.log.Logger2;

import app.serialization.CountryResolver;

import app.scroll.TouchListener;

import app.time.TimeUtil;

public class AlertListAdapter extends RecyclerView.Adapter {

    private static final String TAG;

    static {
        TAG = "f";
    }

    private AlertsModel alerts;
    private LayoutInflater inflater;
    private TouchListener itemClickListener;
    private CountryResolver settings;

    /**
     * Only this constructor assigns settings, which bindAlert reads when an alert has a local
     * expiration time.
     */
    public AlertListAdapter(Context context, CountryResolver countrySettings) {
        this(LayoutInflater.from(context));
        this.settings = countrySettings;
    }

    public AlertListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        // A null model counts as empty, so the list shows no rows until setAlerts is first called.
        return this.alerts == null ? 0 : this.alerts.getAlertModels().size();
    }

    public AlertModel getAlertModel(int position) {
        // Returns null when no alerts are set; a position outside the list throws from the list's
        // get.
        return alerts == null ? null : (AlertModel) alerts.getAlertModels().get(position);
    }

    public void bindAlert(final AlertViewHolder alertViewHolder, int position) {
        AlertModel model = alerts == null ? null : (AlertModel) alerts.getAlertModels().get(position);
        if (model != null) {
            // Visibility is set back to VISIBLE here because a recycled holder may have been
            // hidden by the null-model branch below.
            alertViewHolder.itemView.setVisibility(View.VISIBLE);

            alertViewHolder.titleView.setText(model.getName() == null ? "" : model.getName());

            // The date text stays empty unless both the expiration time and its local string are
            // present; otherwise the local string is formatted according to settings.isFrench()
            // and inserted into the alert_list_item_date string.
            String formattedDate = "";
            final TimeModel date = model.getExpirationTime();
            if (date != null) {
                String diadDate = date.getLocal();
                if (diadDate != null) {
                    Logger2.getInstance().debug(TAG, "diad date: " + diadDate);
                    formattedDate = alertViewHolder.itemView.getContext()
                            .getString(R.string.alert_list_item_date,
                                       TimeUtil.instance.formatAlertDate(diadDate, settings.isFrench()));
                }
            }
            alertViewHolder.dateView.setText(formattedDate);

            // The position is read once at bind time and captured by the lambda, while the
            // listener is read at click time, so a listener set after binding still receives
            // clicks.
            final int pos = alertViewHolder.getAdapterPosition();
            alertViewHolder.container.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemTouch(v, pos, 0.0F, 0.0F);
                }
            });
        } else {
            // A missing model hides the row with GONE, so it takes no space in the list.
            alertViewHolder.itemView.setVisibility(View.GONE);
        }

    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.warning_grid_item, parent, false);
        return new AlertViewHolder(view);
    }

    public void setAlerts(AlertsModel alerts) {
        this.alerts = alerts;
        // Every row is rebound, because the new model can differ in both size and content.
        notifyDataSetChanged();
    }

    public void setItemClickListener(TouchListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAlert((AlertViewHolder) holder, position);
    }

    class AlertViewHolder extends RecyclerView.ViewHolder {

        View container;
        TextView titleView;
        TextView dateView;
        ImageView iconView;

        public AlertViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.ViewIds.warningRowContainer);
            this.titleView = (TextView)itemView.findViewById(R.ViewIds.warning_card_title);
            this.dateView = (TextView)itemView.findViewById(R.ViewIds.warning_card_date);
            this.iconView = (ImageView)itemView.findViewById(R.ViewIds.warning_card_icon);
        }
    }

}
