/*
 * Spinner adapter of year strings, newest first, after a placeholder title entry. It uses the
 * simple dropdown item layout.
 */
package app.account.handler;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.rensavel.WeatherEyeAndroid.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Establishes the data and view for the Year spinner.
 */
public class YearSpinnerAdapter extends ArrayAdapter<String> {

    private static int getDropdownLayout() {
        return android.R.layout.simple_spinner_dropdown_item;
    }

    public YearSpinnerAdapter(Context context) {
        super(context, getDropdownLayout(), buildYearList(context));
    }

    private static List<String> buildYearList(Context context) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int currentYear = calendar.get(Calendar.YEAR);
        // the latest selectable year is five years before the current one
        int maxYear = currentYear - 5;
        // For a current year Y, the list runs from Y-5 down to Y-105 inclusive, which is 101 years
        // plus the placeholder, 102 entries.
        int minYear = maxYear - 100;
        int allYears = maxYear - minYear;
        // 100 is only the initial capacity; the list grows past it.
        List<String> yearList = new ArrayList<>(allYears);
        // add placeholder title
        yearList.add(context.getString(R.string.my_account_select_year));
        for (int i = maxYear; i >= minYear; i--) {
            yearList.add(String.valueOf(i));
        }
        return yearList;
    }

}
