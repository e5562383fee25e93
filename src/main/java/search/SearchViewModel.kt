/*
 * Exposes location search results and error messages as LiveData fed by two coroutine jobs: a
 * debounced text search and a nearby-location load. Starting either job cancels the other, so
 * stale output from one does not replace the other's. Text arrives through bindSearchObservable,
 * which drops short and repeated keywords before calling search. clear disposes those
 * subscriptions. LiveData value assignment requires the main thread, so coroutineContext must
 * dispatch there.
 */
package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.log.Logger2
import app.core2.DispatcherSet
import app.location3.LocationSearchService
import app.ui.system.SingleLiveEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SearchViewModel(
    private val interactor: LocationSearchService,
    private val coroutineContext: CoroutineContext,
    private val rxSchedulers: DispatcherSet
) {

    private var loadJob: Job? = null
    private var keywordJob: Job? = null

    private val resultsData = MutableLiveData<Any>()
    val results : LiveData<Any> = resultsData

    private val messagesData = SingleLiveEvent<Any>()
    val messages : LiveData<Any> = messagesData

    private val disposables = CompositeDisposable()

    fun search(keyword: String) {
        loadJob?.cancel()
        keywordJob?.cancel()
        // Each call cancels the previous keyword job. With the 250 ms delay, typing "par" then
        // "pari" 100 ms apart cancels the first call during its delay, so only "pari" is searched.
        keywordJob = CoroutineScope(coroutineContext).launch {
            delay(250)
            val response = interactor.searchByText(keyword)
            // Drops a response whose job was cancelled while searchByText was running.
            if(isActive) {
                if (response.isSuccessful && (response.data != null)) {
                    resultsData.value = response.data
                } else {
                    messagesData.value = response.error
                }
            }
        }
    }

    fun loadItems() {
        // A running load makes this call a no-op; a completed or cancelled job allows a new load.
        val load = loadJob
        if (load != null) {
            if (load.isActive) {
                return
            }
        }

        keywordJob?.cancel()
        loadJob = CoroutineScope(coroutineContext).launch {
            val resource = interactor.findNearbyLocations()
            if (resource == null) return@launch
            // Unsuccessful responses with null or empty data show nothing and post no message,
            // while unsuccessful responses that carry data still display it.
            if (!resource.isSuccessful && (resource.data as Collection<*>?).isNullOrEmpty()) {
                return@launch
            }
            val data = resource.data as List<*>?
            if (data != null && isActive) {
                resultsData.value = data
            }
        }
    }

    fun bindSearchObservable(searchObservable: Observable<String>) {
        val searchDisposable =
            searchObservable
                .filter { keyword -> keyword.length >= 3 }
                .distinctUntilChanged()
                .subscribeOn(rxSchedulers.mainDispatcher)
                .observeOn(rxSchedulers.mainDispatcher)
                .subscribe(
                    { search(it) },
                    {
                        Logger2.getInstance().errorWithThrowable(
                            TAG, it.message, it
                        )
                    }
                )
        disposables.add(searchDisposable)
    }

    fun clear() {
        disposables.clear()
    }

    private companion object {
        @JvmField
        val TAG = SearchViewModel::class.simpleName
    }
}
