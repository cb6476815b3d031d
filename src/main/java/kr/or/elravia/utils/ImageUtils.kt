/*
 * Loads an image from a URL into an ImageView with Glide.
 */
package kr.or.elravia.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtils {
    // url 이미지를 imageView에 표시 (로딩/실패 시 placeholder)
    fun displayImageFromUrl(context: Context, url: String, imageView: ImageView, placeholder: Drawable?) {
        // The same placeholder is shown while loading and when the load fails.
        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }
}
