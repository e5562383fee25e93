/*
 * Declares the cnp table operations: an insert, a delete by a set of location keys, and three
 * reads. All but the delete take a Kotlin Continuation and return Object, the form a Kotlin
 * suspend function takes when called from Java.
 */
package app.cnp;


import java.util.List;

import kotlin.Unit;

public interface CnpDao {
    Object insert2(
            CnpData cnpData,
            kotlin.coroutines.Continuation<? super Unit> $completion
    );

    void deleteByLocationKeys(List<String> locationKeys);

    Object getByPlaceCode(
            String placeCode,
            kotlin.coroutines.Continuation<? super List<CnpData>> $completion
    );

    Object getByLocationKey(
            String locationKey,
            kotlin.coroutines.Continuation<? super CnpData> $completion
    );

    Object getAll(
            kotlin.coroutines.Continuation<? super List<CnpData>> $completion
    );
}
