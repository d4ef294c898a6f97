/*
 * Binds one flight leg into a RecyclerView row: times, departure and arrival places with
 * terminals, airline, duration, luggage, stopover, code-share, and flight code, cabin and model.
 * Optional pieces are joined with a separator only when both sides are non-empty, and their views
 * are hidden when the result is empty. The isTop and isLast flags switch the timeline's dots and
 * dotted connectors so that consecutive rows draw one continuous route, with transfer details
 * shown between legs. Each toggled view gets its visibility set on every call, so a recycled row
 * keeps no state from an earlier bind.
 */
package tw.com.valrovio.ui.mp.booking.flight

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.api.response.mp.FlightDetail
import tw.com.valrovio.databinding.ItemMpBookingFlightDetailContentBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show

class MpBookingFlightDetailContentHolder(
    private val v: ItemMpBookingFlightDetailContentBinding
) : RecyclerView.ViewHolder(v.root) {

    fun setFlightDetail(
        flightDetail: FlightDetail,
        context: Context,
        isTop: Boolean,
        isLast: Boolean
    ) {
        // Both date labels are always made visible, even when the date string is empty.
        showDepartureDate(flightDetail.departureDate)
        showDestinationDate(flightDetail.destinationDate)
        v.departureTime.text = flightDetail.departureTime
        // Builds a markup string for setHtml: the location is bold and dark, followed by two
        // spaces and the terminal in small grey text.
        val departureHtml = "<font size='3' color='#333333'><b>${flightDetail.departureLocation}</b></font>" +
                "  <small><font color='#6e6e6e'>${flightDetail.departureTerminal}</font></small>"
        v.departureText.setHtml(departureHtml)
        v.destinationTime.text = flightDetail.destinationTime
        val destinationHtml = "<font size='3' color='#333333'><b>${flightDetail.destinationLocation}</b></font>" +
                "  <small><font color='#6e6e6e'>${flightDetail.destinationTerminal}</font></small>"
        v.destinationText.setHtml(destinationHtml)

        v.airline.text = flightDetail.airLine
        v.duration.text = flightDetail.flightDuration

        // Both the luggage icon and the message are hidden together when there is no luggage text.
        if (flightDetail.luggageMsg.isEmpty()) {
            v.luggageImageView.gone()
            v.luggageMsg.gone()
        } else {
            v.luggageImageView.show()
            v.luggageMsg.show()
            v.luggageMsg.text = flightDetail.luggageMsg
        }

        // Adds a space only when both parts exist. For example, note "A" and message "B" give "A
        // B", while an empty note gives just "B".
        val stopNoteAndMsg = (flightDetail.stopOverNote + if (flightDetail.stopOverNote.isNotEmpty() && flightDetail.stopOverMsg.isNotEmpty()) " " else "") +
                flightDetail.stopOverMsg

        if (stopNoteAndMsg.isEmpty()) {
            v.stopNote.gone()
        } else {
            v.stopNote.show()
            v.stopNote.text = stopNoteAndMsg
        }

        v.codeSharingAirLine.text = flightDetail.codeSharingAirLine
        v.transferFlightMsg.text = flightDetail.transferFlightMsg
        v.transferFlightTime.text = flightDetail.transferFlightTime

        // The code-share label is hidden when its text is empty.
        if (flightDetail.codeSharingAirLine == "") {
            v.codeSharingAirLine.gone()
        } else {
            v.codeSharingAirLine.show()
            v.codeSharingAirLine.text = flightDetail.codeSharingAirLine
        }

        // Example: code "XX123" with cabin "Y" gives "XX123 Y". Adding model "M1" gives "XX123 Y |
        // M1". With an empty code and cabin, only "M1" remains and no bar is added.
        val flightCodeAndCabinText = flightDetail.flightCode +
                (if (flightDetail.flightCode.isNotEmpty() && flightDetail.cabin.isNotEmpty()) " " else "") +
                flightDetail.cabin
        val flightModelText = flightDetail.flightModel

        val flightCodeAndModel = flightCodeAndCabinText +
                (if (flightCodeAndCabinText.isNotEmpty() && flightModelText.isNotEmpty()) " | " else "") +
                        flightDetail.flightModel

        if (flightCodeAndModel == "") {
            v.flightCodeAndModel.gone()
        } else {
            v.flightCodeAndModel.show()
            v.flightCodeAndModel.text = flightCodeAndModel
        }

        // The airline logo is loaded through Glide tied to the given context, with
        // DiskCacheStrategy.ALL caching both the source image and the resized result.
        Glide.with(context).load(flightDetail.airLinePic).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(v.airlineImg)

        // The first leg starts with a filled dot and no connector above it. Later legs show a
        // hollow dot and an upper connector that continues the line from the row above.
        if(isTop){
            v.topDottedLine.gone()
            v.departurePointWithFull.show()
            v.departurePointWithHollow.gone()
        } else {
            v.topDottedLine.show()
            v.departurePointWithFull.gone()
            v.departurePointWithHollow.show()
        }

        // The last leg ends with a filled dot, shows no transfer block and keeps the extra bottom
        // margin. Earlier legs show the transfer message and time and connect downward to the next
        // leg.
        if(isLast){
            v.bottomDottedLine.gone()
            v.transferFlightDetailLayout.gone()
            v.transferDottedLine.gone()
            v.destinationPointWithFull.show()
            v.destinationPointWithHollow.gone()
            v.bottomMarginView.show()
        } else {
            v.bottomDottedLine.show()
            v.transferFlightDetailLayout.show()
            v.transferDottedLine.show()
            v.destinationPointWithFull.gone()
            v.destinationPointWithHollow.show()
            v.bottomMarginView.gone()
        }
    }

    private fun showDestinationDate(destinationDate: String) {
        v.destinationDiffDate.text = destinationDate
        v.destinationDiffDate.show()
    }

    private fun showDepartureDate(departureDate: String) {
        v.departureDiffDate.text = departureDate
        v.departureDiffDate.show()
    }
}
