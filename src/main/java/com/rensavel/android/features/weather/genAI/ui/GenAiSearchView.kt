/*
 * Shows a search card where the user types or speaks a question and mirrors the presenter's
 * AssistantState in its controls. Text edits, the ask button and the mic button call into
 * GenAiSearchPresenter. The presenter's state LiveData, the microphone-permission result and the
 * keyboard-visibility flag feed back into the view through observers that onResume attaches and
 * onPause removes. The SpeechRecognizer reports to the presenter as its listener, while the view
 * starts and cancels it on state changes. After the first layout, a looping bounce animation
 * cycles sample questions until focus, typed text, a pause or the Stopped state ends it.
 */
package com.rensavel.android.features.weather.genai.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.genai.search.AssistantState
import app.genai.search.GenAiSearchPresenter
import app.home.ui.ToggleViewModel
import app.model.DimOverviewScreenEvent
import app.permissions.MicrophonePermissionListener
import app.startup2.logDebugWithTag
import app.ui.system.inflateView
import app.ui.view.findActivity
import app.ui.view.hideKeyboardFromView
import app.weather.view.LocationCard
import com.rensavel.WeatherEyeAndroid.R
import java.lang.ref.WeakReference

class GenAiSearchView(
  parent: ViewGroup,
  private val presenter: GenAiSearchPresenter,
  private val lifecycleOwner: LifecycleOwner,
  private val keyboardViewModel: ToggleViewModel
) : LocationCard() {
  /**
   * Every view below is looked up in this one inflated layout, and getView returns it.
   */
  private val rootView: View = inflateView(R.layout.gen_ai_search_view, parent, false)
  private val searchEditText: EditText = rootView.findViewById(R.id.et_search) // Search bar
  private val askButton: TextView = rootView.findViewById(R.id.btn_ask)
  private val micAnimBorder = rootView.findViewById<View>(R.id.mic_anim_border)
  private val micIcon: ImageView = rootView.findViewById(R.id.sttIcon)
  /**
   * Built from the root view's context; its recognition callbacks go to the presenter (set in
   * init), and the state observer starts and cancels it.
   */
  private val speechRecognizer: SpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(
    rootView.context
  )
  /**
   * Has no extras and is reused for each startListening call made when the state becomes Stopped.
   */
  private val speechIntent =
    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
  private lateinit var microphonePermissionHandler: MicrophonePermissionListener
  /**
   * Scales the mic border to 1.2 and back over one second per direction, repeating without end. It
   * is started when the state becomes Stopped, and the idle style hides the border.
   */
  private val micPulseAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
    micAnimBorder,
    PropertyValuesHolder.ofFloat("scaleX", 1.2f),
    PropertyValuesHolder.ofFloat("scaleY", 1.2f)
  ).apply {
    duration = 1000
    repeatCount = ValueAnimator.INFINITE
    repeatMode = ValueAnimator.REVERSE
  }
  /**
   * Set when a permission request is made; releaseListening reads it.
   */
  private var permissionRequested = false
  private val requestCode = 201
  /**
   * Stays null until the first global layout runs playSearchBarBounce.
   */
  private var searchBarAnimatorSet: AnimatorSet? = null
  /**
   * Kept apart from the animator set because finishSearchBarAnimation removes every listener;
   * resumeSearchBarAnimation adds this one back.
   */
  private var searchBarAnimationListener: Animator.AnimatorListener? = null
  /**
   * onPause sets this; while it is set, the bounce loop does not restart itself.
   */
  private var paused = false

  companion object {
    val TAG: String = GenAiSearchView::class.java.simpleName
  }

  init {
    askButton.setOnClickListener(::onAskClick)

    searchEditText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        // Every edit goes to the presenter first, including the clear done by toggleListening and
        // onAskClick, and the hint and button checks follow.
        presenter.onSearchTextChanged(s.toString())

        // If the search text was cleared, clear the hint too.
        // Update only if Speech Recognizer is not in progress.
        if (searchEditText.text.toString().isEmpty() && presenter.state.value !is AssistantState.Stopped) {
          searchEditText.hint = ""
        }

        // If search text is not blank, enable the ask button
        askButton.isEnabled = !searchEditText.text.toString().isBlank()
      }
    })

    searchEditText.setOnFocusChangeListener { view, hasFocus ->
      onSearchFocusChange(searchEditText, view, hasFocus)
    }

    // The bounce height comes from the EditText's measured height, so the animation waits for
    // layout. The listener removes itself, so the bounce starts only once from here.
    searchEditText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        searchEditText.viewTreeObserver.removeOnGlobalLayoutListener(this)
        playSearchBarBounce()
      }
    })

    micIcon.setOnClickListener(::onMicClick)
    speechRecognizer.setRecognitionListener(presenter)
    // Gets the Activity that hosts the root view's context, held through a WeakReference.
    microphonePermissionHandler =
      MicrophonePermissionListener(rootView.context, findActivity(rootView.context).run {
        WeakReference(
          this
        )
      })
  }

  override fun getView() = rootView

  /**
   * Focus with an empty bar clears the hint and stops the bounce. The else branch is reached with
   * empty text only when focus is lost, and then it asks for a new sample question unless the
   * state is Stopped.
   */
  private fun onSearchFocusChange(text: EditText, view: View, hasFocus: Boolean) {
    if (hasFocus && text.text.toString().isEmpty()) {
      // if a user has tapped within the search bar. Remove the hint.
      text.hint = ""
      finishSearchBarAnimation()
    } else if (text.text.toString().isEmpty() && presenter.state.value !is AssistantState.Stopped) {
      presenter.showNextSampleQuestion()
    }
  }

  /**
   * Without permission, this only requests it and returns, and micPermissionObserver starts
   * listening if the user grants it. With permission, Stopped calls stopListening and any other
   * state calls startListening. After that the bounce stops, the keyboard hides, and the bar is
   * cleared and unfocused.
   */
  private fun toggleListening() {
    // if the permission is not granted, request permission
    if (!microphonePermissionHandler.hasMicrophonePermission()) {
      microphonePermissionHandler.requestPermission(requestCode)
      permissionRequested = true
      return
    }

    if (presenter.state.value == AssistantState.Stopped) {
      presenter.stopListening()
    } else {
      presenter.startListening()
    }

    finishSearchBarAnimation()

    hideKeyboardFromView(rootView)
    searchEditText.text.clear()
    searchEditText.clearFocus()
  }

  private fun setMicIdleStyle() {
    with(micIcon) {
      background = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_mic_none)
      imageTintList =
        ColorStateList.valueOf(context.resources.getColor(R.color.gen_ai_mic_default_color, null))
    }
    micAnimBorder.visibility = View.INVISIBLE
  }

  private fun setMicActiveStyle() {
    with(micIcon) {
      imageTintList =
        ColorStateList.valueOf(context.resources.getColor(com.loginradius.androidsdk.R.color.white, null))
      background = AppCompatResources.getDrawable(context, R.drawable.ic_mic_background)
    }
    micAnimBorder.visibility = View.VISIBLE
  }

  /**
   * Inactive means the presenter reports that speech is not available.
   */
  private fun isPresenterInactive(): Boolean = !presenter.isSpeechAvailable()

  /**
   * Each non-Stopped state cancels the recognizer first, so a recognition session lasts only while
   * the state stays Stopped. Stopped starts listening, pulses the mic, locks the inputs and dims
   * the overview around the card. The other branches unlock the inputs and restore the idle mic.
   */
  private val stateObserver = Observer<AssistantState> { state: AssistantState ->
    logDebugWithTag(this, TAG, "current state: $state")

    // Any other state cancels the running speech recognition.
    if (state != AssistantState.Stopped) {
      logDebugWithTag(this, TAG, "speech rec off via StopListening action")
      speechRecognizer.cancel()
    }

    if (state == AssistantState.Stopped) {
      // Clicked on mic button, started listening
      logDebugWithTag(this, TAG, "Listening in progress")
      finishSearchBarAnimation()
      speechRecognizer.startListening(speechIntent)
      setMicActiveStyle()
      micPulseAnimator.start()
      searchEditText.hint = rootView.resources.getString(R.string.gen_ai_mic_listening)
      askButton.isEnabled = false
      searchEditText.isEnabled = false

      presenter.emitDimEvent(DimOverviewScreenEvent(true, R.id.gen_ai_card))
    } else if (state is AssistantState.AskedQuestion) {
      // The ask button state below is taken from the text after it was possibly set here.
      if (!state.question.isBlank()) {
        // We got asr results
        searchEditText.setText(state.question)
      } else {
        // No question; show the next sample question if the search bar is untouched
        if (!searchEditText.hasFocus() &&
          searchEditText.text.toString().trim().isEmpty()
        )
          presenter.showNextSampleQuestion()
      }

      // Enable the ask button if the EditText isn't blank.
      askButton.isEnabled = searchEditText.text.toString().trim().isNotEmpty()

      searchEditText.isEnabled = true
      presenter.emitDimEvent(DimOverviewScreenEvent(false))

      setMicIdleStyle()
    } else if (state is AssistantState.SubmittedQuestion) {
      // if user isn't editing input text, then update
      if (!searchEditText.hasFocus()) {
        // The hint is updated only when the user is not editing, so it does not change under them.
        searchEditText.hint = state.question
      }

      // A flagged question keeps the sample-question bounce going; any other one stops it.
      if (state.isFlagged()) {
        resumeSearchBarAnimation()
      } else {
        finishSearchBarAnimation()
      }

      askButton.isEnabled = true
      searchEditText.isEnabled = true
      presenter.emitDimEvent(DimOverviewScreenEvent(false))

      setMicIdleStyle()
    } else if (state == AssistantState.Idle) {
      askButton.isEnabled = true
      searchEditText.isEnabled = true

      setMicIdleStyle()
    } else if (state == AssistantState.Listening) {
      // Unlike the other branches, this enables asking only when the bar has text.
      askButton.isEnabled = searchEditText.text.isNotEmpty()
      setMicIdleStyle()
    }
  }

  /**
   * Rises from 0 to -0.6 times the height, then runs from +0.6 times the height back to 0, each
   * half taking 800 ms after a 500 ms delay. For a 100 px bar, it goes 0 to -60, then +60 to 0,
   * for 2100 ms per cycle.
   */
  private fun playSearchBarBounce() {
    val bounceHeight: Float = searchEditText.height.toFloat()
    val bounceAnimatorUp =
      ObjectAnimator.ofFloat(searchEditText, "translationY", 0f, -0.6f * bounceHeight)
    val bounceAnimatorDown =
      ObjectAnimator.ofFloat(searchEditText, "translationY", 0.6f * bounceHeight, 0f)

    bounceAnimatorUp.duration = 800
    bounceAnimatorDown.duration = 800

    // When the downward half starts, the next sample question is shown, unless the state is
    // Stopped.
    bounceAnimatorDown.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        // Queue up the next sample question as the search bar comes back down.
        if (presenter.state.value !is AssistantState.Stopped) {
          presenter.showNextSampleQuestion()
        }
      }

      override fun onAnimationEnd(animation: Animator) {}
      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationRepeat(animation: Animator) {}
    })

    searchBarAnimatorSet = AnimatorSet().apply {
      playSequentially(bounceAnimatorUp, bounceAnimatorDown)
      startDelay = 500

      // re-animate after each bounce
      searchBarAnimationListener = object : Animator.AnimatorListener {
        // The set restarts itself only when speech is available, the bar is unfocused and empty,
        // the view is not paused and the state is not Stopped. If any of these fails, the loop
        // ends until resumeSearchBarAnimation runs.
        override fun onAnimationEnd(animator: Animator) {
          if (
            !isPresenterInactive()
            && !searchEditText.hasFocus()
            && searchEditText.text.toString().trim().isEmpty()
            && !paused
            && presenter.state.value !is AssistantState.Stopped

          ) {
            this@apply.start()
          }
        }

        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
      }

      addListener(searchBarAnimationListener)
      start()
    }
  }

  /**
   * Does nothing when no set exists yet, when it is already running, or when the user has typed
   * text.
   */
  private fun resumeSearchBarAnimation() {
    if (searchBarAnimatorSet == null) {
      return
    }

    if (searchBarAnimatorSet!!.isRunning) {
      return
    }

    if (searchEditText.text.isNotEmpty()) {
      // If a user is editing a query don't keep animating the recommendations.
      return
    }

    // if listeners not set. Set it.
    if (searchBarAnimatorSet!!.listeners.isNullOrEmpty()) {
      // finishSearchBarAnimation strips all listeners, so the loop listener must be added back
      // here or the set would play only once.
      searchBarAnimatorSet!!.addListener(searchBarAnimationListener)
    }

    searchBarAnimatorSet!!.start()
  }

  /**
   * Stops listening on pause only when the state is Stopped and no permission request has been
   * made.
   */
  private fun releaseListening() {
    if (presenter.state.value is AssistantState.Stopped) {
      if (!permissionRequested) {
        permissionRequested = false
        presenter.stopListening()
      }
    }
  }

  /**
   * Because playSearchBarBounce sets startDelay to 500, the block runs for any set it built. end()
   * can call the loop listener, which may restart the set. cancel() then stops that restart, and
   * removing the listeners stops the loop until it is resumed. translationY is reset in any case.
   */
  private fun finishSearchBarAnimation() {
    if (null == searchBarAnimatorSet) {
      return
    }

    if (searchBarAnimatorSet!!.isRunning ||
      searchBarAnimatorSet!!.startDelay > 0
    ) {
      searchBarAnimatorSet!!.end()
      searchBarAnimatorSet!!.cancel()
      searchBarAnimatorSet!!.removeAllListeners()
    }

    searchEditText.translationY = 0f
  }

  /**
   * A hidden keyboard removes the dim and drops focus unless the state is Stopped. A shown
   * keyboard resets the search bar unless the state is Listening, then dims.
   */
  private val keyboardObserver = Observer<Boolean> { isVisible: Boolean ->
    logDebugWithTag(this, TAG, "keyboard change. isVisible: $isVisible")
    if (!isVisible) {
      presenter.emitDimEvent(DimOverviewScreenEvent(false))

      // if listening, keep the focus
      if (presenter.state.value is AssistantState.Stopped) return@Observer

      // We clear the focus from the searchBar
      searchEditText.clearFocus()
    } else { // if the keyboard is open
      if (presenter.state.value != AssistantState.Listening) {
        presenter.resetSearchBar() // Queue up the next sample question
      }
      presenter.emitDimEvent(DimOverviewScreenEvent(true, R.id.gen_ai_card))
    }
  }

  /**
   * Observers are attached here and removed in onPause, so they are active only between those two
   * calls.
   */
  override fun onResume() {
    super.onResume()
    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    presenter.state.observe(lifecycleOwner, stateObserver)
    microphonePermissionHandler.result.observe(lifecycleOwner, micPermissionObserver)
    keyboardViewModel.flag.observe(lifecycleOwner, keyboardObserver)

    // Resume the search bar animation for a flagged submitted question, or queue up the next sample question.
    val state = presenter.state.value
    // With speech available, a flagged submitted question resumes the bounce. Without speech, a
    // sample question is shown directly unless the state is Stopped.
    if (!isPresenterInactive() && state is AssistantState.SubmittedQuestion && state.isFlagged()) {
      resumeSearchBarAnimation()
    } else if (isPresenterInactive() && state !is AssistantState.Stopped) {
      presenter.showNextSampleQuestion()
    }

    // paused is cleared only when a set exists and is not running. With no set yet, it keeps its
    // value.
    searchBarAnimatorSet?.let {
      if (!it.isRunning) {
        paused = false
      }
    }
  }

  /**
   * Reached both from the card and from lifecycleObserver on ON_PAUSE. It removes that observer
   * itself, so a second lifecycle pause does not call it again.
   */
  override fun onPause() {
    super.onPause()
    releaseListening()

    lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    presenter.state.removeObserver(stateObserver)
    microphonePermissionHandler.result.removeObserver(micPermissionObserver)
    keyboardViewModel.flag.removeObserver(keyboardObserver)

    // Stop the search bar animation so the EditText doesn't get assigned the next question.
    hideKeyboardFromView(searchEditText)
    paused = true
    finishSearchBarAnimation()
  }

  private val lifecycleObserver = LifecycleEventObserver { _, event ->
    when (event) {
      Lifecycle.Event.ON_PAUSE -> onPause()
      else -> {}
    }
  }

  /**
   * Completes the permission path from toggleListening by starting to listen once permission is
   * granted.
   */
  private val micPermissionObserver = Observer<Boolean> { granted: Boolean ->
    if (granted) presenter.startListening()
  }

  /**
   * Any active Stopped session is stopped before submitting. Clearing the text afterwards runs the
   * text watcher, which disables the ask button again.
   */
  private fun onAskClick(view: View) {
    // If speech rec is listening stop it.
    if (presenter.state.value is AssistantState.Stopped) {
      presenter.stopListening()
    }

    val question = searchEditText.text.toString().trim()

    // With no typed text, the current hint is submitted as the question.
    if (question.isEmpty()) {
      // For example, with an empty bar showing a sample question as its hint, that sample question
      // is what gets submitted.
      presenter.submitQuestion(searchEditText.hint.toString())
    } else {
      presenter.submitQuestion(question)
    }

    searchEditText.setText("")
  }

  private fun onMicClick(view: View) {
    toggleListening()
  }
}
