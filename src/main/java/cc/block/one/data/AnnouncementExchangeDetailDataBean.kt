/*
 * Mutable announcement record whose fields default to 0, an empty string or an empty list, so none
 * of them start as null.
 */
package cc.block.one.data

class AnnouncementExchangeDetailDataBean {
    var datetime: Long = 0
    var _id = ""
    var _index = ""
    var display_name = ""
    var exchange_img = ""
    var exchanges: List<String> = ArrayList()
    var from = ""
    var home_url = ""
    var title = ""
}
