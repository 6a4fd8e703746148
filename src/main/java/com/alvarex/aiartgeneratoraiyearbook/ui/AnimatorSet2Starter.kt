/*
 * Runnable that starts animatorSet2 only while the activity's isAnimating flag is still set.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

class AnimatorSet2Starter(private val mainActivity: MainActivity) : Runnable {
    override fun run() {
        if (mainActivity.isAnimating) mainActivity.animatorSet2?.start()
    }
}
