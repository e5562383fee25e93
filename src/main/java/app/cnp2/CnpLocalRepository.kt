/*
 * Wraps the location DAO: the reads and saveFollowMe run the DAO call inside withContext on the
 * provider's IO dispatcher, so callers can use them from any coroutine. deleteLocations and the
 * final write in updateFollowMe call the DAO directly on the caller's context. updateFollowMe
 * reads the record keyed "followMe", then writes back a modified copy.
 */
package app.cnp2

import app.core.DispatcherProvider
import app.core.log.Logger2
import app.cnp.CnpData
import app.cnp.CnpDao
import kotlinx.coroutines.withContext

class CnpLocalRepository constructor(
    private val cnpDao: CnpDao,
    private val dispatcherProvider: DispatcherProvider) {

    companion object {
        private val TAG: String = CnpLocalRepository::class.java.simpleName
    }

    /**
     * Not suspending and no dispatcher switch, so the delete runs on whatever thread calls it.
     */
    fun deleteLocations(locationsToDelete: List<CnpData>){
        cnpDao.deleteByLocationKeys(locationsToDelete)
    }

    suspend fun loadAllLocations() =
        withContext(dispatcherProvider.ioDispatcher()) {
            cnpDao.getAll()
        }

    suspend fun getLocationsByName(placeName:String): CnpData? {
        return withContext(dispatcherProvider.ioDispatcher()) {
            cnpDao.getByLocationKey(placeName)
        }
    }

    suspend fun getLocationsByCode(placeCode:String) =
        withContext(dispatcherProvider.ioDispatcher()){
            cnpDao.getByPlaceCode(placeCode)
        }

    suspend fun saveFollowMe(location: CnpData){
        withContext(dispatcherProvider.ioDispatcher()){
            cnpDao.insert2(location)
        }
    }

    suspend fun updateFollowMe(placeCode:String, gridIndex:Int){
        // Only the record stored under the literal key "followMe" is updated; saveFollowMe has to
        // have stored it first, because a missing record is just logged and nothing is created.
        val followMe = getLocationsByName("followMe")
        if (followMe ==null) {
            Logger2.getInstance().debug(TAG, "updateFollowMe:  followMe doesn't exist, doing nothing")
            return
        }
        // copy keeps every other field unchanged, so only placeCode and gridIndex differ in the
        // record written back.
        val updatedFollowMe = followMe.copy(placeCode=placeCode, gridIndex = gridIndex)
        cnpDao.insert2(updatedFollowMe)
    }

}
