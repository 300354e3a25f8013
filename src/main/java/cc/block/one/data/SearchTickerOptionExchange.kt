package cc.block.one.data

//搜索基础模块 交易所
class SearchTickerOptionExchange {
    //交易所id
    var _id = ""
    //交易所名称
    var display_name = ""
}
