/*
 * Shows a list of hall of fame members in a RecyclerView, one row per member. onCreateViewHolder
 * inflates the row layout, and HallOfFameViewHolder looks up the row's four child views once.
 * onBindViewHolder then fills those views from the member at the given position. The adapter keeps
 * the caller's list itself, not a copy, so that list's size and order decide the row count and
 * what each row shows.
 */
package app.halloffame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.WeatherEyeAndroid.R;

import java.util.List;

public final class HallOfFameAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<app.halloffame.HallOfFameAdapter.HallOfFameViewHolder> {
    private final java.util.List<app.halloffame.HallOfFameMember> entries;
    
    public HallOfFameAdapter(java.util.List<app.halloffame.HallOfFameMember> entries) {
        super();
        this.entries = entries;
    }
    
    @java.lang.Override()
    public int getItemCount() {
        // The row count is the list size, so an empty list gives no rows.
        return entries.size();
    }
    
    @java.lang.Override()
    public void onBindViewHolder(app.halloffame.HallOfFameAdapter.HallOfFameViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so this get stays in range while the
        // list is unchanged.
        HallOfFameMember member = entries.get(position);
        holder.getNameView().setText(member.getName());
        holder.getTitleView().setText(member.getTitle());
        holder.getYearsView().setText(member.getYearsOnTeam());
        // The member's photo is a drawable resource id, and setImageResource loads the image from
        // it.
        holder.getPhotoView().setImageResource(member.getPhoto());
    }
    
    @java.lang.Override()
    public app.halloffame.HallOfFameAdapter.HallOfFameViewHolder onCreateViewHolder(android.view.ViewGroup parent, int position) {
        // The int argument is not read, so every row gets the same layout. attachToRoot is false
        // because RecyclerView adds the row view itself, while parent still supplies the layout
        // params.
        View adapterLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_of_fame_entry, parent, false);
        return new HallOfFameViewHolder(adapterLayout);
    }
    
    public static final class HallOfFameViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private final android.widget.TextView nameView;
        private final android.widget.TextView titleView;
        private final android.widget.TextView yearsView;
        private final android.widget.ImageView photoView;
        
        public HallOfFameViewHolder(android.view.View view) {
            super(view);
            // The lookups happen once per holder, so each bind only sets text and an image on
            // views that are already found.
            nameView = (TextView) view.findViewById(R.id.hall_of_fame_name);
            titleView = (TextView) view.findViewById(R.id.hall_of_fame_title);
            yearsView = (TextView) view.findViewById(R.id.hall_of_fame_years);
            photoView = (ImageView) view.findViewById(R.id.hall_of_fame_photo);
        }
        
        public final android.widget.TextView getNameView() {
            return nameView;
        }
        
        public final android.widget.TextView getTitleView() {
            return titleView;
        }
        
        public final android.widget.TextView getYearsView() {
            return yearsView;
        }
        
        public final android.widget.ImageView getPhotoView() {
            return photoView;
        }
    }
}
