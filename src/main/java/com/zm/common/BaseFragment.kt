/*
 * Gives fragments a hook that runs once, on their first resume, and a Router that opens a path
 * string as an ACTION_VIEW intent started from the fragment.
 */
package com.zm.common

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    val router = Router(this)
    private var firstVisible = true

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the check, so later resumes, such as returning from another
        // screen, skip the hook.
        if (firstVisible) onFragmentFirstVisible()
        firstVisible = false
    }

    open fun onFragmentFirstVisible() {}
}

class Router(private val fragment: Fragment) {
    fun push(path: String) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(path)))
}
