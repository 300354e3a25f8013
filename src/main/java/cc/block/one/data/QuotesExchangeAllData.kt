package cc.block.one.data

class QuotesExchangeAllData {
    var length = 0//总条数
    /**
     * The list is null until assigned, so callers must check it separately from an empty page.
     */
    var list: List<QuotesExchangeAllDataBean>? =
        null  //集合详细信息
    var page = 0 //页数
    var pageCount = 0 //总页数
    var size = 0 //每页数量

}
