/*
 * Runnable that starts animatorSet only while isAnimating is still true.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

class AnimatorSetStarter(private val mainActivity: MainActivity) : Runnable {
    override fun run() {
        if (mainActivity.isAnimating) mainActivity.animatorSet?.start()
    }
}
