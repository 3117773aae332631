/*
 * Converts dp to whole pixels using the system display density, truncating fractions.
 */
package com.zm.common.util

import android.content.res.Resources

object ScreenUtils {
    fun dpToPx(dp: Float) = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
