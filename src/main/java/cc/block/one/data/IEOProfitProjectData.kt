/*
 * Project record with price, market and time figures; numeric figures are nullable, while text
 * fields default to empty and times to 0.
 */
package cc.block.one.data

class IEOProfitProjectData {

    /**
     * ATH, ROI, coinPrice and issuePrice are read-only and start as null, so only reflection-based
     * parsing can give them values.
     */
    val ATH: Double? = null

    val ROI: Double? = null

    var id: String = ""

    var coinHigh: Double? = null

    var coinId: String = ""

    var coinMarketCap: Double? = null

    val coinPrice: Double? = null

    var coinVolume: Double? = null

    var imgUrl: String = ""

    val issuePrice: Double? = null

    var name: String = ""

    var real_sell_price: Double? = null

    var symbol: String = ""

    var zhName: String = ""

    var start_time: Long = 0
    var end_time: Long = 0
}
