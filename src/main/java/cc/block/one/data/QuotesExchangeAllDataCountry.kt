/*
 * Holds an exchange's country code and names; each may be null.
 */
package cc.block.one.data

class QuotesExchangeAllDataCountry {
    var country_code: String? = null//country_code
    var en_name: String? = null //英文名
    var name: String? = null //名字

}
