/*
 * Screen that shows the privacy policy by loading the URL from the privacy_link string resource
 * into a WebView, with a back control that acts like the system back action.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui;

import android.os.Bundle;
import android.view.View;

import com.alvarex.aiartgeneratoraiyearbook.R;
import com.alvarex.aiartgeneratoraiyearbook.databinding.ActivityPrivacyPolicyBinding;

public class Privacy_policy extends BaseActivity {
    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs on every onCreate, so the page reloads after a configuration change.
        binding.wvPrivacyPolicy.loadUrl(getString(R.string.privacy_link));

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }


}
