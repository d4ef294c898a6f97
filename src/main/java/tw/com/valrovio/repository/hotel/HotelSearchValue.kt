package tw.com.valrovio.repository.hotel

// 飯店搜尋值
data class HotelSearchValue(
    val searchName: String = "",
    val searchValue: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val roomCount: Int = 0,
    val adultCount : Int = 0,
    val childCount : Int = 0,
    val childAgeList :List<Int> = listOf<Int>()
)
