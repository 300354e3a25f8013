/*
 * Declares an empty class with no members or constructor.
 */
package cc.block.one.adapter.coinproject.viewHolder

class IEOProfitExchangeViewHolder
