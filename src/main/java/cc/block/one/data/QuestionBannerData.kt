/*
 * Paged banner list in which every constructor field except list defaults to 0.
 */
package cc.block.one.data

class QuestionBannerData(val length:Int=0,val list:List<QuestionBannerDataBean>,val page:Int=0,val pageCount:Int=0,val size:Int=0)
