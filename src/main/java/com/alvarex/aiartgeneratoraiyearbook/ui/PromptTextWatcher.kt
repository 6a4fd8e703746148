/*
 * Keeps the generate button enabled and selected only while the prompt holds non-blank text; null,
 * empty or all-space input disables it.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.text.Editable
import android.text.TextWatcher
import com.alvarex.aiartgeneratoraiyearbook.databinding.ActivityMainBinding

class PromptTextWatcher(private val binding: ActivityMainBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(input: Editable?) {
        binding.generate.isEnabled = !input.isNullOrBlank()
        // The selected state copies the enabled state, so the button's look follows whether it can
        // be pressed.
        binding.generate.isSelected = binding.generate.isEnabled
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
