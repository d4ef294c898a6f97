package tw.com.valrovio.api.response

/**
 * One entry of the "AllowTime" list of a shared order. Nothing reads its fields yet; the list is
 * kept so the reply parses as the server sends it.
 */
class AllowTimeItem
