/*
 * Shows a five-column grid of entries, each made of an image resource, a label and a click
 * listener. Callers fill the three lists through chained addItem calls, and initView hands these
 * same list objects to HomePageColumnAdapter. Index i of imgList, contentList and
 * clickListenerList together form one entry, so the lists must stay the same length.
 */
package cc.block.one.fragment.homepage

import android.os.Bundle
import android.support.constraint.Group
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import cc.block.one.R
import cc.block.one.adapter.homepage.HomePageColumnAdapter
import kotlinx.android.synthetic.main.app_fragment_homepage_column.*

class HomePageColumnFragment : Fragment() {

    internal lateinit var groups: List<Group>
    internal lateinit var textViewList: List<TextView>
    internal lateinit var imageViewList: List<ImageView>
    internal var groupFive: Group? = null
    internal var imgList: MutableList<Int> = ArrayList()
    internal var contentList: MutableList<String> = ArrayList()
    internal var clickListenerList: MutableList<View.OnClickListener> = ArrayList()


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.app_fragment_homepage_column, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Five spans per row: six entries give one full row of five and a second row holding one.
        recyclerView.layoutManager = GridLayoutManager(context, 5)
        val adapter = HomePageColumnAdapter(context)
        adapter.imgList = imgList
        adapter.clickListenerList = clickListenerList
        adapter.contentList = contentList
        recyclerView.adapter = adapter
    }

    // Returns this for chaining, e.g. addItem(a, "x", l1).addItem(b, "y", l2) puts "x" at position
    // 0 and "y" at position 1.
    fun addItem(imgId: Int, content: String, clickListener: View.OnClickListener): HomePageColumnFragment {
        imgList.add(imgId)
        contentList.add(content)
        clickListenerList.add(clickListener)
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases ButterKnife bindings for this fragment once its view is gone.
        ButterKnife.unbind(this)
    }

}
