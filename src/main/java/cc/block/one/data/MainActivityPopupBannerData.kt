/*
 * Immutable banner record whose four constructor parameters all default to empty strings.
 */
package cc.block.one.data

class MainActivityPopupBannerData(val _id:String="",val src:String="",val title:String="",val url:String="")
