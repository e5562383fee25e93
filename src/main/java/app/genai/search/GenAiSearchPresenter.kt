/*
 * Drives the GenAI search bar: it loads sample questions from the data source on a coroutine,
 * rotates them as hints, tracks typed and spoken input, and publishes each change as an
 * AssistantState LiveData that the view observes. Speech recognition callbacks fill spokenQuestion
 * and end in stopListening, which publishes AskedQuestion. submitQuestion then picks the query
 * from the typed text or the hint, logs the click with its source, posts a PromptConfig on the
 * event bus and moves on to the next sample question. Every AssistantState write uses value, so
 * those calls expect the main thread, while dim events use postValue.
 */
package app.genai.search

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics3.SingleClickTracker
import app.analytics3.RemoteConfigManager
import app.model.DimOverviewScreenEvent
import app.startup2.DeviceSettingsChecker
import app.startup2.logDebugWithTag
import app.ui.system.SingleLiveEvent
import com.rensavel.android.common.configuration.model.GenAIMvpRemoteConfig
import com.rensavel.android.features.weather.genAI.domain.model.GenAiSampleQuestionsModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import overview.data.OverviewDataSource
import random.RandomGroupProvider

/**
 * GenAi Search Interaction between view and model.
 */
@Suppress("UNCHECKED_CAST")
class GenAiSearchPresenter(
    private val genAiSearchInteractor: OverviewDataSource,
    private val coroutineContext: CoroutineContext,
    private val randomGroupProvider: RandomGroupProvider,
    private val eventBus: EventBus,
    private val clickEventNoCounter: SingleClickTracker,
    private val deviceInfoInteractor: DeviceSettingsChecker,
    remoteConfigInteractor: RemoteConfigManager
) : RecognitionListener {
    /**
     * Latest text from the search field, set by onSearchTextChanged and cleared after a submit; it
     * is trimmed before use.
     */
    private var searchText: String = ""
    private val _state = MutableLiveData<AssistantState>(AssistantState.Idle)
    private val state: LiveData<AssistantState> = _state
    private val _overviewDimController = SingleLiveEvent<DimOverviewScreenEvent>()
    /**
     * Position of the shown sample question; -1 means none has been picked yet, and
     * showNextSampleQuestion does nothing while it stays -1.
     */
    private var questionIndex: Int = -1
    private var sampleQuestions: List<String> = listOf()
    /**
     * Read once at construction from remote config and combined with the device check each time a
     * SubmittedQuestion is built.
     */
    private val animationsEnabled: Boolean = remoteConfigInteractor.getConfig(
        GenAIMvpRemoteConfig::class
    ).searchBarAnimationsEnabled
    /**
     * Text of the first recognition result; when it is nonblank, the next submit is tracked as
     * speech-sourced.
     */
    private var spokenQuestion = ""

    init {
        loadSampleQuestions()
    }

    companion object {
        private val LOG_TAG = GenAiSearchPresenter::class.java.name
    }

    private fun chooseRandomQuestion(list: List<String>): String? {
        if (list.isEmpty()) return null
        // The returned index is stored even when it falls outside the list and no question is
        // returned, so showNextSampleQuestion continues from it.
        val index = randomGroupProvider.pickRandomIn(0..list.size)
        questionIndex = index
        if (index in list.indices) {
            return list[index]
        }
        return null
    }

    private fun loadSampleQuestions() {
        questionIndex = -1
        // Fetch and selection run on the injected context, and only the LiveData write is switched
        // to Main.
        CoroutineScope(coroutineContext).launch {
            val result = genAiSearchInteractor.fetch()
            // A null result leaves sampleQuestions empty and questionIndex at -1, so no hint is
            // shown and rotation stays off.
            val model = result.data as GenAiSampleQuestionsModel?
            if (model != null) {
                sampleQuestions = model.sampleQuestions
                val s = chooseRandomQuestion(model.sampleQuestions)
                if (s != null) {
                    // state updates must happen on the main thread
                    withContext(Dispatchers.Main) {
                        _state.value =
                            AssistantState.SubmittedQuestion(
                                s,
                                animationsEnabled && deviceInfoInteractor.areAnimationsDisabled()
                            )
                    }
                }
            }
        }
    }

    /**
     * Delegates to the device info check that also gates the search bar animations.
     */
    fun isSpeechAvailable(): Boolean {
        return deviceInfoInteractor.areAnimationsDisabled()
    }

    fun getOverviewState(): LiveData<DimOverviewScreenEvent> {
        return _overviewDimController
    }

    /**
     * Show the next sample question from the list of questions received from the server
     */
    fun showNextSampleQuestion() {
        if (questionIndex == -1) return
        val enableAnimations = animationsEnabled && deviceInfoInteractor.areAnimationsDisabled()
        // Wraps around: with three questions and index 2, the next index is 0; otherwise the index
        // moves up by one.
        if (questionIndex + 1 > sampleQuestions.lastIndex) {
            questionIndex = 0
        } else {
            questionIndex++
        }
        _state.value =
            AssistantState.SubmittedQuestion(sampleQuestions[questionIndex], enableAnimations)
    }

    /**
     * Get search bar state
     */
    fun getState(): LiveData<AssistantState> {
        return state
    }

    /**
     * Resets to the right state for typing/talking.
     */
    fun resetSearchBar() {
        // Stopping first emits AskedQuestion, which the Stopped write right after replaces.
        if (state.value is AssistantState.Listening) {
            stopListening()
        }
        _state.value = AssistantState.Stopped
    }

    fun submitQuestion(hint: String) {
        // grab the entered text from the search text field
        var target = "userGenerated"
        var q: String = hint
        // The speech source is chosen first, but the empty-field check below can still override
        // it.
        if (!spokenQuestion.isBlank()) {
            target = "speechToText"
        }

        // use pre-populated text if user did not generate their own search.
        val userSearch = searchText.trim()
        // An empty typed field submits the hint as prePopulated even when spokenQuestion is set;
        // typed text such as " rain " is sent as "rain".
        if (userSearch.isEmpty()) {
            // the search text field is empty, try to use the pre-populated search string
            target = "prePopulated"
        } else {
            q = userSearch
        }

        // do not send anything if q is empty
        if (q.isNotEmpty()) {
            clickEventNoCounter.trackClickEvent(
                target,
                "genAIQuestionBox_native"
            )
            eventBus.post(PromptConfig(query = q))
            // reset the search bar to default UI
            searchText = ""
            spokenQuestion = ""

            // Also replaces the state with the next SubmittedQuestion, unless no sample question
            // was ever picked.
            showNextSampleQuestion()
        }
    }

    fun onSearchTextChanged(text: String) {
        searchText = text
        // Only logs; the state is not changed here.
        if (text.isBlank() &&
            _state.value !is AssistantState.Stopped
        ) {
            logDebugWithTag(this@GenAiSearchPresenter, LOG_TAG, "empty search string")
        }
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onEndOfSpeech() {
    }

    override fun onError(error: Int) {
        // A busy recognizer leaves the state as it is. Any other error publishes AskedQuestion
        // carrying the spokenQuestion value from before it is cleared.
        if (error != SpeechRecognizer.ERROR_RECOGNIZER_BUSY) {
            stopListening()
        }
        spokenQuestion = ""
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    override fun onPartialResults(partialResults: Bundle?) {
    }

    override fun onReadyForSpeech(params: Bundle?) {
    }

    override fun onResults(results: Bundle?) {
        // With a null bundle or no result list, spokenQuestion keeps its earlier value and
        // stopListening still publishes it.
        val matches = results
            ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        matches?.let {
            val q = it[0]
            logDebugWithTag(this@GenAiSearchPresenter, LOG_TAG, "question: $q")
            spokenQuestion = q
        }
        stopListening()
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    /**
     * Forwards the dim event to the observers of the overview state.
     */
    fun onDimOverviewScreenEvent(dimOverviewScreenEvent: DimOverviewScreenEvent) {
        // postValue can be called from any thread; observers receive the value on the main thread.
        _overviewDimController.postValue(dimOverviewScreenEvent)
    }

    /**
     * Switches the search bar into the listening state.
     */
    fun startListening() {
        logDebugWithTag(this@GenAiSearchPresenter, LOG_TAG, "presenter startListening called")
        _state.value = AssistantState.Listening
    }

    fun stopListening() {
        logDebugWithTag(this@GenAiSearchPresenter, LOG_TAG, "presenter stopListening called")
        // Publishes whatever spokenQuestion holds, which is empty unless a recognition result has
        // arrived since the last submit or error.
        _state.value = AssistantState.AskedQuestion(spokenQuestion)
    }
}
