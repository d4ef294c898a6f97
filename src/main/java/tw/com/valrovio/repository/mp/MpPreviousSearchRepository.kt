/*
 * Saves and restores the user's last flight search for one-way, round-trip and multi-city modes as
 * delimited strings in PreferenceManager, with one slot per mode. Saving builds a dash-joined
 * header of passenger counts and cabin, followed by one or more tilde-joined segments. Reading
 * splits the header off with a limit, so dashes in the payload survive, then splits the segments
 * and maps their fields by position. Parsers accept both the nine-field segment with location
 * names and an older seven-field layout, choosing between them by field count. Each getter returns
 * null when its slot is empty or the header has fewer than six parts.
 */
package tw.com.valrovio.repository.mp

import javax.inject.Inject
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.ServiceClass
import tw.com.valrovio.repository.interfac1.mp.IMpPreviousSearchRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.mp.home.MpHomeSearchValidator
import tw.com.valrovio.ui.mp.home.search.MpHomeSearchPassenger

class MpPreviousSearchRepository @Inject constructor(

) : IMpPreviousSearchRepository {

    companion object {
        /**
         * Header fields before the segment payload: adult, child, infant, className, classValue.
         */
        private const val HEADER_FIELD_COUNT = 5
        /**
         * A named segment has nine fields, so eight tildes; a legacy segment has seven fields, so
         * six. These values group multi payloads and, plus one or two, serve as field-count
         * thresholds.
         */
        private const val SEGMENT_SEPARATOR_COUNT_WITH_NAME = 8
        private const val SEGMENT_SEPARATOR_COUNT_LEGACY = 6
        private const val HEADER_SEPARATOR = "-"
        private const val FIELD_SEPARATOR = "~"
        private const val FIELD_SEPARATOR_CHAR = '~'
        /**
         * Multi payloads are split on this when it is present; saveMulti itself joins segments
         * with HEADER_SEPARATOR, so its output goes through tilde-count grouping instead.
         */
        private const val MULTI_SEGMENT_SEPARATOR = "|"
    }

    override fun getOneWay(): MpPreviousSearchData? {
        val saved = PreferenceManager.getMpPreviousSearchForOneWay()
        if (saved.isEmpty()) return null
        val parsed = parseHeaderPayload(saved) ?: return null
        val legs = listOf(parseOneWaySegment(parsed.segmentPayload.split(FIELD_SEPARATOR)))
        return MpPreviousSearchData(
            segmentsList = legs,
            passengerNo = parsed.passenger,
            cabin = parsed.cabin,
        )
    }

    override fun getRound(): MpPreviousSearchData? {
        val saved = PreferenceManager.getMpPreviousSearchForRound()
        if (saved.isEmpty()) return null
        val parsed = parseHeaderPayload(saved) ?: return null
        val legs = listOf(parseRoundSegment(parsed.segmentPayload.split(FIELD_SEPARATOR)))
        return MpPreviousSearchData(
            segmentsList = legs,
            passengerNo = parsed.passenger,
            cabin = parsed.cabin,
        )
    }

    override fun getMulti(): MpPreviousSearchData? {
        val saved = PreferenceManager.getMpPreviousSearchForMulti()
        if (saved.isEmpty()) return null
        val parsed = parseHeaderPayload(saved) ?: return null
        // Each multi segment is split and parsed on its own; an empty payload yields an empty
        // segment list rather than null.
        val legs = splitMultiSegments(parsed.segmentPayload).map { segmentPayload ->
            parseMultiSegment(segmentPayload.split(FIELD_SEPARATOR))
        }
        return MpPreviousSearchData(
            segmentsList = legs,
            passengerNo = parsed.passenger,
            cabin = parsed.cabin,
        )
    }

    override fun saveOneWayOrRound(
        departure: Location,
        destination: Location,
        startDate: String,
        endDate: String,
        passenger: MpHomeSearchPassenger,
        cabin: ServiceClass,
    ) {
        val headerString = buildHeader(passenger, cabin)
        // Full-width parentheses are rewritten to ASCII, e.g. "05/01（Thu）" becomes "05/01 (Thu)".
        val cleanStartDate = startDate.replace("（", " (").replace("）", ")")
        val cleanEndDate = endDate.replace("（", " (").replace("）", ")")
        var content = "$headerString$HEADER_SEPARATOR${
            buildSegmentString(
                departure = departure,
                destination = destination,
                startDate = cleanStartDate
            )
        }"
        // An empty end date selects the one-way slot. Otherwise the end date is appended as a
        // tenth tilde field and the round slot is written, so one call writes only one slot.
        if (cleanEndDate.isEmpty()) {
            PreferenceManager.saveMpPreviousSearchForOneWay(content)
        } else {
            content += "$FIELD_SEPARATOR$cleanEndDate"
            PreferenceManager.saveMpPreviousSearchForRound(content)
        }
    }

    override fun saveMulti(
        segments: List<MpHomeSearchValidator.MultiSegmentResult>,
        passenger: MpHomeSearchPassenger,
        cabin: ServiceClass,
    ) {
        val headerString = buildHeader(passenger, cabin)
        // Segments are joined with a dash, the same character as the header separator. Reading
        // recovers the boundaries through parseHeaderPayload's split limit and
        // splitLegacySegments' tilde counting.
        val segmentString = segments.joinToString(HEADER_SEPARATOR) { segment ->
            buildSegmentString(
                departure = segment.departure,
                destination = segment.destination,
                startDate = segment.startDate.replace("（", " (").replace("）", ")")
            )
        }
        val content =
            "$headerString$HEADER_SEPARATOR$segmentString"
        PreferenceManager.saveMpPreviousSearchForMulti(content)
    }

    /**
     * For adult 2, child 1, infant 0 this gives "2-1-0-<className>-<classValue>".
     */
    private fun buildHeader(
        passenger: MpHomeSearchPassenger,
        cabin: ServiceClass,
    ): String = listOf(
        passenger.adult.toString(),
        passenger.child.toString(),
        passenger.infant.toString(),
        cabin.className,
        cabin.classValue,
    ).joinToString(HEADER_SEPARATOR)

    /**
     * The field order is mirrored by the parsers' indices: departure value, code, type and name at
     * 0–3, start date at 4, destination at 5–8.
     */
    private fun buildSegmentString(
        departure: Location,
        destination: Location,
        startDate: String,
    ): String = mutableListOf(
        departure.locationValue,
        departure.locationCode,
        departure.locationType,
        departure.locationName,
        startDate,
        destination.locationValue,
        destination.locationCode,
        destination.locationType,
        destination.locationName,
    ).joinToString(FIELD_SEPARATOR)

    private fun parseHeaderPayload(value: String): HeaderPayload? {
        // The limit of six keeps every dash after the fifth inside parts[5], so joined multi
        // segments reach the segment parser intact. toInt throws NumberFormatException if a count
        // is not numeric.
        val parts = value.split(HEADER_SEPARATOR, limit = HEADER_FIELD_COUNT + 1)
        if (parts.size < HEADER_FIELD_COUNT + 1) return null
        return HeaderPayload(
            passenger = MpPreviousSearchPassengerData(
                adult = parts[0].toInt(),
                child = parts[1].toInt(),
                infant = parts[2].toInt(),
            ),
            cabin = ServiceClass(
                className = parts[3],
                classValue = parts[4],
            ),
            segmentPayload = parts[5],
        )
    }

    /**
     * Tries pipe separators first, then named groups of eight tildes, then legacy groups of six;
     * if neither grouping fits exactly, the whole payload becomes one segment.
     */
    private fun splitMultiSegments(payload: String): List<String> {
        if (payload.contains(MULTI_SEGMENT_SEPARATOR)) {
            return payload.split(MULTI_SEGMENT_SEPARATOR)
        }
        splitLegacySegments(payload, SEGMENT_SEPARATOR_COUNT_WITH_NAME)?.let { return it }
        splitLegacySegments(payload, SEGMENT_SEPARATOR_COUNT_LEGACY)?.let { return it }
        return if (payload.isEmpty()) emptyList() else listOf(payload)
    }

    private fun splitLegacySegments(
        payload: String,
        expectedSeparatorCount: Int,
    ): List<String>? {
        val parts = payload.split(HEADER_SEPARATOR)
        val result = mutableListOf<String>()
        val builder = StringBuilder()
        var separatorCount = 0

        // Dash-split pieces are glued back together, with the dash reinserted, until their tilde
        // count reaches the expected number. This restores dashes that sat inside a field. With 8
        // expected, "a~b~c~d~x" has 4 tildes; adding "-y~e~f~g~h" reaches 8, and the joined text
        // is emitted as one segment.
        parts.forEach { part ->
            if (builder.isNotEmpty()) {
                builder.append(HEADER_SEPARATOR)
            }
            builder.append(part)
            separatorCount += part.count { it == FIELD_SEPARATOR_CHAR }

            when {
                separatorCount == expectedSeparatorCount -> {
                    result += builder.toString()
                    builder.clear()
                    separatorCount = 0
                }

                // Overshooting means the payload cannot form whole segments of this size, so null
                // lets the caller try the next layout.
                separatorCount > expectedSeparatorCount -> {
                    return null
                }
            }
        }

        // Leftover text with too few tildes also rejects the grouping. An empty payload leaves the
        // builder empty and returns an empty list.
        return if (builder.isEmpty()) result else null
    }

    private fun parseOneWaySegment(data: List<String>): MpPreviousSearchSegment {
        // Nine or more fields means a named segment; fewer falls back to the seven-field layout.
        return if (data.size >= SEGMENT_SEPARATOR_COUNT_WITH_NAME + 1) {
            parseOneWaySegmentWithName(data)
        } else {
            parseOneWaySegmentLegacy(data)
        }
    }

    private fun parseRoundSegment(data: List<String>): MpPreviousSearchSegment {
        // A round payload carries the end date as an extra field, so the named threshold is ten.
        return if (data.size >= SEGMENT_SEPARATOR_COUNT_WITH_NAME + 2) {
            parseRoundSegmentWithName(data)
        } else {
            parseRoundSegmentLegacy(data)
        }
    }

    private fun parseMultiSegment(data: List<String>): MpPreviousSearchSegment {
        return if (data.size >= SEGMENT_SEPARATOR_COUNT_WITH_NAME + 1) {
            parseMultiSegmentWithName(data)
        } else {
            parseMultiSegmentLegacy(data)
        }
    }

    private fun parseOneWaySegmentWithName(data: List<String>): MpPreviousSearchSegment {
        // getOrElse returns an empty string for a missing index, so a truncated segment yields
        // blank fields instead of throwing.
        return MpPreviousSearchSegment(
            departure = Location(
                locationValue = data.getOrElse(0) { "" },
                locationCode = data.getOrElse(1) { "" },
                locationType = data.getOrElse(2) { "" },
                locationName = data.getOrElse(3) { "" },
            ),
            destination = Location(
                locationValue = data.getOrElse(5) { "" },
                locationCode = data.getOrElse(6) { "" },
                locationType = data.getOrElse(7) { "" },
                locationName = data.getOrElse(8) { "" },
            ),
            startDate = data.getOrElse(4) { "" },
            endDate = "",
        )
    }

    // Legacy entries have no location name; the code is reused as the name.
    private fun parseOneWaySegmentLegacy(data: List<String>): MpPreviousSearchSegment {
        // Legacy indices: departure at 0–2, start date at 3, destination at 4–6.
        return MpPreviousSearchSegment(
            departure = Location(
                locationValue = data.getOrElse(0) { "" },
                locationCode = data.getOrElse(1) { "" },
                locationType = data.getOrElse(2) { "" },
                locationName = data.getOrElse(1) { "" },
            ),
            destination = Location(
                locationValue = data.getOrElse(4) { "" },
                locationCode = data.getOrElse(5) { "" },
                locationType = data.getOrElse(6) { "" },
                locationName = data.getOrElse(5) { "" },
            ),
            startDate = data.getOrElse(3) { "" },
            endDate = "",
        )
    }

    private fun parseRoundSegmentWithName(data: List<String>): MpPreviousSearchSegment {
        return parseOneWaySegmentWithName(data).copy(
            endDate = data.getOrElse(9) { "" },
        )
    }

    private fun parseRoundSegmentLegacy(data: List<String>): MpPreviousSearchSegment {
        // The legacy round layout puts the end date at index 7, right after the seven one-way
        // fields.
        return parseOneWaySegmentLegacy(data).copy(
            endDate = data.getOrElse(7) { "" },
        )
    }

    private fun parseMultiSegmentWithName(data: List<String>): MpPreviousSearchSegment {
        return parseOneWaySegmentWithName(data)
    }

    private fun parseMultiSegmentLegacy(data: List<String>): MpPreviousSearchSegment {
        return parseOneWaySegmentLegacy(data)
    }

    /**
     * Holds the intermediate result of parseHeaderPayload; segmentPayload is everything after the
     * fifth dash, still unsplit.
     */
    private data class HeaderPayload(
        val passenger: MpPreviousSearchPassengerData,
        val cabin: ServiceClass,
        val segmentPayload: String,
    )
}
