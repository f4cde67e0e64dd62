/*
 * Shows the phone-number login screen: it binds the LoginViewModel and an EventListener to the
 * layout, styles the toolbar title and limits the account field to digits. The screen reacts only
 * to the ViewModel's login LiveData: true shows a success snackbar, opens MainActivity and closes
 * this screen, while false shows an error snackbar. The init steps in onCreate read the binding
 * and the ViewModel, so they must run after both are assigned.
 */
package com.rendatra.kunpeng.buz.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.MainActivity
import com.rendatra.kunpeng.databinding.ActivityLoginBinding
import com.google.android.material.snackbar.Snackbar

import io.reactivex.disposables.Disposable

class LoginActivity : BaseActivity() {

    lateinit var mEventListener: EventListener
    lateinit var mLoginVM: LoginViewModel
    lateinit var mActivityLoginBinding: ActivityLoginBinding
    val SELECT_STORE_REQUEST_CODE: Int = 1
    lateinit var sendCaptchaDisposable: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // ViewModelProviders scopes the ViewModel to this activity, so the same instance, with its
        // entered text and last result, survives rotation.
        mLoginVM = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        mEventListener = EventListener()

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        mActivityLoginBinding.lifecycleOwner = this
        mActivityLoginBinding.loginVM = mLoginVM
        mActivityLoginBinding.eventListener = mEventListener


        initToolbar()
        initView()
        initObsever()
        initData()
    }

    private fun initToolbar() {
        val toolbar = mActivityLoginBinding.iToolbar.toolbar;
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(getString(R.string.app_phone_login))
        //把空格撑满全屏幕
        for (i in 0..toolbar.childCount) {
            val item = toolbar.getChildAt(i);

            if (item is TextView) {
                item.textSize = 15f
                item.gravity = Gravity.CENTER
                val params = item.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                return
            }
        }
    }


    private fun initView() {
        val metAccount = mActivityLoginBinding.metAccount
        // A numeric keyboard matches LoginViewModel.toLogin, which ignores accounts shorter than
        // 11 characters.
        metAccount.inputType = InputType.TYPE_CLASS_NUMBER
    }

    private fun initObsever() {
        // LiveData delivers to this observer only while the activity is started, and a value
        // already set, for example before a rotation, is delivered again to the new observer.
        mLoginVM.login.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) {
                    Snackbar.make(mActivityLoginBinding.container, "登录成功", Snackbar.LENGTH_SHORT).show();
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    // Finishing removes the login screen from the back stack, so Back from
                    // MainActivity does not return here.
                    finish()
                } else {
                    Snackbar.make(mActivityLoginBinding.container, "用户名或者密码错误", Snackbar.LENGTH_SHORT).show();
                }
            }
        })
    }

    private fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        cancelInterval()
    }

    private fun cancelInterval() {}


    inner class EventListener


}
