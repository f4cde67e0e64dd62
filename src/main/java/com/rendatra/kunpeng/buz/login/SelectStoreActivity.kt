/*
 * Lets the user pick a store from a list and returns the choice to the caller. onCreate inflates
 * the binding, then initView creates a StoreListAdapter with an empty array and this activity as
 * its click listener, and initData fills it with three fixed store names. A tap arrives in
 * onClickItem, which puts the name in the result and finishes.
 */
package com.rendatra.kunpeng.buz.login

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.databinding.ActivitySelectStoreBinding

class SelectStoreActivity : BaseActivity(), StoreListAdapter.OnClickItemListener {

    companion object {
        /**
         * Result code 2 differs from RESULT_OK and RESULT_CANCELED, so the caller must compare
         * against this constant to detect a selection.
         */
        val SELECT_STORE_RESULT_CODE: Int = 2
        fun newIntent(loginActivity: LoginActivity): Intent {
            return Intent(loginActivity, SelectStoreActivity::class.java);
        }
    }

    lateinit var mActivitySelectStoreBinding: ActivitySelectStoreBinding;
    lateinit var mStoreListAdapter: StoreListAdapter;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActivitySelectStoreBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_store)

        initToolbar()
        initView()
        initData()
    }

    private fun initToolbar() {
        val toolbar = mActivitySelectStoreBinding.iToolbar.toolbar;
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(getString(R.string.app_select_store))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initView() {
        // initView must run before initData, which writes to this lateinit adapter.
        mStoreListAdapter = StoreListAdapter(arrayOf(), this@SelectStoreActivity);
        val rcvStoreList = mActivitySelectStoreBinding.rcvStoreList
        rcvStoreList.layoutManager = LinearLayoutManager(this);
        rcvStoreList.adapter = mStoreListAdapter;
    }

    private fun initData() {
        mStoreListAdapter.setDataAndNotifySetDataChange(arrayOf("上海环球中心店", "北京国贸店", "深圳世界之窗店"))
    }

    override fun onClickItem(storeName: String) {
        val intent = Intent();
        // The caller reads the chosen name from the storeName extra.
        intent.putExtra("storeName", storeName)
        setResult(SELECT_STORE_RESULT_CODE, intent)

        finish()
    }


}
