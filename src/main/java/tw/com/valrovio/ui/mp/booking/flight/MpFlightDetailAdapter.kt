/*
 * Flattens flight segments into one RecyclerView row list: each segment gives a title row, which
 * has segmentInfo and a null flightDetail, followed by its flight rows, which have a flightDetail.
 * Three binders fill flightDetailList directly. The step-two binder instead keeps the segments and
 * rebuilds through updateFlightDetailList, where a title tap toggles that segment's index in
 * flightDetailExpandList, so only expanded segments show their flight rows. isStepTwo picks the
 * title holder, isFromBooking decides whether flight rows are shown as given or rewritten to blank
 * repeated dates and durations, and isOnlyContentMode changes how group edges are found. Every
 * binder ends with notifyDataSetChanged, so all rows are bound again under the current flags.
 */
package tw.com.valrovio.ui.mp.booking.flight

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.FlightDetail
import tw.com.valrovio.api.response.mp.FlightSegment
import tw.com.valrovio.databinding.ItemMpBookingFlightDetailContentBinding
import tw.com.valrovio.databinding.ItemMpBookingStepOneFlightDetailTitleBinding
import tw.com.valrovio.databinding.ItemMpBookingStepTwoFlightDetailTitleBinding

class MpFlightDetailAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MpBookingStepTwoFlightDetailTitleHolder.MpBookingStepTwoFlightDetailTitleHolderListener {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; any other value
     * makes onCreateViewHolder throw.
     */
    private val typeTitle = 0
    private val typeContent = 1

    /**
     * Row order matters: onBindViewHolder looks at the rows before and after a position to find
     * group edges and repeated dates.
     */
    private var flightDetailList: MutableList<MpBookingFlightDetail> = mutableListOf()
    /**
     * Segment indices whose flight rows are shown in step-two mode. onShowBtnClick removes an
     * index before it would add it again, so no index appears twice, and the set is kept across
     * rebuilds.
     */
    private val flightDetailExpandList: MutableList<Int> = mutableListOf()

    /**
     * Set only by bindFlightDataByBookingStepTwo and never cleared here, so once it is set, every
     * later title row uses the step-two holder, even after other binders run.
     */
    private var isStepTwo = false
    /**
     * Read by updateFlightDetailList, which onShowBtnClick also calls, so a toggle before
     * bindFlightDataByBookingStepTwo throws UninitializedPropertyAccessException.
     */
    private lateinit var flightSegmentList: List<FlightSegment>

    /**
     * Read only for flight rows: it changes group-start detection and skips the title search and
     * duration blanking in onBindViewHolder.
     */
    private var isOnlyContentMode = false

    /**
     * When true, flight rows are passed to the holder unchanged; when false, their dates and
     * duration are rewritten first.
     */
    private var isFromBooking = true

    /**
     * Called back by the step-two title holder. remove here removes the element with that value,
     * not the item at that position. The list is then rebuilt from the stored segments.
     */
    override fun onShowBtnClick(index: Int) {
        if (flightDetailExpandList.contains(index)) {
            flightDetailExpandList.remove(index)
        } else {
            flightDetailExpandList.add(index)
        }
        updateFlightDetailList()
    }

    override fun getItemViewType(position: Int): Int {
        // A row is a title exactly when it has no flightDetail; that is how the binders mark title
        // rows.
        return if (flightDetailList[position].flightDetail == null) typeTitle else typeContent
    }

    override fun getItemCount(): Int {
        return flightDetailList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindFlightDataByBookingStepTwo(
        flightSegmentList: List<FlightSegment>
    ) {
        // Unlike the other binders, this one does not change isFromBooking, so the value left by
        // an earlier call stays in force.
        isStepTwo = true
        this.flightSegmentList = flightSegmentList
        updateFlightDetailList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindFlightListDetail(
        flightDetailList: List<MpBookingFlightDetail>,
        isOnlyContentMode: Boolean
    ) {
        // The given rows are used as they are, with no title rows added. toMutableList copies
        // them, so the later clear and add calls on this adapter's list do not change the caller's
        // list.
        isFromBooking = false
        this@MpFlightDetailAdapter.isOnlyContentMode = isOnlyContentMode
        this@MpFlightDetailAdapter.flightDetailList = flightDetailList.toMutableList()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindAllSegmentFlightDetailStepOne(
        flightSegmentList: List<FlightSegment>
    ) {
        // Step one shows every segment fully expanded. Title indices stay null, so expansion state
        // plays no part here.
        isFromBooking = true
        flightDetailList.clear()
        flightSegmentList.forEach { flightSegment ->
            flightDetailList.add(
                MpBookingFlightDetail(
                    segmentInfo = SegmentInfo(
                        index = null,
                        title = flightSegment.title,
                        date = flightSegment.date,
                        time = flightSegment.time,
                        duration = flightSegment.duration,
                        note = flightSegment.note,
                        type = flightSegment.type,
                        dayDiff = flightSegment.dayDiff
                    ),
                    flightDetail = null
                )
            )
            // Each flight row follows its own title row directly, which the group-start and
            // group-end checks rely on.
            flightSegment.flightDetailList.forEach { flightDetail ->
                flightDetailList.add(
                    MpBookingFlightDetail(
                        segmentInfo = null,
                        flightDetail = flightDetail
                    )
                )
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindAllSegmentFlightDetail(
        flightSegmentList: List<FlightSegment>
    ) {
        // Builds the same rows as the step-one binder, but with isFromBooking false, so
        // onBindViewHolder rewrites each flight row.
        isFromBooking = false
        flightDetailList.clear()
        flightSegmentList.forEach { flightSegment ->
            flightDetailList.add(
                MpBookingFlightDetail(
                    segmentInfo = SegmentInfo(
                        index = null,
                        title = flightSegment.title,
                        date = flightSegment.date,
                        time = flightSegment.time,
                        duration = flightSegment.duration,
                        note = flightSegment.note,
                        type = flightSegment.type,
                        dayDiff = flightSegment.dayDiff
                    ),
                    flightDetail = null
                )
            )
            flightSegment.flightDetailList.forEach { flightDetail ->
                flightDetailList.add(
                    MpBookingFlightDetail(
                        segmentInfo = null,
                        flightDetail = flightDetail
                    )
                )
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateFlightDetailList() {
        flightDetailList.clear()
        // The loop index is both SegmentInfo.index and the expansion key. For example, segments A
        // and B with the set {1} give [A title, B title, B flights...].
        flightSegmentList.forEachIndexed { index, flightSegment ->
            flightDetailList.add(
                MpBookingFlightDetail(
                    segmentInfo = SegmentInfo(
                        index = index,
                        title = flightSegment.title,
                        date = flightSegment.date,
                        time = flightSegment.time,
                        duration = flightSegment.duration,
                        note = flightSegment.note,
                        type = flightSegment.type,
                        dayDiff = flightSegment.dayDiff
                    ),
                    flightDetail = null
                )
            )
            if (flightDetailExpandList.contains(index)) {
                insertFlightDetail(flightSegment)
            }
        }
        notifyDataSetChanged()
    }

    private fun insertFlightDetail(flightSegment: FlightSegment) {
        flightSegment.flightDetailList.forEach { flightDetail ->
            flightDetailList.add(
                MpBookingFlightDetail(segmentInfo = null, flightDetail = flightDetail)
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflating with the adapter's context, not the parent's, so the layouts take this
        // context's theme and resources.
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            typeTitle -> {
                // Step two uses a title holder that reports taps back through this adapter as its
                // listener.
                if (isStepTwo) {
                    return MpBookingStepTwoFlightDetailTitleHolder(
                        v = ItemMpBookingStepTwoFlightDetailTitleBinding.bind(
                            inflater.inflate(
                                R.layout.item_mp_booking_step_two_flight_detail_title,
                                parent,
                                false
                            )
                        ),
                        listener = this
                    )
                } else {
                    return MpBookingStepOneFlightDetailTitleHolder(
                        v = ItemMpBookingStepOneFlightDetailTitleBinding.bind(
                            inflater.inflate(
                                R.layout.item_mp_booking_step_one_flight_detail_title,
                                parent,
                                false
                            )
                        )
                    )
                }
            }

            typeContent -> {
                return MpBookingFlightDetailContentHolder(
                    v = ItemMpBookingFlightDetailContentBinding.bind(
                        inflater.inflate(
                            R.layout.item_mp_booking_flight_detail_content,
                            parent,
                            false
                        )
                    )
                )
            }

            else -> {
                // Unreachable while getItemViewType returns only the two type ids.
                throw Exception("MpFlightDetailAdapter viewTypeError: $viewType")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is MpBookingStepTwoFlightDetailTitleHolder -> {
                // The arrow points forward only when this segment is expanded; a title with a null
                // index, from the other binders, stays false.
                var isForward = false
                flightDetailList[position].segmentInfo?.index?.let {
                    if (flightDetailExpandList.any { element -> element == it }) {
                        isForward = true
                    }
                }
                // Holders of this type are created only for title rows, and every title row has
                // segmentInfo, so the !! holds.
                holder.setTitle(flightDetailList[position].segmentInfo!!, isForward)
            }

            is MpBookingStepOneFlightDetailTitleHolder -> {
                // In step one, only the title at position 0 is marked forward.
                val isForward = position == 0
                holder.setTitle(flightDetailList[position].segmentInfo!!, isForward)
            }

            is MpBookingFlightDetailContentHolder -> {
                // Despite its name, this is the last row index, for example 4 for five rows.
                val halfItemCount = flightDetailList.size - 1
                // A flight row starts a group when the row before it is a title. For [T, C, C],
                // position 1 is a start and position 2 is not. In content-only mode, only position
                // 0 starts a group.
                val isGroupStart = if (isOnlyContentMode) {
                    position == 0
                } else {
                    !(position == 0 || flightDetailList[position - 1].flightDetail != null)
                }
                // A row ends its group when it is the last row or the next row is a title. For
                // five rows, position 4 is an end; position 2 is an end if row 3 is a title.
                val isGroupEnd = if (
                    position != halfItemCount && (
                            position >= halfItemCount ||
                                    flightDetailList[position + 1].flightDetail != null)
                )
                    false
                else
                    true

                if (isFromBooking) {
                    holder.setFlightDetail(
                        flightDetailList[position].flightDetail!!, context, isGroupStart, isGroupEnd
                    )
                } else {
                    // The arrival date is blanked when it equals the departure date. The departure
                    // date is blanked for the first flight after a title, or when it equals the
                    // previous flight's arrival date.
                    val currentDeparture = flightDetailList[position].flightDetail!!.departureDate
                    val currentDestination =
                        flightDetailList[position].flightDetail!!.destinationDate
                    val nowDestination =
                        if (currentDeparture == currentDestination) "" else currentDestination
                    val nowDeparture =
                        if (position == 0 || flightDetailList[position - 1].flightDetail == null) {
                            ""
                        } else {
                            val beforeDestination =
                                flightDetailList[position - 1].flightDetail!!.destinationDate
                            if (currentDeparture == beforeDestination) "" else currentDeparture
                        }
                    // True only when the segment has exactly one flight row: the row sits right
                    // after its title and right before the next title or at the end. For [T0, C1,
                    // T2, C3, C4], position 1 is true and position 3 is false. last() throws if no
                    // title comes before the position.
                    val containsBeforeTitle = if (!isOnlyContentMode) {
                        val titleIndexList = mutableListOf<Int>()
                        flightDetailList.forEachIndexed { index, element ->
                            if (element.segmentInfo != null) titleIndexList.add(index)
                        }
                        val titleIndex =
                            titleIndexList.last { currentIndex -> currentIndex < position }
                        val nextTitleIndex =
                            if (titleIndexList.last() == titleIndex)
                                null
                            else
                                titleIndexList[titleIndexList.indexOf(titleIndex) + 1]
                        val containsBeforeTitle = position - 1 == titleIndex
                        val containsNextTitle = nextTitleIndex != null && position + 1 == nextTitleIndex
                        containsBeforeTitle && containsNextTitle || containsBeforeTitle && position == halfItemCount
                    } else {
                        true
                    }

                    // Copies the flight with the rewritten dates. The duration is blanked when
                    // this is a segment's only flight, unless in content-only mode.
                    val newDetail = FlightDetail(
                        departureTime = flightDetailList[position].flightDetail!!.departureTime,
                        departureDate = nowDeparture,
                        departureLocation = flightDetailList[position].flightDetail!!.departureLocation,
                        departureTerminal = flightDetailList[position].flightDetail!!.departureTerminal,
                        destinationTime = flightDetailList[position].flightDetail!!.destinationTime,
                        destinationDate = nowDestination,
                        destinationLocation = flightDetailList[position].flightDetail!!.destinationLocation,
                        destinationTerminal = flightDetailList[position].flightDetail!!.destinationTerminal,
                        airLine = flightDetailList[position].flightDetail!!.airLine,
                        airLinePic = flightDetailList[position].flightDetail!!.airLinePic,
                        codeSharingAirLine = flightDetailList[position].flightDetail!!.codeSharingAirLine,
                        cabin = flightDetailList[position].flightDetail!!.cabin,
                        flightCode = flightDetailList[position].flightDetail!!.flightCode,
                        flightModel = flightDetailList[position].flightDetail!!.flightModel,
                        luggageMsg = flightDetailList[position].flightDetail!!.luggageMsg,
                        flightDuration =
                        if (isOnlyContentMode || !containsBeforeTitle)
                            flightDetailList[position].flightDetail!!.flightDuration
                        else
                            "",
                        stopOverNote = flightDetailList[position].flightDetail!!.stopOverNote,
                        stopOverMsg = flightDetailList[position].flightDetail!!.stopOverMsg,
                        transferFlightMsg = flightDetailList[position].flightDetail!!.transferFlightMsg,
                        transferFlightTime = flightDetailList[position].flightDetail!!.transferFlightTime
                    )
                    // The named arguments show that isGroupStart is passed as isTop and isGroupEnd
                    // as isLast.
                    holder.setFlightDetail(
                        newDetail, context = context, isTop = isGroupStart, isLast = isGroupEnd
                    )
                }
            }

            else -> {
                // onCreateViewHolder creates only these three holder types, so this branch is not
                // reached.
                throw Exception("MpFlightDetailAdapter holderError: $holder")
            }
        }
    }
}
