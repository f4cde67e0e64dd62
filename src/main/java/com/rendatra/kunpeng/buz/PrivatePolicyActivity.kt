/*
 * Inflates the policy layout with data binding and makes the included toolbar the action bar. The
 * toolbar is titled with app_private_policy and shows an Up arrow, which BaseActivity turns into a
 * back press.
 */
package com.rendatra.kunpeng.buz

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.databinding.ActivityPrivatePolicyBinding

/**
 * Shows the privacy policy text.
 */
class PrivatePolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityPrivatePolicyBinding = DataBindingUtil.setContentView(this, R.layout.activity_private_policy)
        setSupportActionBar(binding.iToolbar.toolbar)
        supportActionBar?.title = getString(R.string.app_private_policy)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
