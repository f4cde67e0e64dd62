/*
 * Exposes a fixed string as read-only LiveData, and keeps the mutable source private to this
 * class.
 */
package com.rendatra.kunpeng.buz.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MessageViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is message Fragment"
    }
    val text: LiveData<String> = _text
}
