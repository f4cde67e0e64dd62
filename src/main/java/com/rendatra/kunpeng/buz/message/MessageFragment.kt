/*
 * Shows the message screen. onCreateView gets the MessageViewModel scoped to this fragment,
 * inflates the layout binding and returns its root.
 */
package com.rendatra.kunpeng.buz.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.rendatra.kunpeng.databinding.FragmentMessageBinding

class MessageFragment : Fragment() {

    private lateinit var mMessageViewModel: MessageViewModel

    lateinit var mFragmentMessageBinding: FragmentMessageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping to this fragment keeps the model across configuration changes until the fragment
        // is finished.
        mMessageViewModel = ViewModelProviders.of(this).get(MessageViewModel::class.java)
        mFragmentMessageBinding = FragmentMessageBinding.inflate(inflater)
        return mFragmentMessageBinding.root
    }
}
