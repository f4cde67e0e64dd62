/*
 * Holds the login form state and runs the phone login: toLogin validates the username and
 * password, marks the request as in progress and calls GlobalContextManager.instance.auth, then
 * writes the outcome into login, which LoginActivity observes.
 */
package com.rendatra.kunpeng.buz.login

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendatra.kunpeng.rpc.auth.dto.UserName
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.orhanobut.logger.Logger

import io.reactivex.functions.Consumer

class LoginViewModel : ViewModel() {
    var login = MutableLiveData<Boolean>()
    var logining = MutableLiveData<Boolean>()
    var username = MutableLiveData<String>()
    var password = MutableLiveData<String>()


    fun toLogin(view: View) {

        if (!TextUtils.isEmpty(username.value) && !TextUtils.isEmpty(password.value)) {
            // Null or empty fields, and accounts under 11 characters, return silently without
            // touching any LiveData; for example 0123456789 (10 characters) is ignored, while
            // 01234567890 proceeds.
            if (username.value!!.length < 11) {
                return
            }
            if (password.value!!.isEmpty()) {
                return
            }

            // Both callbacks reset logining to false, so it is true only while the request is
            // pending; a failure also logs its message through Logger.w.
            logining.value = true
            GlobalContextManager.instance.auth(UserName(UserName.LoginType.PHONE, username.value!!), password.value!!).subscribe(Consumer {
                login.value = true
                logining.value = false
            }, Consumer {
                login.value = false
                logining.value = false
                Logger.w("LoginViewModel [GlobalContextManager.instance.auth] error: " + it.message)
            })
        }
    }

}
