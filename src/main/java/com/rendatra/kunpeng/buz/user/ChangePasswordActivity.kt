/*
 * Shows the change-password form by binding a UserViewModel and an empty EventListener into the
 * layout, setting up the toolbar, and reacting to the view model's errorMsg and result LiveData.
 * Errors and failure messages appear on the repeat-password field. Each result also hides the
 * keyboard and shows a Snackbar.
 */
package com.rendatra.kunpeng.buz.user

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.databinding.ActivityChangePasswordBinding
import com.rendatra.kunpeng.support.tools.Utils
import com.google.android.material.snackbar.Snackbar

class ChangePasswordActivity  : BaseActivity() {
	lateinit var mActivityChangePasswordBinding: ActivityChangePasswordBinding
	lateinit var mEventListener: EventListener
	lateinit var mUserVM: UserViewModel


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mEventListener = EventListener()
		mUserVM = UserViewModel()
		mActivityChangePasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
		// Needed so that LiveData bound in the layout updates the views under this activity's
		// lifecycle.
		mActivityChangePasswordBinding.lifecycleOwner = this
		mActivityChangePasswordBinding.userVM = mUserVM
		mActivityChangePasswordBinding.eventListener = mEventListener

		initToolbar()
		initView()
		// Must follow the binding setup, since the observers write into views of the binding.
		initObsever()
		initData()
	}

	private fun initToolbar() {
		val toolbar = mActivityChangePasswordBinding.iToolbar.toolbar
		setSupportActionBar(toolbar)
		val actionBar = supportActionBar
		actionBar?.let {
			it.title = getString(R.string.app_change_pwd)
			it.setDisplayHomeAsUpEnabled(true)
			it.setDisplayShowHomeEnabled(true)
		}
	}

	private fun initView() {

	}

	private fun initObsever() {

		mUserVM.errorMsg.observe(this) { s ->
			mActivityChangePasswordBinding.metRepeatPassword.error = s
		}
		mUserVM.result.observe(this) { result ->
			Utils.hideSoftKeyboard(this@ChangePasswordActivity)
			if (result.result!!) {
				// On success, any error left on the repeat field from an earlier attempt is
				// cleared.
				mActivityChangePasswordBinding.metRepeatPassword.error = ""
				Snackbar.make(mActivityChangePasswordBinding.container, "修改密码成功", Snackbar.LENGTH_SHORT).show()

			} else {
				mActivityChangePasswordBinding.metRepeatPassword.error = result.message
				Snackbar.make(mActivityChangePasswordBinding.container, "修改密码失败", Snackbar.LENGTH_SHORT).show()
			}
		}
	}

	private fun initData() {

	}

	/**
	 * Bound into the layout as eventListener, though it has no members.
	 */
	open inner class EventListener {


	}
}
