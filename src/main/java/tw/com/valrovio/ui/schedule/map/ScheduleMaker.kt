/*
 * Pairs a Google Maps marker with the schedule it stands for.
 */
package tw.com.valrovio.ui.schedule.map

import com.google.android.gms.maps.model.Marker
import tw.com.valrovio.api.response.Schedule

/**
 * Data-class equality and hashing compare both the marker and the schedule.
 */
data class ScheduleMaker(
        val maker: Marker,
        val schedule: Schedule
)
