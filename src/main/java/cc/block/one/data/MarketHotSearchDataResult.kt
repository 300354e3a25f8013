/*
 * Mutable hot-search entry in which only change1d is nullable, while price defaults to 0.0.
 */
package cc.block.one.data

class MarketHotSearchDataResult {
    var fire=0
    var change1d:Double?=null
    var id=""
    var imgUrl=""
    var name:String=""
    var price:Double=0.00
    var score=0
    var symbol=""
    var zhName=""
}
