package tw.com.valrovio.api.response.member

/**
 * The coupon's "can be combined" note is the same Title/Content pair the tour coupons carry, so
 * member responses use that one class under this name.
 */
typealias PromoRepeat = tw.com.valrovio.api.response.tour_group.PromoRepeat
