package cc.block.one.data

/**
 * Numeric fields are nullable, so a missing value stays distinct from zero; the boolean flags read
 * false when unset.
 */
class QuotesExchangeAllDataBean {
    var Currencies: List<String>? = null
    /**
     * The type is nullable, yet the default is an empty string rather than null.
     */
    var _id: String? = "" //交易所id：binance
    var coinNum: Int = 0 //交易币种数
    var country: QuotesExchangeAllDataCountry? = null //国家地区名 参照国家地区详情
    var display_volume: Double? = null //交易量 美元显示 579833343857
    var expected_volume: Double? = null //预期交易量 529739633050
    var fees: Double? = null //手续费 0.001
    var inflow_1d: Double? = null //24小时入金 10000
    var isC2C: Boolean = false //是否调整到c2c链接 C2C交易 false在交易所了解更多
    var isDecentralized: Boolean = false //是否去中心交易所 false
    var isFiat: Boolean = false //是否法币交易 false
    var isFutures: Boolean = false //是否期货交易 true
    var isLeverage: Boolean = false//是否合约交易 true
    var isSpot: Boolean = false//是否指定点交易 true
    var level: Int? = null //等级
    var link: String? = null //注册链接
    var mineable: Boolean = false //是否可开矿 true
    var name: String? = null //名称 Binance
    var outflow_1d: Double? = null //24小时出金 10000
    var pairNum: Double? = null //交易币对
    var updatedAt: String? = null //更新日期时间
    var volume_BTC: Double? = null//比特币24小时交易量 3042999130
    var volume_USD: Double? = null//美元24小时交易量 3042999130
    var zhName: String? = null //中文名 币安

    /**
     * Unlike the other text fields, these two are never null and default to empty.
     */
    var display_name: String = "" //交易所名称 币安
    var imgUrl: String = "" //交易所图片

}
