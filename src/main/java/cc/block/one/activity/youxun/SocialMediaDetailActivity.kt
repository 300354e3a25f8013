/*
 * Shows the title passed in the intent and hosts one SocialMediaFragment in the frame layout,
 * handing it the intent's "detail" bundle as its arguments; the back icon closes the screen.
 */
package cc.block.one.activity.youxun

import android.os.Bundle
import android.view.View

import cc.block.one.R
import cc.block.one.activity.BaseActivity
import cc.block.one.fragment.youxun.SocialMediaFragment

import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.app_activity_socialmediadetail.*

class SocialMediaDetailActivity : BaseActivity() {
    var title = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_socialmediadetail)
        ImmersionBar.setTitleBarMarginTop(this, rlTitleBar)
        analyseIntent()
        initView()
    }

    private fun analyseIntent() {
        title = intent.getStringExtra("title")
    }

    private fun initView() {
        tv_title.text = title
        val socialMediaFragment = SocialMediaFragment()
        // If the intent has no "detail" bundle this is null, and the fragment then gets no
        // arguments.
        val bundle = intent.getBundleExtra("detail")
        socialMediaFragment.arguments = bundle
        // When the activity is recreated, the fragment manager restores the earlier fragment, so
        // this check stops a second copy being added; the newly built fragment is then not used.
        if (supportFragmentManager.findFragmentById(R.id.framelayout) == null) {
            supportFragmentManager.beginTransaction().add(R.id.framelayout, socialMediaFragment).commit()
        }
        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
    }
}
