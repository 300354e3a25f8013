package cc.block.one.fragment

import android.support.v4.app.Fragment
import android.view.View

// Support 28 has no Fragment.requireView()
internal fun Fragment.requireView(): View = view!!
