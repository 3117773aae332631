/*
 * Looks up id and layout resource ids by name in the app's package, and getIdentifier returns 0
 * when no name matches.
 */
package utils

import android.content.Context

object ResUtils {
    fun getIdRes(context: Context?, name: String) = context!!.resources.getIdentifier(name, "id", context.packageName)

    fun getLayoutRes(context: Context?, name: String) = context!!.resources.getIdentifier(name, "layout", context.packageName)
}
