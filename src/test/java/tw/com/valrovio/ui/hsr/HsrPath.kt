package tw.com.valrovio.ui.hsr

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.hsr.introduce.HsrIntroduceActivity
import tw.com.valrovio.ui.hsr.list.HsrTrainListActivity
import tw.com.valrovio.ui.hsr.order.step1.HsrOrderConfirmDetailActivity
import tw.com.valrovio.ui.hsr.order.step2.HsrOrderFillDetailActivity
import tw.com.valrovio.ui.hsr.order.success.HsrOrderSuccessActivity
import tw.com.valrovio.ui.hsr.search.HsrSearchActivity
import tw.com.valrovio.ui.hsr.search.HsrTicketBottomSheet

/**
 * The rail add-on as a new user books it, screen by screen through each screen's own buttons: the
 * hotel order's add-on introduction, a round trip 台北 ⇄ 左營 for two adults and a child in
 * standard class, the outbound and return trains, delivery at a store and the
 * passengers. Each rail test walks it up to its own screen.
 */
object HsrPath {
    private val SLASH = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    /** Inside the stand-in's bookable window (today to Days_Ahead). */
    val OUTBOUND_DATE: String = LocalDate.now().plusDays(7).format(SLASH)
    val RETURN_DATE: String = LocalDate.now().plusDays(9).format(SLASH)

    /** The introduction, opened as the hotel order's add-on opens it. */
    fun intro(): HsrIntroduceActivity {
        val intro = Robolectric.buildActivity(
            HsrIntroduceActivity::class.java,
            HsrIntroduceActivity.getIntent(ApplicationProvider.getApplicationContext(), "Hotel"),
        ).setup().get()
        MainTestSupport.waitFor("the introduction") { intro.requireViewById<View>(R.id.goToOrder).hasOnClickListeners() }
        return intro
    }

    /** 前往購買高鐵 on the introduction; the search form with its stations. */
    fun search(): HsrSearchActivity {
        val intro = intro()
        MainTestSupport.tapText(intro.window.decorView, "前往購買高鐵")
        val search = open(intro, HsrSearchActivity::class.java)
        MainTestSupport.waitFor("the stations") { citySpinner(search, R.id.destinationSpinner).adapter?.count ?: 0 > 0 }
        return search
    }

    /** The round trip's stations, dates and times, passengers and class, as the user picks them. */
    fun fillRoundTrip(search: HsrSearchActivity) {
        pickStation(search, R.id.departureSpinner, "台北")
        pickStation(search, R.id.destinationSpinner, "左營")
        pickDay(search, R.id.startTimeClickLayout, OUTBOUND_DATE, "08:00")
        pickDay(search, R.id.endTimeClickLayout, RETURN_DATE, "13:00")

        search.requireViewById<View>(R.id.ticketClickLayout).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = find(ShadowDialog.getLatestDialog().window!!.decorView, HsrTicketBottomSheet::class.java)!!
        val rows = sheet.requireViewById<ViewGroup>(R.id.bottomSheetLinear)
        repeat(2) { rows.getChildAt(0).requireViewById<View>(R.id.addClickLayout).performClick() }
        rows.getChildAt(1).requireViewById<View>(R.id.addClickLayout).performClick()
        sheet.requireViewById<View>(R.id.confirm).performClick()

        MainTestSupport.tapText(search.requireViewById(R.id.flexbox), "標準車廂")
    }

    /** 搜尋 on the filled form; the outbound train list. */
    fun outboundList(search: HsrSearchActivity = search().also { fillRoundTrip(it) }): HsrTrainListActivity {
        search.requireViewById<View>(R.id.search).performClick()
        MainTestSupport.waitFor("the train list to open") { shadowOf(search).peekNextStartedActivity() != null }
        return openList(search)
    }

    /** Taps the number of train [trainNo] on its card once the list shows it. */
    fun chooseTrain(list: HsrTrainListActivity, trainNo: String) {
        MainTestSupport.waitFor("train $trainNo") { withText(list.window.decorView, trainNo) != null }
        touch(list.window.decorView, trainNo)
    }

    /** The outbound train 0803 chosen; the return train list. */
    fun returnList(outbound: HsrTrainListActivity = outboundList()): HsrTrainListActivity {
        chooseTrain(outbound, "0803")
        return openList(outbound)
    }

    /** The return train 1304 chosen; the confirm page with its fares. */
    fun confirm(back: HsrTrainListActivity = returnList()): HsrOrderConfirmDetailActivity {
        chooseTrain(back, "1304")
        val confirm = open(back, HsrOrderConfirmDetailActivity::class.java)
        MainTestSupport.waitFor("the fares") { confirm.requireViewById<View>(R.id.confirm).hasOnClickListeners() }
        return confirm
    }

    /** Tickets picked up at the first store (台北門市); the final price comes back. */
    fun chooseStore(confirm: HsrOrderConfirmDetailActivity) {
        confirm.requireViewById<View>(R.id.storeRadioButton).performClick()
        confirm.requireViewById<Spinner>(R.id.storeSpinner).setSelection(0, false)
        MainTestSupport.waitFor("the price with its delivery") { confirm.requireViewById<TextView>(R.id.finalPrice).text.startsWith("$") }
    }

    /** 確認 with the store chosen; the passengers page with its forms. */
    fun fill(confirm: HsrOrderConfirmDetailActivity = confirm().also { chooseStore(it) }): HsrOrderFillDetailActivity {
        confirm.requireViewById<View>(R.id.confirm).performClick()
        MainTestSupport.waitFor("the passengers page to open") { shadowOf(confirm).peekNextStartedActivity() != null }
        val fill = open(confirm, HsrOrderFillDetailActivity::class.java)
        MainTestSupport.waitFor("the passenger forms") { passengerForms(fill).childCount > 0 }
        return fill
    }

    fun passengerForms(fill: HsrOrderFillDetailActivity): ViewGroup =
        fill.requireViewById<View>(R.id.passengerListCustomView).requireViewById(R.id.listLayout)

    /**
     * The first form from the member's own frequent-traveller entry, the others typed in with
     * their birthday from the date picker and 身分證 from the document sheet; [idNumbers] for them.
     */
    fun fillPassengers(fill: HsrOrderFillDetailActivity, idNumbers: List<String> = listOf("A287654321", "B123456780")) {
        val forms = passengerForms(fill)
        forms.getChildAt(0).requireViewById<View>(R.id.usuallyPassenger).performClick()
        ShadowLooper.idleMainLooper()
        touch(ShadowDialog.getLatestDialog().window!!.decorView, "王小明")

        val others = listOf(Triple("王美麗", intArrayOf(1992, 3, 8), idNumbers[0]), Triple("王小寶", intArrayOf(2016, 6, 1), idNumbers[1]))
        others.forEachIndexed { i, (name, birthday, id) ->
            val form = forms.getChildAt(i + 1)
            form.requireViewById<EditText>(R.id.passengerName).setText(name)
            form.requireViewById<View>(R.id.passengerBirthdayClickLayout).performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(birthday[0], birthday[1] - 1, birthday[2])
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            form.requireViewById<View>(R.id.passengerDocumentTypeClickLayout).performClick()
            ShadowLooper.idleMainLooper()
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "身分證")
            form.requireViewById<EditText>(R.id.passengerDocumentNumber).setText(id)
        }
        ShadowLooper.idleMainLooper()
    }

    /** 下一步 with the passengers filled in; the success page of the placed order. */
    fun placeOrder(fill: HsrOrderFillDetailActivity): HsrOrderSuccessActivity {
        fill.requireViewById<View>(R.id.nextStep).performClick()
        MainTestSupport.waitFor("the order to be placed") { shadowOf(fill).peekNextStartedActivity() != null }
        return open(fill, HsrOrderSuccessActivity::class.java)
    }

    fun openList(from: Activity): HsrTrainListActivity {
        val list = open(from, HsrTrainListActivity::class.java)
        MainTestSupport.waitFor("the trains") { list.requireViewById<ViewGroup>(R.id.searchSuccessfulLayout).childCount > 0 }
        return list
    }

    fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val next: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} opened nothing")
        check(next.component?.className == type.name) { "${from.javaClass.simpleName} opened ${next.component} instead of ${type.simpleName}" }
        return Robolectric.buildActivity(type, next).setup().get()
    }

    private fun citySpinner(activity: Activity, id: Int): Spinner =
        activity.requireViewById<View>(id).requireViewById(R.id.hsrCitySpinner)

    private fun pickStation(search: HsrSearchActivity, id: Int, station: String) {
        val spinner = citySpinner(search, id)
        val position = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == station }
        spinner.setSelection(position, false)
        ShadowLooper.idleMainLooper()
    }

    /** Taps the date field, taps [date] in the calendar it opens, picks [time] and confirms. */
    private fun pickDay(search: HsrSearchActivity, field: Int, date: String, time: String) {
        search.requireViewById<View>(field).performClick()
        ShadowLooper.idleMainLooper()
        val calendar = find(ShadowDialog.getLatestDialog().window!!.decorView, CalendarView::class.java)!!
        calendar.onClick(SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).parse(date)!!, 0)
        val times = calendar.requireViewById<View>(R.id.selectTimeSpinner).requireViewById<Spinner>(R.id.timeSpinner)
        times.setSelection((0 until times.adapter.count).first { times.adapter.getItem(it) == time }, false)
        ShadowLooper.idleMainLooper()
        calendar.requireViewById<View>(R.id.submit).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Clicks the button of the item that shows [text] under [root]: the first view handling clicks
     * in the nearest enclosing view that has one (a card's or a row's click layout).
     */
    fun tap(root: View, text: String) {
        var v: View = withText(root, text) ?: throw AssertionError("no '$text' shown")
        while (true) {
            clickable(v)?.let { it.performClick(); ShadowLooper.idleMainLooper(); return }
            v = v.parent as? View ?: throw AssertionError("'$text' is not clickable")
        }
    }

    /**
     * Taps the shown text [text] under [root] as a finger does: the click goes to the text or to
     * the nearest view around it that handles clicks, never to a view beside it.
     */
    fun touch(root: View, text: String) {
        var v: View = withText(root, text) ?: throw AssertionError("no '$text' shown")
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("'$text' is not inside anything clickable")
        v.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun clickable(v: View): View? = when {
        v.hasOnClickListeners() -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { clickable(v.getChildAt(it)) }
        else -> null
    }

    fun withText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) withText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
