/*
 * Shows a form for one schedule entry (title, address, time, memo, map) that either creates a new
 * entry or loads an existing one, which can then be edited, saved or deleted. getIntent picks the
 * mode; onCreate wires the form and hands network calls to ScheduleCustomPresenter, which answers
 * through the View callbacks. Typing a title runs a debounced Places autocomplete. Choosing a
 * prediction, tapping a point of interest, long-pressing the map or leaving the address field
 * updates the shared latitude and longitude and redraws the marker via getMapAsync and onMapReady.
 * scheduleMode governs what is editable; reloadWhatToDo tells which request a failure or re-login
 * belongs to.
 */
package tw.com.valrovio.ui.schedule.custom

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TimePicker
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PointOfInterest
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.ScheduleDelete
import tw.com.valrovio.api.request.ScheduleInsert
import tw.com.valrovio.api.request.ScheduleModify
import tw.com.valrovio.api.response.LocationItem
import tw.com.valrovio.api.response.ScheduleCustomResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityScheduleCustomBinding
import tw.com.valrovio.databinding.DialogViewBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.GoogleApiRepository
import tw.com.valrovio.repository.ScheduleInsertRepository
import tw.com.valrovio.repository.ScheduleModifyRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.CustomDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.util.hideKeyboard
import tw.com.valrovio.util.setupHideKeyboardListener

/**
 * Acts as its own map, date, time, autocomplete and point-of-interest listener, so all of those
 * callbacks land in this one object and share its fields.
 */
class ScheduleCustomActivity : BaseActivity(), ScheduleCustomContract.View,
    OnMapReadyCallback, DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener, AutocompletePredictionAdapter.AutoCompleteAdapterListener, GoogleMap.OnPoiClickListener {

    /**
     * Title given to the marker that the next onMapReady creates. It is set when a prediction is
     * chosen and cleared by address geocoding; onPoiClick renames only the current marker, not
     * this field.
     */
    private var markerTitle = ""
    /**
     * Held false only while the code writes the title itself, so the title watcher's isNeedSearch
     * returns false and that write starts no autocomplete search.
     */
    private var isTitleNeedCallAutoComplete = true
    /**
     * True until the first search of a typing session creates a token. It is set back to true
     * after a prediction is picked, so the next typing gets a fresh AutocompleteSessionToken.
     */
    private var isNeedToCreateNewAutoCompleteSessionToken = true
    /**
     * Together with longitude, the point used for the marker and sent with the form; 0.0 counts as
     * no location in the visibility checks below.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var marker: Marker? = null
    /**
     * Used only by the detail flow. False means the loaded form is read-only and the action text
     * starts editing; true means the form is open and the action text submits it.
     */
    private var isEditing = false
    private lateinit var scheduleId: String
    /**
     * One calendar shared by the loaded time, both pickers and the display text;
     * formatStringToCalendar overwrites it in place and returns this same object.
     */
    private var calendarScheduleTime = Calendar.getInstance()
    /**
     * Read from the intent as INSERT or SHOW_DETAIL; initModifyView switches it to MODIFY when
     * editing starts.
     */
    private lateinit var scheduleMode: Serializable

    /**
     * Names the request that a failure or re-login refers to. It starts equal to the launch mode
     * and becomes DELETE or MODIFY just before those requests are sent.
     */
    private lateinit var reloadWhatToDo: ScheduleMode

    /**
     * Created in the title watcher on the first search and kept until a prediction is picked.
     */
    private var autoCompleteSessionToken: AutocompleteSessionToken? = null

    private val scheduleModifyRepository = ScheduleModifyRepository(NetworkService.scheduleModifyApi, NetworkService.scheduleApi)
    private val scheduleInsertRepository = ScheduleInsertRepository(NetworkService.scheduleInsertApi)
    private val googleApiRepository = GoogleApiRepository(NetworkService.googleApi)
    /**
     * Receives lifecycleScope and this activity as its view; its results come back through the
     * View methods below.
     */
    private val presenter = ScheduleCustomPresenter(lifecycleScope, this, scheduleModifyRepository, scheduleInsertRepository, googleApiRepository)

    private lateinit var viewBinding: ActivityScheduleCustomBinding
    private lateinit var adapter: AutocompletePredictionAdapter

    companion object {
        private const val SCHEDULE_ID = "ScheduleId_ScheduleModifyActivity"
        private const val SCHEDULE_MODE = "ScheduleMode_ScheduleModifyActivity"
        /**
         * Result codes passed to setResult before finish, one per successful operation; the modify
         * and delete results carry no data.
         */
        const val INSERT_SUCCESS_RESULT_CODE = 1
        const val DELETE_SUCCESS_RESULT_CODE = 2
        const val MODIFY_SUCCESS_RESULT_CODE = 3
        /**
         * Extra key in the insert result's data, holding the time string that the presenter hands
         * to onBindInsertResult.
         */
        const val SCHEDULE_TIME_FOR_FIREBASE_EVENT = "scheduleTimeForFirebaseEvent_ScheduleModifyActivity"

        /**
         * Builds the launch intent. The schedule id is stored only for SHOW_DETAIL, because
         * onCreate reads it only in that mode; for INSERT the id argument is ignored.
         */
        fun getIntent(context: Context, scheduleId: String, mode: ScheduleMode): Intent {
            val intent = Intent(context, ScheduleCustomActivity::class.java)
            if (mode == ScheduleMode.SHOW_DETAIL) {
                intent.putExtra(SCHEDULE_ID, scheduleId)
            }
            intent.putExtra(SCHEDULE_MODE, mode)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityScheduleCustomBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.mapView.onCreate(savedInstanceState)
        // The mode extra must be present: !! throws if the intent was not built by getIntent, and
        // the same holds for the id in SHOW_DETAIL.
        scheduleMode = intent.getSerializableExtra(SCHEDULE_MODE)!!
        if (scheduleMode == ScheduleMode.SHOW_DETAIL) {
            scheduleId = intent.getStringExtra(SCHEDULE_ID)!!
        }
        // Hint animation stays off while showScheduleData fills the fields and is turned back on
        // afterward, so loaded text doesn't animate the hints; initInsertView turns it on at once.
        viewBinding.titleError.isHintAnimationEnabled = false
        viewBinding.addressError.isHintAnimationEnabled = false
        viewBinding.timeError.isHintAnimationEnabled = false
        viewBinding.memoError.isHintAnimationEnabled = false
        // Returning false lets the touch go on to normal click handling after the keyboard is
        // hidden on ACTION_DOWN.
        viewBinding.time.setOnTouchListener { v, event ->
            event?.let { if (event.action == MotionEvent.ACTION_DOWN) v.hideKeyboard() }
            false
        }
        viewBinding.customScheduleRootLayout.setOnTouchListener { v, event ->
            event?.let { if (event.action == MotionEvent.ACTION_DOWN) v.hideKeyboard() }
            false
        }
        // The adapter calls autoCompleteItemClick on this activity when a prediction is tapped.
        adapter = AutocompletePredictionAdapter(this)

        viewBinding.recyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = this@ScheduleCustomActivity.adapter
            layoutManager = LinearLayoutManager(this@ScheduleCustomActivity)
        }

        // Each branch sets the toolbar action text, the back action and reloadWhatToDo for the
        // launch mode before installing the mode-specific listeners.
        if (scheduleMode == ScheduleMode.INSERT) {
            viewBinding.bar.apply {
                setActionText(getString(R.string.add))
                setTitle(getString(R.string.my_schedule))
                setOnNavigationClickListener {
                    this@ScheduleCustomActivity.finish()
                }
            }
            reloadWhatToDo = ScheduleMode.INSERT

            initInsertView()
        } else if (scheduleMode == ScheduleMode.SHOW_DETAIL) {
            viewBinding.bar.apply {
                setActionText(getString(R.string.edit))
                setTitle(getString(R.string.info_detail))
                setOnNavigationClickListener {
                    this@ScheduleCustomActivity.finish()
                }
            }
            reloadWhatToDo = ScheduleMode.SHOW_DETAIL

            initModifyView()
        }

        viewBinding.titleText.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
                // Any edit clears the title error set by showError.
                viewBinding.titleError.isErrorEnabled = false

                // A search runs only when isNeedSearch allows it. Otherwise the prediction list
                // closes, which also brings back the rest of the form.
                if (isNeedSearch()) {
                    if (isNeedToCreateNewAutoCompleteSessionToken) {
                        autoCompleteSessionToken = AutocompleteSessionToken.newInstance()
                        isNeedToCreateNewAutoCompleteSessionToken = false
                    }
                    // Debounce: each keystroke cancels the pending search and schedules a new one
                    // 500 ms later, so typing five letters quickly sends a single request with the
                    // full text. Passing null clears everything on this handler, and only this
                    // watcher posts to it.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        val client = Places.createClient(context())
                        // The text is read when the delayed block runs, not when it was posted, so
                        // the latest title is the one searched.
                        presenter.findAutocompletePredictions(client, viewBinding.titleText.text.toString())
                    }, 500)
                } else {
                    hideAutoCompleteLayout()
                }

                // The clear button appears only for non-empty text outside SHOW_DETAIL; once
                // editing starts, scheduleMode is MODIFY and the button can appear.
                if (viewBinding.titleText.text.isNotEmpty() && scheduleMode != ScheduleMode.SHOW_DETAIL) {
                    viewBinding.cleanLocationButton.show()
                } else {
                    viewBinding.cleanLocationButton.gone()
                }

                // The required marker shows exactly while the title is empty.
                if (viewBinding.titleText.text.isEmpty()) {
                    viewBinding.titleRequired.show()
                } else {
                    viewBinding.titleRequired.gone()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        viewBinding.address.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
                viewBinding.addressError.isErrorEnabled = false
                if (viewBinding.address.text.isNotEmpty() && scheduleMode != ScheduleMode.SHOW_DETAIL) {
                    viewBinding.cleanAddressButton.show()
                } else {
                    viewBinding.cleanAddressButton.gone()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        viewBinding.time.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
                // Any change of the time text, including one made by the pickers, clears the time
                // error and updates the required marker.
                viewBinding.timeError.isErrorEnabled = false
                if (viewBinding.time.text.isEmpty()) {
                    viewBinding.timeRequired.show()
                } else {
                    viewBinding.timeRequired.gone()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        viewBinding.titleRequired.setOnClickListener {
            showKeyboard(viewBinding.titleText)
        }

        viewBinding.autoCompleteCloseButton.setOnClickListener {
            hideAutoCompleteLayout()
        }

        // Clearing the title goes through the watcher, which closes the list, hides this button
        // and shows the required marker.
        viewBinding.cleanLocationButton.setOnClickListener {
            viewBinding.titleText.setText("")
        }

        viewBinding.cleanAddressButton.setOnClickListener {
            viewBinding.address.setText("")
        }

        viewBinding.root.setupHideKeyboardListener(this)
    }

    /**
     * These overrides forward each lifecycle step to the embedded MapView so the map follows the
     * activity; the teardown steps call the map before super.
     */
    override fun onStart() {
        super.onStart()
        viewBinding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
    }

    override fun onPause() {
        viewBinding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewBinding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        viewBinding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.mapView.onLowMemory()
    }


    /**
     * After a re-login, onReLoad retries whatever reloadWhatToDo points at.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        onReLoad()
    }

    /**
     * Receives the schedule loaded by getScheduleData and ends the initial load by hiding the
     * progress bar.
     */
    override fun showScheduleData(response: ScheduleCustomResponse) {
        with(response){
            val title = scheduleData.title
            val address = scheduleData.address
            val time = scheduleData.time
            val memo = scheduleData.memo
            latitude = scheduleData.latitude
            longitude = scheduleData.longitude

            // The map is shown only if both coordinates are non-zero. Otherwise it stays hidden
            // and no map callback is requested.
            if (longitude != 0.0 && latitude != 0.0) {
                viewBinding.mapLayout.show()
                viewBinding.mapView.getMapAsync(this@ScheduleCustomActivity)
            } else {
                viewBinding.mapLayout.gone()
            }

            // While scheduleMode is SHOW_DETAIL and isEditing is false, isNeedSearch returns
            // false, so writing the title here starts no search.
            viewBinding.titleText.setText(title)

            updateScheduleDetail(viewBinding.titleText, title)
            updateScheduleDetail(viewBinding.address, address)
            // The server time is parsed into calendarScheduleTime and reformatted for display, so
            // later pickers open on the loaded time. If parsing fails, the calendar keeps its
            // previous value and that value is shown.
            updateScheduleDetail(viewBinding.time, formatCalendarToString(formatStringToCalendar(time)))
            updateScheduleDetail(viewBinding.memo, memo)

            viewBinding.titleError.isHintAnimationEnabled = true
            viewBinding.addressError.isHintAnimationEnabled = true
            viewBinding.timeError.isHintAnimationEnabled = true
            viewBinding.memoError.isHintAnimationEnabled = true

            dismissProgressBar()
        }
    }

    /**
     * DatePicker months are 0-based like Calendar.MONTH, so they are stored unchanged. Hour and
     * minute keep their last values, so the text updates at once, and then the time picker opens
     * to finish the choice.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        calendarScheduleTime.set(Calendar.YEAR, year)
        calendarScheduleTime.set(Calendar.MONTH, month)
        calendarScheduleTime.set(Calendar.DAY_OF_MONTH, day)
        viewBinding.time.setText(formatCalendarToString(calendarScheduleTime))
        createTimePicker()
    }

    /**
     * Only hour and minute are written here; the seconds are left as they were, but both the
     * display pattern and timeFormat drop them.
     */
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        calendarScheduleTime.set(Calendar.HOUR_OF_DAY, hour)
        calendarScheduleTime.set(Calendar.MINUTE, minute)
        viewBinding.time.setText(formatCalendarToString(calendarScheduleTime))
    }

    /**
     * Hands the time string back to the caller under SCHEDULE_TIME_FOR_FIREBASE_EVENT with
     * INSERT_SUCCESS_RESULT_CODE, logs the add event and closes.
     */
    override fun onBindInsertResult(scheduleTimeForFirebaseEvent: String) {
        dismissProgressBar()
        Toast.makeText(this, getString(R.string.insert_success), Toast.LENGTH_SHORT).show()
        setResult(INSERT_SUCCESS_RESULT_CODE,
                  Intent().apply { putExtra(SCHEDULE_TIME_FOR_FIREBASE_EVENT, scheduleTimeForFirebaseEvent) })
        FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_SCHEDULE_ADD)
        finish()
    }

    override fun onModifySuccess() {
        dismissProgressBar()
        Toast.makeText(this, getString(R.string.modify_success), Toast.LENGTH_LONG).show()
        setResult(MODIFY_SUCCESS_RESULT_CODE)
        FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_SCHEDULE_UPDATE)
        finish()
    }

    /**
     * Unlike insert and modify, a delete logs no analytics event.
     */
    override fun onDeleteSuccess() {
        dismissProgressBar()
        Toast.makeText(this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show()
        setResult(DELETE_SUCCESS_RESULT_CODE)
        finish()
    }

    /**
     * Handling follows reloadWhatToDo, not scheduleMode. A failed load in detail mode shows the
     * full-screen error view, whose retry reruns initModifyView; each write request shows a dialog
     * titled for that operation.
     */
    override fun onApiFail(alertMsg: String) {
        when (reloadWhatToDo) {
            ScheduleMode.INSERT -> {
                showErrorDialog(alertMsg)
            }

            ScheduleMode.SHOW_DETAIL -> {
                viewBinding.errorView.apply {
                    isClickable = true
                    show()
                    setErrorMode(ErrorMode.API_FAIL)
                    setListener(object : ErrorView.ErrorViewListener {
                        override fun reLoad() {
                            initModifyView()
                        }
                    })
                }
            }

            ScheduleMode.MODIFY -> {
                showErrorDialog(alertMsg)
            }

            ScheduleMode.DELETE -> {
                showErrorDialog(alertMsg)
            }
        }
        dismissProgressBar()
    }

    /**
     * Insert and modify are not resent from here and show the failure dialog with the generic
     * message. A delete reopens its confirmation, and a detail load is fetched again.
     */
    override fun onReLoad() {
        when (reloadWhatToDo) {
            ScheduleMode.INSERT -> {
                showErrorDialog("")
            }

            ScheduleMode.SHOW_DETAIL -> {
                initModifyView()
            }

            ScheduleMode.MODIFY -> {
                showErrorDialog("")
            }

            ScheduleMode.DELETE -> {
                deleteSchedule()
            }
        }
    }

    /**
     * Both buttons only dismiss, so nothing is retried. The message joins two strings with a
     * full-width comma.
     */
    override fun onNetWorkError() {
        CustomDialog().apply {

            setDialog(this@ScheduleCustomActivity)
            setTitle(getString(R.string.unable_to_connect))
            setContent(getString(R.string.network_error_no_link_1) + "，" + getString(R.string.network_error_no_link_2))
            getRightButton().setOnClickListener {
                dismissDialog()
            }
            getLeftButton().setOnClickListener {
                dismissDialog()
            }
            showDialog()
        }
        dismissProgressBar()
    }

    /**
     * Each call removes the previous marker, adds a new one and keeps it in marker. Gestures follow
     * scheduleMode as it is when this runs.
     */
    override fun onMapReady(map: GoogleMap) {
        // Gestures are off in the read-only detail view and on for INSERT and MODIFY.
        if (scheduleMode == ScheduleMode.SHOW_DETAIL) {
            map.uiSettings.setAllGesturesEnabled(false)
        } else {
            map.uiSettings.setAllGesturesEnabled(true)
        }

        val position = LatLng(latitude, longitude)

        // Removing the old marker first keeps a single marker across repeated getMapAsync calls.
        marker?.remove()
        marker = map.addMarker(
            MarkerOptions()
                .position(position)
                .title(markerTitle)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.schedule_map_location))
        )


        // Jumps to the point without animation, at zoom 15.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))

        map.setOnPoiClickListener(this)

        // A long press moves the existing marker rather than adding one, closes its info window
        // and fills the address field by reverse geocoding; the title is left unchanged.
        map.setOnMapLongClickListener {
            latitude = it.latitude
            longitude = it.longitude
            marker?.position = LatLng(latitude, longitude)
            marker?.hideInfoWindow()
            setAddressTextByCoordinate()
        }
    }

    override fun onBindAutocompletePredictions(autocompletePredictions: List<AutocompletePrediction>) {
        // An empty result closes the list and restores the form instead of showing an empty list.
        if (autocompletePredictions.isNotEmpty()) {
            showAutoCompleteLayout()
            adapter.bindPredictionList(autocompletePredictions)
        } else {
            hideAutoCompleteLayout()
        }
    }

    override fun onBindAutocompletePredictionsError(message: String) {
        // Errors are only logged, and the current list stays as it was.
        Log.e(this::class.java.simpleName, message)
    }

    /**
     * The prediction list takes the place of the fields under the title and of the delete row.
     */
    private fun showAutoCompleteLayout() {
        viewBinding.autoCompleteLayout.show()
        viewBinding.belowOfLocationLayout.gone()
        viewBinding.delete.gone()
        viewBinding.deleteSeparationLine.gone()
    }

    /**
     * The delete row comes back only while scheduleMode is SHOW_DETAIL or MODIFY. INSERT never shows it.
     */
    private fun hideAutoCompleteLayout() {
        viewBinding.autoCompleteLayout.gone()
        viewBinding.belowOfLocationLayout.show()
        if (scheduleMode == ScheduleMode.SHOW_DETAIL || scheduleMode == ScheduleMode.MODIFY) {
            viewBinding.delete.show()
            viewBinding.deleteSeparationLine.show()
        }
    }

    /**
     * Order matters here. isTitleNeedCallAutoComplete is false while the title is written, so the
     * watcher doesn't search for the chosen name, and true again afterward for the user's typing.
     * The coordinates arrive later through onBindPlaceDetail, which redraws the marker with the
     * markerTitle set here.
     */
    override fun autoCompleteItemClick(placeId: String, address: String, location: String) {
        hideAutoCompleteLayout()
        // Moves focus onto the root layout, off the title field.
        viewBinding.customScheduleRootLayout.requestFocus()
        isTitleNeedCallAutoComplete = false
        viewBinding.address.setText(address)
        viewBinding.titleText.setText(location)
        markerTitle = location
        isTitleNeedCallAutoComplete = true
        presenter.getPlaceDetail(placeId)
        isNeedToCreateNewAutoCompleteSessionToken = true
    }

    /**
     * Always shows the map and requests it again, so onMapReady replaces the marker at the new
     * point.
     */
    override fun onBindPlaceDetail(response: LocationItem) {
        latitude = response.latitude
        longitude = response.longitude

        viewBinding.mapLayout.show()
        viewBinding.mapView.getMapAsync(this)
    }

    /**
     * Updates the current marker in place instead of calling getMapAsync, then reverse-geocodes
     * the point into the address field. The title write is kept from searching the same way as in
     * autoCompleteItemClick.
     */
    override fun onPoiClick(poi: PointOfInterest) {
        isTitleNeedCallAutoComplete = false
        viewBinding.titleText.setText(poi.name)
        marker?.title = poi.name
        latitude = poi.latLng!!.latitude
        longitude = poi.latLng!!.longitude
        marker?.position = LatLng(latitude, longitude)
        marker?.showInfoWindow()
        setAddressTextByCoordinate()
        isTitleNeedCallAutoComplete = true
    }

    /**
     * The title is chosen by reloadWhatToDo; in any other mode the layout's default title stays. An
     * empty message falls back to the generic network-error text.
     */
    private fun showErrorDialog(errorMsg: String) {

        val dialogBinding = DialogViewBinding.inflate(LayoutInflater.from(this))

        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()

        dialogBinding.apply {
            // Only the right button is used and it just dismisses; the left one is hidden.
            dialogLeft.gone()

            if (reloadWhatToDo == ScheduleMode.INSERT) {
                dialogTitle.text = getString(R.string.add_schedule_fail)
                dialogMsg.text = if (errorMsg == "") {
                    getText(R.string.networkError_noApi2)
                } else {
                    errorMsg
                }
            } else if (reloadWhatToDo == ScheduleMode.MODIFY) {
                dialogTitle.text = getString(R.string.modify_schedule_fail)
                dialogMsg.text = if (errorMsg == "") {
                    getText(R.string.networkError_noApi2)
                } else {
                    errorMsg
                }
            } else if (reloadWhatToDo == ScheduleMode.DELETE) {
                dialogTitle.text = getString(R.string.delete_schedule_fail)
                dialogMsg.text = if (errorMsg == "") {
                    getText(R.string.networkError_noApi2)
                } else {
                    errorMsg
                }
            }

            dialogRight.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Opens on the date held in calendarScheduleTime: the current date for a new entry, the loaded
     * date for an existing one. Confirming calls onDateSet.
     */
    private fun createDatePicker() {
        val year = calendarScheduleTime.get(Calendar.YEAR)
        val month = calendarScheduleTime.get(Calendar.MONTH)
        val day = calendarScheduleTime.get(Calendar.DATE)
        DatePickerDialog(this, this, year, month, day).show()
    }

    /**
     * Opens in 24-hour mode at the stored time when the field has text, otherwise at the current
     * clock time; confirming calls onTimeSet.
     */
    private fun createTimePicker() {
        var timePickerDialog: TimePickerDialog
        if (viewBinding.time.text.toString() != "") {
            // Calendar 使用 0-23 存儲小時
            val hour = calendarScheduleTime.get(Calendar.HOUR_OF_DAY)
            val minute = calendarScheduleTime.get(Calendar.MINUTE)
            timePickerDialog =
                TimePickerDialog(this, this, hour, minute, true)
        } else {
            val calendar = Calendar.getInstance()
            timePickerDialog = TimePickerDialog(
                this, this,
                calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true
            )
        }
        timePickerDialog.show()
    }

    /**
     * In insert mode every field is editable at once, and the action text submits directly.
     */
    private fun initInsertView() {
        viewBinding.bar.setOnActionTextClickListener {
            insertSchedule()
            viewBinding.root.hideKeyboard()
        }
        viewBinding.titleInfo.setOnClickListener {
            showKeyboard(viewBinding.titleText)
        }
        viewBinding.addressLayout.setOnClickListener {
            showKeyboard(viewBinding.address)
        }
        viewBinding.timeLayout.setOnClickListener {
            createDatePicker()
        }
        viewBinding.time.setOnClickListener {
            createDatePicker()
        }
        viewBinding.timeRequired.setOnClickListener {
            createDatePicker()
        }
        viewBinding.memoLayout.setOnClickListener {
            showKeyboard(viewBinding.memo)
        }
        viewBinding.time.apply {
            // The time field takes neither focus nor a keyboard; it changes only through the
            // pickers opened by its click listeners.
            isFocusable = false
            isFocusableInTouchMode = false
        }
        viewBinding.titleError.isHintAnimationEnabled = true
        viewBinding.addressError.isHintAnimationEnabled = true
        viewBinding.timeError.isHintAnimationEnabled = true
        viewBinding.memoError.isHintAnimationEnabled = true

        // Leaving a non-empty address geocodes it and redraws the map. Clearing it resets the
        // location to 0.0 and hides the map, in line with insertSchedule sending "0" for an empty
        // address.
        viewBinding.address.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (viewBinding.address.text.isNotEmpty()) {
                    setLatLngByAddress()
                    viewBinding.mapView.getMapAsync(this@ScheduleCustomActivity)
                } else {
                    latitude = 0.0
                    longitude = 0.0
                    viewBinding.mapLayout.gone()
                }
            }
        }
    }

    /**
     * Loads the saved entry and installs the detail-mode listeners: the first action press opens
     * the form for editing, the second submits it. This runs again from the error view's retry and
     * after a re-login, installing the same listeners again.
     */
    private fun initModifyView() {
        // A white progress background covers the form until showScheduleData fills it, while write
        // requests use a transparent one.
        viewBinding.progressBar.setBackgroundColor(ContextCompat.getColor(context(), R.color.white))
        showProgressBar()
        viewBinding.delete.show()
        viewBinding.deleteSeparationLine.show()

        presenter.getScheduleData(scheduleId)

        viewBinding.bar.setOnActionTextClickListener {
            viewBinding.root.hideKeyboard()
            if (isEditing) {
                modifySchedule()
            } else {
                // From here scheduleMode is MODIFY; reloadWhatToDo stays SHOW_DETAIL until the form
                // is submitted. Failure handling and dialog titles follow reloadWhatToDo, while map
                // gestures and clear buttons follow scheduleMode.
                scheduleMode = ScheduleMode.MODIFY
                viewBinding.bar.setActionText(getString(R.string.complete))
                setFocusable(viewBinding.titleText, true)
                setFocusable(viewBinding.address, true)
                setFocusable(viewBinding.memo, true)
                isEditing = true

                // From here on, leaving the address field geocodes it, as in insert mode.
                viewBinding.address.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        if (viewBinding.address.text.isNotEmpty()) {
                            setLatLngByAddress()
                            viewBinding.mapView.getMapAsync(this@ScheduleCustomActivity)
                        } else {
                            latitude = 0.0
                            longitude = 0.0
                            viewBinding.mapLayout.gone()
                        }
                    }
                }

                // Redraws the map so that onMapReady, now seeing MODIFY, turns gestures on; this
                // is skipped when there is no location.
                if (latitude != 0.0 && longitude != 0.0) {
                    viewBinding.mapView.getMapAsync(this)
                }
            }
        }

        // In detail mode these taps do nothing until editing starts.
        viewBinding.titleInfo.setOnClickListener {
            if (isEditing) {
                showKeyboard(viewBinding.titleText)
            }
        }
        viewBinding.addressLayout.setOnClickListener {
            if (isEditing) {
                showKeyboard(viewBinding.address)
            }
        }
        // The time field is never made focusable in this flow, so it too changes only through the
        // pickers.
        viewBinding.timeLayout.setOnClickListener {
            if (isEditing) {
                createDatePicker()
            }
        }
        viewBinding.memoLayout.setOnClickListener {
            if (isEditing) {
                showKeyboard(viewBinding.memo)
            }
        }
        viewBinding.time.setOnClickListener {
            if (isEditing) {
                createDatePicker()
            }
        }
        viewBinding.timeRequired.setOnClickListener {
            if (isEditing) {
                createDatePicker()
            }
        }
        // Records DELETE as the pending operation before asking, so a failure shows the delete
        // dialog and a re-login reopens this confirmation.
        viewBinding.deleteLayout.setOnClickListener {
            reloadWhatToDo = ScheduleMode.DELETE
            deleteSchedule()
        }
    }

    /**
     * Nothing is sent until the right button is pressed; the left button only closes the dialog.
     */
    private fun deleteSchedule() {

        val dialog = ColaDialog(context()).apply {
            setContent(getString(R.string.make_sure_delete_schedule))
            showDialog()
        }

        dialog.setLeftButtonClickListener { dialog.dismissDialog() }

        dialog.setRightButtonClickListener {
            presenter.deleteSchedule(ScheduleDelete().apply {
                // Uses scheduleId, which onCreate reads only in SHOW_DETAIL, the mode that
                // installs the delete action.
                no = scheduleId
            })
            dialog.dismissDialog()
            viewBinding.progressBar.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
            showProgressBar()
        }
    }

    /**
     * Checks the title first, then the time; the first empty one gets an error and focus, and
     * nothing is sent. Address and memo may be empty.
     */
    private fun insertSchedule() {

        if (viewBinding.titleText.text.toString().isEmpty()) {
            showError(viewBinding.titleError)
            return
        }

        if (viewBinding.time.text.toString().isEmpty()) {
            showError(viewBinding.timeError)
            return
        }

        viewBinding.progressBar.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
        showProgressBar()

        presenter.insertSchedule(ScheduleInsert().apply {
            scheduleTitle = viewBinding.titleText.text.toString()
            scheduleTime = timeFormat(viewBinding.time.text.toString())
            schedulePlace = viewBinding.address.text.toString()
            scheduleMemo = viewBinding.memo.text.toString()
            // Coordinates go out as Double.toString, so 25.5 becomes "25.5". They go as "0"
            // whenever the address is empty, even if the map still holds a point.
            latitude = if (viewBinding.address.text.isNotEmpty()) this@ScheduleCustomActivity.latitude.toString() else "0"
            longitude = if (viewBinding.address.text.isNotEmpty()) this@ScheduleCustomActivity.longitude.toString() else "0"
        })
    }

    /**
     * Same checks and payload rules as insertSchedule, plus the schedule id.
     */
    private fun modifySchedule() {

        if (viewBinding.titleText.text.toString().isEmpty()) {
            showError(viewBinding.titleError)
            return
        }

        if (viewBinding.time.text.toString().isEmpty()) {
            showError(viewBinding.timeError)
            return
        }

        viewBinding.progressBar.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
        showProgressBar()

        val scheduleModify = ScheduleModify().apply {
            id = scheduleId
            title = viewBinding.titleText.text.toString()
            place = viewBinding.address.text.toString()
            time = timeFormat(viewBinding.time.text.toString())
            memo = viewBinding.memo.text.toString()
            latitude = if (viewBinding.address.text.isNotEmpty()) this@ScheduleCustomActivity.latitude.toString() else "0"
            longitude = if (viewBinding.address.text.isNotEmpty()) this@ScheduleCustomActivity.longitude.toString() else "0"
        }

        // Set only after validation passes, so a failed check leaves the earlier mode in place and
        // only a real request failure is reported as a modify failure.
        reloadWhatToDo = ScheduleMode.MODIFY
        presenter.modifySchedule(scheduleModify)
    }

    private fun showError(view: TextInputLayout) {
        view.apply {
            // The message puts the field's hint into the template; the field's text watcher clears
            // it on the next edit.
            error = getString(R.string.please_enter_add_text, hint)
            requestFocus()
        }
    }

    private fun setFocusable(view: View, value: Boolean) {
        view.apply {
            isFocusable = value
            isFocusableInTouchMode = value
        }
    }

    /**
     * Loaded fields become read-only. Starting an edit turns focus back on for the title, address
     * and memo only.
     */
    private fun updateScheduleDetail(editText: EditText, text: String) {
        editText.setText(text)
        setFocusable(editText, false)
    }

    private fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    private fun dismissProgressBar() {
        viewBinding.progressBar.invisible()
    }

    /**
     * Parses the server form yyyy-MM-dd'T'HH:mm:ss into the shared calendar. A ParseException is
     * logged to Crashlytics and swallowed, and the calendar is returned unchanged.
     */
    private fun formatStringToCalendar(timeString: String): Calendar {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
        try {
            calendarScheduleTime.time = simpleDateFormat.parse(timeString)

        } catch (e: ParseException) {
            FirebaseCrashlytics.getInstance().apply {
                log("ScheduleCustomActivity formatStringToCalendar $e")
                recordException(e)
            }
            e.printStackTrace()
        }

        return calendarScheduleTime
    }

    /**
     * Display form with year, month and day markers and 24-hour time; hour 14 with minute 5 shows
     * as 14:05.
     */
    private fun formatCalendarToString(calendar: Calendar): String {
        val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.TAIWAN)
        return dateFormat.format(calendar.time)
    }

    /**
     * Turns the display text back into the yyyy/MM/dd HH:mm form sent to the API. The field only
     * receives text from formatCalendarToString, whose pattern this parses; text in any other
     * shape would throw ParseException.
     */
    private fun timeFormat(timeText: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.TAIWAN)
        val formatDate = simpleDateFormat.parse(timeText)
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN)
        return dateFormat.format(formatDate)
    }

    /**
     * Forward-geocodes the address text, taking at most one result. An IOException or a null list
     * counts as no result and resets both coordinates to 0.0. markerTitle is cleared so the next
     * marker has no title.
     */
    private fun setLatLngByAddress() {
        markerTitle = ""
        val coder = Geocoder(this, Locale.getDefault())
        val address = try {
            coder.getFromLocationName(viewBinding.address.text.toString(), 1)
        } catch (e: IOException) {
            null
        } ?: emptyList<Address>()
        if (address.isNotEmpty()) {
            // The map is shown only on a hit; a miss leaves its visibility as it was.
            viewBinding.mapLayout.show()
            val location = address[0]
            latitude = location.latitude
            longitude = location.longitude
        } else {
            latitude = 0.0
            longitude = 0.0
        }
    }

    /**
     * Decides whether the current title warrants an autocomplete search. Writes made by the code
     * itself and the read-only detail view never search. Text with a digit or a character from the
     * pattern named chinese needs at least two characters, letters alone need four, and anything
     * else never searches: "ab" is skipped, "abcd" and "a1" search, "!!" doesn't.
     */
    private fun isNeedSearch(): Boolean {
        val text = viewBinding.titleText.text.toString()
        val chinese = Pattern.compile("[\u4e00-\u9fa5]").matcher(text)
        val english = Pattern.compile("[a-zA-Z]").matcher(text)
        val number = Pattern.compile("[0-9]").matcher(text)

        if (!isTitleNeedCallAutoComplete) return false

        if (scheduleMode == ScheduleMode.SHOW_DETAIL && !isEditing) return false

        return if (chinese.find() || number.find()) {
            text.length >= 2
        } else if (english.find()) {
            text.length >= 4
        } else {
            false
        }
    }

    /**
     * Focuses the view before asking for the soft keyboard, because showSoftInput acts on the
     * focused view.
     */
    private fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }

    /**
     * Reverse-geocodes the current coordinates with the traditional Chinese locale and writes the
     * first address line into the address field. On an IOException or no result, the field keeps
     * its text.
     */
    private fun setAddressTextByCoordinate() {
        val geocoder = Geocoder(this, Locale.TRADITIONAL_CHINESE)
        val address: MutableList<Address>? = try {
            geocoder.getFromLocation(latitude, longitude, 1)
        } catch (e: IOException) {
            null
        }
        if(address.isNotNullAndNotEmpty()){
            viewBinding.address.setText(address?.get(0)!!.getAddressLine(0))
        }
    }

    /**
     * Handler() binds to the looper of the thread that constructs the activity, so the delayed
     * searches run on that thread; only the title watcher's debounce uses it.
     */
    private val handler = Handler()
}
