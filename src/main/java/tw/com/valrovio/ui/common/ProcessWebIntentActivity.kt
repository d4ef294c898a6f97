/*
 * Handles incoming web links by reading the intent's action, URI path and query parameters,
 * starting the matching in-app screen, and then closing itself. onCreate passes its launch intent
 * to onNewIntent, so a fresh launch and a re-delivered intent go through the same routing. The
 * path is tested against a chain of string resources in order, and only the first resource found
 * inside the path launches anything. The two flight list branches also rebuild an MpSearchRequest
 * from comma- and dot-separated query values. Any exception during routing is swallowed, and the
 * activity finishes whether or not a screen was started.
 */
package tw.com.valrovio.ui.common

import android.content.Intent
import android.os.Bundle
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpSearchLocation
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.request.mp.PaxNos
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.ui.hotel.home.HotelHomeActivity
import tw.com.valrovio.ui.member.modify.MemberModifyDataActivity
import tw.com.valrovio.ui.member.order.MemberOrderActivity
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordActivity
import tw.com.valrovio.ui.member.pax.MemberPaxActivity
import tw.com.valrovio.ui.member.trace.ProductTraceActivity
import tw.com.valrovio.ui.mp.home.MpHomeActivity
import tw.com.valrovio.ui.mp.list.MpFlightListActivity
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity
import tw.com.valrovio.ui.ticket.home.TicketHomeActivity
import tw.com.valrovio.ui.ticket.store.TicketStoreActivity

class ProcessWebIntentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_android)
        val intent = intent
        // Calling onNewIntent directly sends the first launch through the same routing and
        // finish() as intents delivered later to an existing instance.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        val action = intent.getAction()
        val uri = intent.getData()
        val uriPath = uri?.path
        try {
            // Only ACTION_VIEW intents that carry both a URI and a path are routed. Anything else
            // falls straight through to finish().
            if (action == Intent.ACTION_VIEW && uri != null && uriPath != null) {
                // Each branch uses contains rather than equality, so each test is a substring
                // check on the path. Once one branch matches, the later branches are never tested.
                if (uriPath.contains(getString(R.string.ticket_detail_uri))) {
                    // ItemNo must be present and non-empty. If it is not numeric, toInt() throws
                    // NumberFormatException, which the outer catch absorbs, so no screen opens.
                    val itemNo = uri.getQueryParameter("ItemNo")
                    if (itemNo.isNotNullAndNotEmpty()) {
                        startActivity(
                            TicketDetailActivity.getIntentByTicketDetail(
                                context = this,
                                itemNo = itemNo.toString().toInt(),
                                itemName = "",
                                itemTitle = "",
                                englishName = "",
                                isOpenFromWeb = true,
                                isFromTicketCart = false,
                                source = null
                            )
                        )
                    }
                } else if (uriPath.contains(getString(R.string.mp_list_uri))) {
                    // Every string parameter read here must be present, or this branch starts
                    // nothing. DirectFlightMark is the exception: when it is absent, it defaults
                    // to false.
                    val journeyType = uri.getQueryParameter("JourneyType")
                    val serviceClass = uri.getQueryParameter("ServiceClass")
                    val segmentLocCode = uri.getQueryParameter("SegmentLocCode")
                    val segmentLocType = uri.getQueryParameter("SegmentLocType")
                    val segmentStartDate = uri.getQueryParameter("SegmentStartDate")
                    val directFlightMark = uri.getBooleanQueryParameter("DirectFlightMark", false)
                    val paxNosAdt = uri.getQueryParameter("AdtCnt")
                    val paxNosChd = uri.getQueryParameter("ChdCnt")
                    val paxNosInf = uri.getQueryParameter("InfantCnt")
                    if (
                        journeyType != null &&
                        serviceClass != null &&
                        segmentLocCode != null &&
                        segmentLocType != null &&
                        segmentStartDate != null &&
                        paxNosAdt != null &&
                        paxNosChd != null &&
                        paxNosInf != null
                    ) {
                        // The three segment parameters are parallel comma lists with one entry per
                        // flight leg, and the departure list sets how many legs are built. For
                        // example, SegmentLocCode AAA.X,BBB.Y with SegmentLocType BBB.Y,AAA.X
                        // gives two legs: AAA to BBB, then BBB to AAA.
                        val departLocInfo = segmentLocCode.split(",")
                        val arriveLocInfo = segmentLocType.split(",")
                        val departureDate = segmentStartDate.split(",")
                        val listSize = departLocInfo.size
                        val flightSearchLocationItemList = mutableListOf<MpSearchLocation>()
                        // Each entry is split on the dot into code (index 0) and name (index 1).
                        // An entry with no dot, or an arrival list shorter than the departure
                        // list, throws IndexOutOfBoundsException; the outer catch absorbs it, so
                        // the whole link is ignored.
                        for (index in 0 until listSize) {
                            //出發地代碼
                            val departLocCode = departLocInfo[index].split(".")[0]
                            //目的地代碼
                            val arriveLocCode = arriveLocInfo[index].split(".")[0]
                            //出發地名稱
                            val departLocName = departLocInfo[index].split(".")[1]
                            //目的地名稱
                            val arriveLocName = arriveLocInfo[index].split(".")[1]
                            // A missing date for this leg is tolerated: the out-of-range index is
                            // caught here and the leg gets an empty start date. Underscores become
                            // slashes, so A_B_C becomes A/B/C.
                            val dateStr = try {
                                departureDate[index].replace("_", "/")
                            } catch (e: Exception) {
                                ""
                            }
                            // The name part after the dot is stored in the location type fields.
                            flightSearchLocationItemList.add(
                                MpSearchLocation(
                                    arrivalLocationCode = arriveLocCode,
                                    arrivalLocationType = arriveLocName,
                                    departureLocationCode = departLocCode,
                                    departureLocationType = departLocName,
                                    startDate = dateStr
                                )
                            )
                        }
                        // JourneyType is mapped from the link's English value to a Chinese label,
                        // and an unknown value gives an empty string rather than failing. The
                        // passenger counts are parsed with toInt(), so a non-numeric count throws
                        // and the outer catch drops the link.
                        val mpSearchRequest = MpSearchRequest(
                            journeyType = when (journeyType) {
                                "OneWay" -> "單程"
                                "Round" -> "來回"
                                "DiffTrip" -> "雙程"
                                else -> ""
                            },
                            locationList = flightSearchLocationItemList,
                            paxNos = PaxNos(
                                adtCount = paxNosAdt.toInt(),
                                chdCount = paxNosChd.toInt(),
                                infCount = paxNosInf.toInt(),
                            ),
                            serviceClass = serviceClass
                        )
                        // Opens the flight list with an empty filter condition and the
                        // direct-flight flag taken from the link.
                        startActivity(
                            MpFlightListActivity.getIntent(
                                context = this,
                                searchRequest = mpSearchRequest,
                                isDirectFlight = directFlightMark,
                                locationText = "",
                                filterCondition = ""
                            )
                        )
                    }
                } else if (uriPath.contains(getString(R.string.mp_list_filter_uri))) {
                    // Parsing matches the unfiltered flight list branch, plus two filter values.
                    // Those two values are not part of the required-parameter check.
                    val defAirlineId = uri.getQueryParameter("DefAirlineId")
                    val defStopNoId = uri.getQueryParameter("DefStopNo")
                    val journeyType = uri.getQueryParameter("JourneyType")
                    val serviceClass = uri.getQueryParameter("ServiceClass")
                    val segmentLocCode = uri.getQueryParameter("SegmentLocCode")
                    val segmentLocType = uri.getQueryParameter("SegmentLocType")
                    val segmentStartDate = uri.getQueryParameter("SegmentStartDate")
                    val directFlightMark = uri.getBooleanQueryParameter("DirectFlightMark", false)
                    val paxNosAdt = uri.getQueryParameter("AdtCnt")
                    val paxNosChd = uri.getQueryParameter("ChdCnt")
                    val paxNosInf = uri.getQueryParameter("InfantCnt")
                    if (
                        journeyType != null &&
                        serviceClass != null &&
                        segmentLocCode != null &&
                        segmentLocType != null &&
                        segmentStartDate != null &&
                        paxNosAdt != null &&
                        paxNosChd != null &&
                        paxNosInf != null
                    ) {
                        val departLocInfo = segmentLocCode.split(",")
                        val arriveLocInfo = segmentLocType.split(",")
                        val departureDate = segmentStartDate.split(",")
                        val listSize = departLocInfo.size
                        val flightSearchLocationItemList = mutableListOf<MpSearchLocation>()
                        // Leg building follows the same dot and index rules as the unfiltered
                        // branch, including the same failure on malformed entries.
                        for (index in 0 until listSize) {
                            //出發地代碼
                            val departLocCode = departLocInfo[index].split(".")[0]
                            //目的地代碼
                            val arriveLocCode = arriveLocInfo[index].split(".")[0]
                            //出發地名稱
                            val departLocName = departLocInfo[index].split(".")[1]
                            //目的地名稱
                            val arriveLocName = arriveLocInfo[index].split(".")[1]
                            // As in the unfiltered branch, a missing date entry yields an empty
                            // start date rather than aborting.
                            val dateStr = try {
                                departureDate[index].replace("_", "/")
                            } catch (e: Exception) {
                                ""
                            }
                            flightSearchLocationItemList.add(
                                MpSearchLocation(
                                    arrivalLocationCode = arriveLocCode,
                                    arrivalLocationType = arriveLocName,
                                    departureLocationCode = departLocCode,
                                    departureLocationType = departLocName,
                                    startDate = dateStr
                                )
                            )
                        }
                        val mpSearchRequest = MpSearchRequest(
                            journeyType = when (journeyType) {
                                "OneWay" -> "單程"
                                "Round" -> "來回"
                                "DiffTrip" -> "雙程"
                                else -> ""
                            },
                            locationList = flightSearchLocationItemList,
                            paxNos = PaxNos(
                                adtCount = paxNosAdt.toInt(),
                                chdCount = paxNosChd.toInt(),
                                infCount = paxNosInf.toInt(),
                            ),
                            serviceClass = serviceClass
                        )
                        // DefStopNo and DefAirlineId go into filterCondition as two
                        // comma-separated key=value pairs. If either is absent, string templating
                        // inserts the text null in its place.
                        startActivity(
                            MpFlightListActivity.getIntent(
                                context = this,
                                searchRequest = mpSearchRequest,
                                isDirectFlight = directFlightMark,
                                locationText = "",
                                filterCondition = "mpFlightStopCountLinkValueName=$defStopNoId,mpAirlineLinkValueName=$defAirlineId"
                            )
                        )
                    }
                } else if (uriPath.contains(getString(R.string.my_order_list_uri))) {
                    // This screen, like the member, ticket home, hotel home and flight home
                    // screens below, takes no values from the link.
                    startActivity(MemberOrderActivity.getIntent(this))
                } else if (uriPath.contains(getString(R.string.member_pax_list_uri))) {
                    startActivity(MemberPaxActivity.getIntent(this))
                } else if (uriPath.contains(getString(R.string.member_modify_data_uri))) {
                    startActivity(MemberModifyDataActivity.getIntent(this))
                } else if (uriPath.contains(getString(R.string.member_modify_password_uri))) {
                    startActivity(ModifyPasswordActivity.getIntent(this))
                } else if (uriPath.contains(getString(R.string.member_trace_list_uri))) {
                    // The trace list opens with a fixed label passed as its second argument.
                    startActivity(ProductTraceActivity.getIntent(this, "全部"))
                } else if (uriPath.contains(getString(R.string.ticket_home_uri))) {
                    startActivity(TicketHomeActivity.getIntent(this))
                } else if (uriPath.contains(getString(R.string.ticket_store_uri))) {
                    // TicketSeq is optional in the link, but without it no screen is started.
                    val ticketSeq = uri.getQueryParameter("TicketSeq")
                    ticketSeq?.let { startActivity(TicketStoreActivity.getIntent(this, it)) }
                } else if (uriPath.contains(getString(R.string.hotel_home_uri))) {
                    startActivity(HotelHomeActivity.getIntent(this))
                } else if (uriPath.contains(getString(R.string.mp_home_uri))) {
                    startActivity(MpHomeActivity.getIntent(this))
                }
            }
        } catch (e: Exception) {

        }
        // finish() runs on every path, including unmatched links, missing parameters and swallowed
        // exceptions, so this activity closes after each routing attempt.
        super.onNewIntent(intent)
        finish()
    }
}
