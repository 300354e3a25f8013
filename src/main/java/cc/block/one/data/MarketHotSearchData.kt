/*
 * Data class for a paged hot-search result; all five constructor fields must be supplied.
 */
package cc.block.one.data

data class MarketHotSearchData(
    var length: Int,
    var page: Int,
    var pageCount: Int,
    var result: List<MarketHotSearchDataResult>,
    var size: Int
)
