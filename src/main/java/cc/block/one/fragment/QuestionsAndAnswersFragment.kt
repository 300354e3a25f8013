/*
 * Hosts a two-tab pager of question-and-answer lists plus an ask button, and keeps those lists up
 * to date. initView builds both child fragments and wires the ask button. A tap either opens the
 * ask screen for a result or, when the login check fails, records a pending ask that onResume
 * completes once the user is logged in. A result of 1 for request 1, or any answer or ask event
 * from EventBus, calls refresh, which forwards to every child that implements
 * ViewRefreshInterface.
 */
package cc.block.one.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.MessageEvent.ToAnswerMessageEvent
import cc.block.one.MessageEvent.ToAskMessageEvent
import cc.block.one.R
import cc.block.one.activity.questions_and_answers.ToAskQuestionActivity
import cc.block.one.adapter.viewpager.BlockccFragmentStatePagerAdapter
import cc.block.one.blockcc_interface.ViewRefreshInterface
import cc.block.one.data.UserLoginData
import cc.block.one.fragment.questions_and_answers.QuestionsAndAnswersListFragment

import kotlinx.android.synthetic.main.app_fragment_questionsandanswers.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuestionsAndAnswersFragment : Fragment(), ViewRefreshInterface {
    /**
     * Pending-action marker: it equals toAskCode only while an ask is waiting on login, and
     * otherwise stays 0.
     */
    var loginCheckCode = 0
    var toAskCode = 1
    /**
     * Kept as a field so that onResume can launch the same intent the click built.
     */
    var jumpIntent = Intent()

    override fun refresh() {
        val mAdaper = viewPager.adapter as BlockccFragmentStatePagerAdapter
        // Children that do not implement ViewRefreshInterface are skipped.
        for (fragment in mAdaper.getFragments()) {
            when (fragment) {
                is ViewRefreshInterface -> fragment.refresh()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.app_fragment_questionsandanswers, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView, so events reach refresh, which reads viewPager,
        // only while the view exists.
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Continue the pending "ask" once the user has come back logged in
        if (loginCheckCode == toAskCode) {
            // Cleared before the login check, so the pending ask is tried once even if the user is
            // still logged out.
            loginCheckCode = 0
            val userLoginData = UserLoginData.getInstance()
            val check = userLoginData.isLogin()
            if (check == true) {
                startActivityForResult(jumpIntent, 1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        val mTabTitle = ArrayList<String>()
        val mFragments = ArrayList<Fragment>()

        // Titles follow the same order as the fragments added below, with the first title on the
        // first tab.
        mTabTitle.add("最新")
        mTabTitle.add("答题有奖")

        val latestFragment = QuestionsAndAnswersListFragment()
        val latestBundle = Bundle()
        latestBundle.putString("sortType", "last_answer_time,DE2SC")
        latestBundle.putString("answer", "")
        latestBundle.putBoolean("showBanner", true)
        latestFragment.arguments = latestBundle
        mFragments.add(latestFragment)

        val prizeFragment = QuestionsAndAnswersListFragment()
        val prizeBundle = Bundle()
        prizeBundle.putString("sortType", "")
        prizeBundle.putString("answer", "false")
        prizeBundle.putBoolean("showAnswer", false)
        prizeFragment.arguments = prizeBundle
        mFragments.add(prizeFragment)

        // childFragmentManager nests the list fragments under this fragment rather than under the
        // activity.
        val mAdapter = BlockccFragmentStatePagerAdapter(childFragmentManager, mFragments, mTabTitle)
        viewPager.adapter = mAdapter
        xTabLayout.setupWithViewPager(viewPager)

        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                jumpIntent = Intent(context, ToAskQuestionActivity::class.java)
                // When this returns false, nothing is launched here; the marker makes onResume
                // open the ask screen later.
                if (UserLoginData.loginCheck(context)) {
                    startActivityForResult(jumpIntent, 1)
                } else {
                    loginCheckCode = toAskCode
                }
            }
        }

        tvAdd.setOnClickListener(onClickListener)
        ivAdd.setOnClickListener(onClickListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches both launches of jumpIntent, and only result code 1 from that
        // screen triggers a reload.
        if (requestCode == 1 && resultCode == 1) {
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun someOneAnswer(messageEvent: ToAnswerMessageEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun someOneAsk(messageEvent: ToAskMessageEvent) {
        refresh()
    }
}
