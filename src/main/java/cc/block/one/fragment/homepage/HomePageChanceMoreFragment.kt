/*
 * Shows a single "more" entry: tapping tvMore starts HomePageChanceActicity with no extras.
 */
package cc.block.one.fragment.homepage

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.activity.homepage.HomePageChanceActicity
import kotlinx.android.synthetic.main.app_fragment_homepagechance_more.*

class HomePageChanceMoreFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.app_fragment_homepagechance_more, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // Set here because the synthetic tvMore lookup needs the inflated view.
        tvMore.setOnClickListener {
            val intent = Intent(context, HomePageChanceActicity::class.java)
            startActivity(intent)
        }
    }
}
