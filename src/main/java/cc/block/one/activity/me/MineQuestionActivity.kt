/*
 * Shows a screen with two swipeable tabs, backed by MineAnswerFragment and MineAskFragment, whose
 * tab strip is linked to the pager and whose back icon closes the activity.
 */
package cc.block.one.activity.me

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView

import cc.block.one.R
import cc.block.one.activity.BaseActivity
import cc.block.one.adapter.viewpager.BlockccFragmentStatePagerAdapter
import cc.block.one.fragment.mime.MineAnswerFragment
import cc.block.one.fragment.mime.MineAskFragment

import com.androidkun.xtablayout.XTabLayout
import com.gyf.immersionbar.ImmersionBar

class MineQuestionActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_minequestion)
        // Offsets the rlTop bar by the status-bar height, so the title bar does not sit under the
        // status bar.
        ImmersionBar.setTitleBarMarginTop(this, findViewById<View>(R.id.rlTop))
        initView()
    }


    private fun initView() {
        val mTitle = ArrayList<String>()
        val mFragments = ArrayList<Fragment>()
        //标题
        mTitle.add("回答")
        // Titles are matched to fragments by index, so these two lists must stay in the same order
        // and length.
        mTitle.add("提问")
        //将fragment装进列表中
        mFragments.add(MineAnswerFragment())
        mFragments.add(MineAskFragment())
        //创建adapter
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = BlockccFragmentStatePagerAdapter(supportFragmentManager, mFragments, mTitle)
        // Links the tabs after the adapter is set, so the tab layout has pages to build its tabs
        // from.
        findViewById<XTabLayout>(R.id.xTabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
    }


}
