package kr.or.norrinex.utils

import android.view.View

object AnimationUtil {
    /**
     * 애니메이션 MS를 받아 fade-in 시킴
     */
    fun fadeInView(view: View, ms: Long) {
        view.animate()
                .alpha(1f)
                .setDuration(ms)
                .setListener(null)
    }

    /**
     * 애니메이션 MS를 받아 fade-out 시킴
     */
    fun fadeOutView(view: View, ms: Long) {
        view.animate()
                .alpha(0f)
                .setDuration(ms)
                .setListener(null)
    }
}
