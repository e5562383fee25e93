/*
 * Supplies the fixed set of hall of fame entries. Each call to hallOfFameMembers builds new
 * HallOfFameMember objects for eight people, each with a title, a years string and a drawable
 * resource id for the photo.
 */
package app.halloffame;

import kotlin.collections.CollectionsKt;

import com.rensavel.WeatherEyeAndroid.R;

import java.util.List;

public final class HallOfFameMembers {
    
    public final java.util.List<app.halloffame.HallOfFameMember> hallOfFameMembers() {
        // The list order becomes the row order, because the adapter binds by position. Adding or
        // reordering entries here changes the screen directly.
        return CollectionsKt.listOf(new HallOfFameMember[]{
                new HallOfFameMember("Alden Marsh", "Senior Mobile Developer", "2006 - 2018",
                        R.drawable.hall_of_fame_benoit),
                new HallOfFameMember("Corin Vale", "Android Developer", "2013 - 2018", R.drawable.hall_of_fame_ivanovic),
                new HallOfFameMember("Elliot Brandt", "Android Product Owner", "2016 - 2019", R.drawable.hall_of_fame_mike),
                new HallOfFameMember("Felix Hargrove", "Android Developer", "2017 - 2020", R.drawable.hall_of_fame_david),
                new HallOfFameMember("Gideon Rowe", "Android Tech Lead", "2016 - 2021", R.drawable.hall_of_fame_avais),
                new HallOfFameMember("Harper Linwood-Shaw", "Android Product Manager", "2017 - 2021",
                        R.drawable.hall_of_fame_caitlin),
                new HallOfFameMember("Isidro Calloway", "Manager, Apps & Web", "2017 - 2021", R.drawable.hall_of_fame_fernando),
                new HallOfFameMember("Jules Penrose", "Scrum Master", "2011 - 2022", R.drawable.hall_of_fame_nic)});
    }
}
