package cc.block.one.data

//搜索模块 分类
class SearchTickerOptionCategory {
    //分类名称
    var display_name = ""

    //分类id
    var id = ""
}
