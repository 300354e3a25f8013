package cc.block.one.data

//搜索模块 基础数据
data class SearchTickerOptionData(
        val baseSymbols: List<String>?,
        val categories: List<SearchTickerOptionCategory>?,
        val exchanges: List<SearchTickerOptionExchange>?
)
