/*
 * Loads a URL into the ImageView with Glide, showing the placeholder and error drawables, and
 * resizes it to size by size.
 */
package configs

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide

fun ImageView.load(url: String?, placeholder: Drawable?, error: Drawable?, size: Int) {
    Glide.with(this).load(url).placeholder(placeholder).error(error).override(size).into(this)
}
