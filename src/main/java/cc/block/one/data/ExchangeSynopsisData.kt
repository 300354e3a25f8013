/*
 * Mutable list-entry record in which itemType picks the entry kind; the one-argument constructor
 * sets it, while the no-argument one leaves it at 0.
 */
package cc.block.one.data

class ExchangeSynopsisData {
    var title = ""
    var content = ""
    var hintTitle = ""
    var hintContent = ""
    var url = ""
    var itemType = 0
    var contentLeftImg = 0
    var imgUrl = ""

    constructor()
    constructor(itemType: Int) {
        this.itemType = itemType
    }
}
