/*
 * Paged result with summary averages; every field is nullable and stays null unless parsing
 * supplies a value.
 */
package cc.block.one.data

import com.google.gson.annotations.SerializedName

class IEOProfitExchangeData {
    var length: Int? = null

    var page: Int? = null

    var pageCount: Int? = null

    var size: Int? = null

    var totalRealSellPrice: Double? = null

    @SerializedName("ATHAvg") var athAvg: Double? = null

    @SerializedName("ROIAvg") var roiAvg: Double? = null

    /**
     * Gson fills this from either a "list" key or a "projects" key in the JSON.
     */
    @SerializedName(value = "list", alternate = ["projects"])
    var list: List<IEOProfitProjectData>? = null
}
