/*
 * Lets the user pick a hotel destination, either from an initial area list or by typing a keyword.
 * Each edit is trimmed, stripped of Zhuyin symbols and debounced for 500 ms on a Handler. It then
 * starts two lookups through HotelSearchPresenter: the app's hotel search API and Google Places
 * autocomplete. Results arrive through the View callbacks and are bound to
 * HotelSearchResultAdapter only while their keyword still equals lastSearchKeyWord. A city or area
 * pick is returned at once via setResult. An autocomplete pick first fetches place detail and then
 * returns coordinates.
 */
package tw.com.valrovio.ui.hotel.search_location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.lifecycleScope

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

import kotlin.LazyThreadSafetyMode

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.LocationItem
import tw.com.valrovio.api.response.hotel.HotelPlace
import tw.com.valrovio.api.response.hotel.HotelSearchInitialResponse
import tw.com.valrovio.api.response.hotel.HotelSearchResponse
import tw.com.valrovio.api.response.hotel.SearchResult
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelSearchBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.hotel.HotelSearchRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.hotel.search_location.result.HotelSearchResultAdapter
import tw.com.valrovio.util.TransInFormationToUpperCase
import tw.com.valrovio.util.setupHideKeyboardListener

class HotelSearchActivity : BaseActivity(),
  HotelSearchContract.View, HotelSearchInitCustomView.HotelSearchInitCustomViewListener,
  HotelSearchResultAdapter.HotelSearchResultAdapterListener {

  companion object {
    /**
     * Result code set by every pick path before finish, so the caller can tell a selection from a
     * plain close.
     */
    const val HOTEL_SEARCH_ITEM_CLICK_RESULT_CODE = 1
    /**
     * Extra keys of the result intent; the PLACE_VALUE format differs by path: city/area values
     * get ",," appended, landmark values are built as ",,,longitude,latitude".
     */
    const val PLACE_NAME = "placeName_HotelSearchActivity"
    const val PLACE_VALUE = "placeValue_HotelSearchActivity"
    const val FIREBASE_ANALYTIC_SOURCE = "firebaseAnalyticSource_HotelSearchActivity"

    fun getIntent(context: Context): Intent {
      return Intent(context, HotelSearchActivity::class.java)
    }
  }

  private val hotelSearchRepository = HotelSearchRepository(NetworkService.hotelSearchApi)
  /**
   * The presenter gets lifecycleScope and this activity as its View, so it reports back only
   * through the overridden View callbacks below.
   */
  private val presenter = HotelSearchPresenter(
    lifecycleScope, this, hotelSearchRepository
  )

  /**
   * Created only when autocomplete or place detail first needs it; it is reached only from
   * main-thread callbacks, so the lazy skips synchronization.
   */
  private val placesClient: PlacesClient by lazy(LazyThreadSafetyMode.NONE) {
    Places.createClient(this)
  }

  private lateinit var viewBinding: ActivityHotelSearchBinding
  private lateinit var keywordSearchStatusManager: HotelKeywordSearchStatusManager

  private lateinit var adapter: HotelSearchResultAdapter

  /**
   * One token is shared by the autocomplete queries of a typing session and by the place-detail
   * request that ends it; it is reset when the text is cleared, when a new single-character query
   * begins, and when an autocomplete item is clicked.
   */
  private var autoCompleteSessionToken: AutocompleteSessionToken? = null
  /**
   * Stored uppercased with Locale.ROOT; used both to skip edits that do not change the query and
   * to discard responses for an outdated keyword.
   */
  private var lastSearchKeyWord = ""
  /**
   * Holds the pending debounced search; every new edit removes it before posting another.
   */
  private val handler = Handler()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding = ActivityHotelSearchBinding.inflate(layoutInflater)
    setContentView(viewBinding.root)

    adapter = HotelSearchResultAdapter(this, this)
    viewBinding.recyclerView.adapter = adapter

    viewBinding.searchBar.setSearchViewMeasure(0, 0)
    // The icon is sized to half the measured search view height, e.g. a height of 96 gives a 48 by
    // 48 icon.
    val layoutHeight = viewBinding.searchBar.getSearchViewMeasureHeight() / 2
    viewBinding.searchBar.setSearchIconLayout(layoutHeight, layoutHeight)
    viewBinding.searchBar.show()

    viewBinding.root.setupHideKeyboardListener(this)
    viewBinding.hotelSearchInitial.listener = this
    viewBinding.close.setOnClickListener { finish() }
    keywordSearchStatusManager = HotelKeywordSearchStatusManager()

    viewBinding.searchBar.showKeyboardWithInputText()

    viewBinding.searchBar.setInputTextTransformationMethod(TransInFormationToUpperCase())

    // Zhuyin (Bopomofo) symbols and tone marks are stripped from the keyword before searching
    val ignoreList = listOf(
      'ㄅ', 'ㄆ', 'ㄇ', 'ㄈ', 'ㄉ', 'ㄊ', 'ㄋ', 'ㄌ', 'ㄍ', 'ㄎ', 'ㄏ', 'ㄐ', 'ㄑ', 'ㄒ', 'ㄓ', 'ㄔ', 'ㄕ', 'ㄖ',
      'ㄗ', 'ㄘ', 'ㄙ', 'ㄧ', 'ㄨ', 'ㄩ', 'ㄚ', 'ㄛ', 'ㄜ', 'ㄝ', 'ㄞ', 'ㄟ', 'ㄠ', 'ㄡ', 'ㄢ', 'ㄣ', 'ㄤ', 'ㄥ', 'ㄦ', 'ˊ', 'ˇ', 'ˋ', '˙'
    )

    viewBinding.searchBar.setInputTextTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        viewBinding.errorView.gone()

        // Example: " ㄅ台北 " trims to "ㄅ台北", and removing each listed symbol leaves "台北"; replace
        // removes every occurrence of a symbol, so repeated symbols are handled.
        val changeText = s!!.trim().toString().let { normalText ->
          var rightText = normalText
          normalText.forEachIndexed { index, character ->
            if (character in ignoreList) rightText = rightText.replace(character.toString(), "")
          }
          rightText
        }

        // The comparison is uppercased, so a case-only edit such as "tai" to "TAI" starts no new
        // search.
        if (changeText.uppercase(Locale.ROOT) != lastSearchKeyWord) {
          // Tells the status manager a new keyword round has started before either result callback
          // asks whether the round is complete.
          keywordSearchStatusManager.keyWordSearch()

          when (changeText.length) {
            // Empty text cancels any pending search and clears the keyword, so typing the same
            // text again still searches; the token is dropped and the initial list returns.
            0 -> {
              handler.removeCallbacksAndMessages(null)
              lastSearchKeyWord = ""
              autoCompleteSessionToken = null
              showInitialView()
              hideProgressBar()
            }

            1 -> {
              showProgressBar()

              lastSearchKeyWord = changeText.uppercase(Locale.ROOT)
              // A single character starts a new typing session, so getAutoComplete will create a
              // fresh token.
              autoCompleteSessionToken = null

              viewBinding.searchBar.showBarClean()
              handler.removeCallbacksAndMessages(null)
              // Debounce: typing "t", "ta", "tai" within 500 ms cancels the earlier posts, and
              // only "TAI" is searched.
              handler.postDelayed({
                getHotelSearch()
                getAutoComplete()
              }, 500)
            }

            else -> {
              showProgressBar()

              lastSearchKeyWord = changeText.uppercase(Locale.ROOT)
              viewBinding.searchBar.showBarClean()
              handler.removeCallbacksAndMessages(null)
              handler.postDelayed({
                getHotelSearch()
                getAutoComplete()
              }, 500)
            }
          }
        }
      }
    })

    viewBinding.searchBar.setBarCleanClickListener {
      // Setting empty text triggers afterTextChanged with length 0, which resets the search state.
      viewBinding.searchBar.setInputText("")
      viewBinding.searchBar.hideBarClean()
    }

    presenter.getHotelSearchInitial()
  }

  /**
   * Hides all content views and shows the API failure state; the empty click listener makes the
   * error view consume taps so they do not reach views beneath it.
   */
  override fun onApiFail(alertMsg: String) {
    viewBinding.hotelSearchInitial.gone()
    viewBinding.recyclerView.gone()
    viewBinding.emptyView.gone()
    viewBinding.errorView.show()

    viewBinding.errorView.setOnClickListener {}
    viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
    viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
      override fun reLoad() {
        viewBinding.errorView.gone()
        // Retry reloads only the initial area list, not the last keyword search.
        onReLoad()
      }
    })

    hideProgressBar()
  }

  /**
   * Same handling as onApiFail but with the no-internet mode.
   */
  override fun onNetWorkError() {
    viewBinding.hotelSearchInitial.gone()
    viewBinding.recyclerView.gone()
    viewBinding.emptyView.gone()
    viewBinding.errorView.show()

    viewBinding.errorView.setOnClickListener {}
    viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
    viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
      override fun reLoad() {
        viewBinding.errorView.gone()
        onReLoad()
      }
    })

    hideProgressBar()
  }

  override fun onDestroy() {
    // Drops a pending debounced search so it cannot run after the activity is destroyed.
    handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }

  override fun onReLoad() {
    showProgressBar()
    presenter.getHotelSearchInitial()
  }

  override fun onBindHotelSearchInitial(response: HotelSearchInitialResponse) {
    showInitialView()
    viewBinding.hotelSearchInitial.initHotelSearch(response.areaList)
    hideProgressBar()
  }

  /**
   * Maps each prediction to HotelPlace with the secondary text first, then the primary text and
   * place id, and groups them under the landmark heading.
   */
  override fun onBindAutoCompleteResult(
    response: List<AutocompletePrediction>,
    keyword: String
  ) {
    val placeList = mutableListOf<HotelPlace>()

    response.forEach { hotelPlace ->
      val title = hotelPlace.getPrimaryText(null).toString()
      val subTitle = hotelPlace.getSecondaryText(null).toString()
      val pId = hotelPlace.placeId
      placeList.add(HotelPlace(subTitle, title, pId))
    }

    val searchResult = SearchResult(this.getString(R.string.landmark), placeList)
    // A response for an outdated keyword is ignored; true marks the group as autocomplete so a
    // click goes through place detail.
    if (keyword == lastSearchKeyWord) {
      val searchComplete =
        keywordSearchStatusManager.isSearchMissionComplete(HotelKeywordSearchType.GOOGLE)
      adapter.onBindSearchResult(mutableListOf(searchResult), keyword, true, searchComplete)
      if (searchComplete) hideProgressBar()
    }
  }

  override fun onBindAutoCompleteResultError(e: Exception, keyword: String) {
    FirebaseCrashlytics.getInstance().also {
      it.log("HotelSearchActivity onBindAutoCompleteResultError. keyword=$keyword -> $e")
      it.recordException(e)
    }
    // Binds an empty list so the Google side still counts as finished and the progress bar can
    // hide.
    onBindAutoCompleteResult(listOf(), keyword)
  }

  override fun onBindHotelSearchResult(response: HotelSearchResponse, keyword: String) {
    if (keyword == lastSearchKeyWord) {
      val searchComplete =
        keywordSearchStatusManager.isSearchMissionComplete(HotelKeywordSearchType.COLA)
      // false marks these results as direct picks that are returned without place detail.
      adapter.onBindSearchResult(response.searchResultList.toMutableList(), keyword, false, searchComplete)
      if (searchComplete) hideProgressBar()
    }
  }

  override fun onBindPlaceDetail(placeName: String, locationItem: LocationItem) {
    val intent = Intent()
    intent.putExtra(PLACE_NAME, placeName)

    // Example: longitude 121.5 and latitude 25.0 give ",,,121.5,25.0".
    val placeValue = ",,," + locationItem.longitude + "," + locationItem.latitude

    intent.putExtra(PLACE_VALUE, placeValue)
    intent.putExtra(FIREBASE_ANALYTIC_SOURCE, "地標")
    setResult(HOTEL_SEARCH_ITEM_CLICK_RESULT_CODE, intent)
    finish()
  }

  override fun onBindPlaceDetailError(e: Exception) {
    FirebaseCrashlytics.getInstance().also {
      it.log("HotelSearchActivity onBindPlaceDetailError -> $e")
      it.recordException(e)
    }
    // The activity stays open, so the user can pick another result.
    hideProgressBar()
  }

  override fun itemClick(placeName: String, placeValue: String) {
    val intent = Intent()
    intent.putExtra(PLACE_NAME, placeName)
    // Example: a value "X" from the initial list is returned as "X,,".
    intent.putExtra(PLACE_VALUE, "$placeValue,,")
    intent.putExtra(FIREBASE_ANALYTIC_SOURCE, "城市/地區")
    setResult(HOTEL_SEARCH_ITEM_CLICK_RESULT_CODE, intent)
    finish()
  }

  override fun itemClick(placeName: String, placeValue: String, isAutoCompleteResult: Boolean) {
    if (isAutoCompleteResult) {
      showProgressBar()
      // Uses the session token, or a new one if the session was just reset, then clears it so the
      // next query opens a new session.
      val token = autoCompleteSessionToken ?: AutocompleteSessionToken.newInstance()
      autoCompleteSessionToken = null
      presenter.getPlaceDetail(placesClient, placeName, placeValue, token)
    } else {
      val intent = Intent()
      intent.putExtra(PLACE_NAME, placeName)
      intent.putExtra(PLACE_VALUE, "$placeValue,,")
      intent.putExtra(FIREBASE_ANALYTIC_SOURCE, "城市/地區")
      setResult(HOTEL_SEARCH_ITEM_CLICK_RESULT_CODE, intent)
      finish()
    }
  }

  override fun showSearchView() {
    viewBinding.hotelSearchInitial.gone()
    viewBinding.recyclerView.show()
    viewBinding.emptyView.gone()
  }

  override fun showEmptyView() {
    viewBinding.hotelSearchInitial.gone()
    viewBinding.recyclerView.gone()
    viewBinding.emptyView.show()
  }

  private fun getHotelSearch() {
    // Logs the keyword to analytics, then clears the adapter so results from both sources rebind
    // for the new keyword.
    val bundle = Bundle()
    bundle.putString("item_id", lastSearchKeyWord)
    FirebaseAnalyticManager.setLogEvent(this, bundle, OtherEvent.APP_HOTEL_SEARCH_INPUT)

    adapter.clearAllResult()
    presenter.getHotelSearch(lastSearchKeyWord)
  }

  private fun getAutoComplete() {
    // Reuses the session token if one exists, so queries typed in one session share it.
    if (autoCompleteSessionToken == null) autoCompleteSessionToken =
      AutocompleteSessionToken.newInstance()

    presenter.findAutocompletePredictions(
      placesClient,
      lastSearchKeyWord,
      autoCompleteSessionToken!!
    )
  }

  private fun showInitialView() {
    viewBinding.hotelSearchInitial.show()
    viewBinding.recyclerView.gone()
    viewBinding.emptyView.gone()
  }

  private fun showProgressBar() {
    viewBinding.progressBar.show()
  }

  private fun hideProgressBar() {
    viewBinding.progressBar.gone()
  }
}
