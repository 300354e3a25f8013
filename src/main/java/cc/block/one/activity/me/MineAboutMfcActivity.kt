/*
 * Shows an about screen where two rows each open WebActivity with a fixed url extra and
 * withoutTheme set to true, and the back icon closes the screen.
 */
package cc.block.one.activity.me

import android.content.Intent
import android.os.Bundle

import cc.block.one.R
import cc.block.one.activity.BaseActivity
import cc.block.one.activity.WebActivity

import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.app_activity_aboutmfc.*

class MineAboutMfcActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_aboutmfc)
        ImmersionBar.setTitleBarMarginTop(this, findViewById(R.id.rlTop))
        tvTitle.text="关于应用"
        rlUsr.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            // Both row handlers build the same intent and differ only in this url extra.
            intent.putExtra("url", "https://m.app.example/user-agreement?")
            intent.putExtra("withoutTheme", true)
            this.startActivity(intent)
        }
        rlConceal.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://m.app.example/privacy?")
            intent.putExtra("withoutTheme", true)
            this.startActivity(intent)
        }
        ivBack.setOnClickListener {
            finish()
        }
    }
}
