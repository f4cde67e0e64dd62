/*
 * Holds the change-password form's fields as LiveData. On changePwd it checks them and sends the
 * request through GlobalContextManager, reporting back through isLoading, errorMsg and result.
 */
package com.rendatra.kunpeng.buz.user

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendatra.kunpeng.rpc.auth.dto.ChangePasswordRequest
import com.rendatra.kunpeng.rpc.auth.dto.ChangePasswordResult
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.orhanobut.logger.Logger

class UserViewModel : ViewModel() {
	var oldPassword = MutableLiveData<String>()
	var newPassword = MutableLiveData<String>()
	var repeatPassword = MutableLiveData<String>()
	var isLoading = MutableLiveData<Boolean>()
	var errorMsg = MutableLiveData<String?>()
	var result = MutableLiveData<ChangePasswordResult>()

	fun changePwd(view: View) {
		// If any field is empty, the method stops here and sets no message.
		if (TextUtils.isEmpty(oldPassword.value) || TextUtils.isEmpty(newPassword.value) || TextUtils.isEmpty(repeatPassword.value)) {
			return
		}
		// Only the new and repeated passwords are compared with each other.
		if (newPassword.value!! != repeatPassword.value!!) {
			errorMsg.value = "新老密码不一致"
			return
		}

		val request = ChangePasswordRequest()
		request.oldPassword = oldPassword.value
		request.newPassword = newPassword.value
		// userId is null when the profile subject holds no value.
		request.userId = GlobalContextManager.getInstance().globalMyProfileSubject.value?.id

		isLoading.value = true
		GlobalContextManager
			.getInstance()
			.changePassword(request)
			.subscribe({ r: ChangePasswordResult ->
				isLoading.value = false
				result.value = r
			}) { e: Throwable? ->
				isLoading.value = false
				// A failed call is turned into a failed result, so the same result observer shows
				// it.
				val r = ChangePasswordResult()
				r.result = false
				r.message = "网络异常"
				result.value = r
				Logger.w("UserViewModel [GlobalContextManager.instance.changePassword] error: " + e?.message)
			}
	}
}
