package app.cnp;

import du.d_2;

import java.util.List;

import kotlin.Unit;

public interface CnpDao {
    Object insert2(
            CnpData cnpData,
            d_2<? super Unit> $completion
    );

    /**
     * This is the only method without $completion, and the implementation runs it on the calling
     * thread.
     */
    void deleteByLocationKeys(List<String> locationKeys);

    Object getByPlaceCode(
            String placeCode,
            d_2<? super List<CnpData>> $completion
    );

    Object getByLocationKey(
            String locationKey,
            d_2<? super CnpData> $completion
    );

    Object getAll(
            d_2<? super List<CnpData>> $completion
    );
}
