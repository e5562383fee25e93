/*
 * Turns a pollen observation into an insertion-ordered map from each raw integer index value to
 * its normalized form from PollenInteractor. The two public entry points differ only in the flag
 * passed down to getIndexNormalized.
 */
package app.weather.feed;

import com.rensavel.android.features.reports.pollen.model.Index;
import com.rensavel.android.features.reports.pollen.model.PollenObservation;
import com.rensavel.android.features.reports.pollen.model.Species;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rj.PollenInteractor;

public final class PollenIndexMapper {
    private final PollenInteractor pollenInteractor;

    public PollenIndexMapper(PollenInteractor pollenInteractor) {
        this.pollenInteractor = pollenInteractor;
    }

    public final Map mapPollenIndexes(PollenObservation pollenModel) {
        return buildIndexMap(pollenModel, false);
    }

    public final Map mapPollenIndexesAlt(PollenObservation pollenModel) {
        return buildIndexMap(pollenModel, true);
    }

    // Collects the overall index and every species index, then maps each value through the interactor.
    private final Map buildIndexMap(
        PollenObservation pollenModel,
        boolean isAlt
    ) {
        List<Integer> mutableListOfValues = new ArrayList<>();
        Index index = pollenModel.getIndex();
        if (index != null) {
            // Null index objects and null values are skipped, so an observation with no readings
            // yields an empty map; intValue truncates toward zero, so 2.7 becomes 2.
            Number value = index.getValue();
            if (value != null) {
                mutableListOfValues.add(value.intValue());
            }
        }
        List<Species> species = pollenModel.getSpecies();
        if (species != null) {
            for (Species item : species) {
                Index speciesIndex = item.getIndex();
                if (speciesIndex != null) {
                    Number value = speciesIndex.getValue();
                    if (value != null) {
                        mutableListOfValues.add(value.intValue());
                    }
                }
            }
        }

        Map<Integer, Object> indexMap = new LinkedHashMap<>();
        // Keys are raw values, so duplicates collapse: an overall 3 with species 3 and 5 gives
        // keys 3 and 5, while the interactor is still called three times, and a repeated key keeps
        // its first position but has its value overwritten.
        for (Integer value : mutableListOfValues) {
            indexMap.put(value, pollenInteractor.getIndexNormalized(value, isAlt));
        }
        return indexMap;
    }
}
