/*
 * Maps a requirement block from JSON by its serialized names into a title, a nullable selected
 * requirement and a list of items.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class OrderRequire(@SerializedName("Title") val title: String,
                        @SerializedName("Require") val require: SelectedRequire?,
                        @SerializedName("RequireList") val requireList: List<RequireItem>)
