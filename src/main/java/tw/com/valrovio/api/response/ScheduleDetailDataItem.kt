/*
 * Gson maps one schedule detail entry from JSON: its title, key, display type and a list of
 * content items.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Content_List may be absent or null, so callers must null-check contentList before iterating it.
 */
data class ScheduleDetailDataItem(@SerializedName("Item_Title")val title: String,
                                  @SerializedName("Item_Key")val key:String,
                                  @SerializedName("Display_Type")val type: String,
                                  @SerializedName("Content_List")val contentList: List<ContentItem>?)
