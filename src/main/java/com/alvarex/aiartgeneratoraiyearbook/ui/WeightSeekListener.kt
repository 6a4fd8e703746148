/*
 * Copies the strength seek bar's progress into the weightValue label only for changes the user
 * makes, so progress set from code leaves the label as it was.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.widget.SeekBar
import com.alvarex.aiartgeneratoraiyearbook.databinding.ActivityMainBinding

class WeightSeekListener(private val binding: ActivityMainBinding) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seek: SeekBar?, prog: Int, user: Boolean) {
        if (user) binding.weightValue.text = prog.toString()
    }

    override fun onStartTrackingTouch(seek: SeekBar?) {
    }

    override fun onStopTrackingTouch(seek: SeekBar?) {
    }
}
