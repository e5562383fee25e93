package app.cnp;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

public interface CnpDao {
    Object insert2(
            CnpData cnpData,
            Continuation<? super Unit> $completion
    );

    /**
     * This is the only method without $completion, and the implementation runs it on the calling
     * thread.
     */
    void deleteByLocationKeys(List<String> locationKeys);

    Object getByPlaceCode(
            String placeCode,
            Continuation<? super List<CnpData>> $completion
    );

    Object getByLocationKey(
            String locationKey,
            Continuation<? super CnpData> $completion
    );

    Object getAll(
            Continuation<? super List<CnpData>> $completion
    );
}
