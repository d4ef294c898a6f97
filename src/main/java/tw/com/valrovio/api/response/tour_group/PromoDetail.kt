/*
 * Gson target that groups normal and app promotion details, without Parcelable support.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class PromoDetail(
    @SerializedName("Normal_Promo") val normalPromo: NormalPromo,
    @SerializedName("App_Promo") val appPromo: AppPromo
)
