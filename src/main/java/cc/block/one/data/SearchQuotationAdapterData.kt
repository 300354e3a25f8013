/*
 * Holds a search entry with selection and deletable flags; the secondary constructor copies all
 * five fields from another entry.
 */
package cc.block.one.data

class SearchQuotationAdapterData() {
    var id = ""
    var name = ""
    var group = ""
    var isSelect = false
    var canDelete = false

    /**
     * Fields are copied one by one, so later changes to the copy's isSelect or name leave the
     * source unchanged.
     */
    constructor(data: SearchQuotationAdapterData) : this() {
        group = data.group
        id = data.id
        isSelect = data.isSelect
        canDelete = data.canDelete
        name = data.name
    }
}
