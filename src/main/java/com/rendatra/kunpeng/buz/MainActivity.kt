/*
 * Inflates the main layout with data binding, adds one tab per string in main_tabs, and swaps
 * fragments in fl_content as tabs are picked. The selection listener is attached before any tab is
 * added. TabLayout selects the first tab added to an empty layout and reports that selection, so
 * the first fragment appears without extra code.
 */
package com.rendatra.kunpeng.buz

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.message.MessageFragment
import com.rendatra.kunpeng.buz.personal.PersonalFragment
import com.rendatra.kunpeng.buz.scancode.ScannerActivity
import com.rendatra.kunpeng.buz.schedule.ScheduleListFragment
import com.rendatra.kunpeng.buz.train.TrainPlanFragment
import com.rendatra.kunpeng.databinding.ActivityMainBinding

/**
 * The main screen: tabs for schedule, training plans, messages and the personal page, each
 * fragment made on its first selection and kept; "扫一扫" opens the scanner.
 */
class MainActivity : BaseActivity() {

    lateinit var mActivityMainBinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val tabLayout = mActivityMainBinding.tabLayout
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only a new selection switches fragments; reselecting the visible tab does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        resources.getStringArray(R.array.main_tabs).forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
        mActivityMainBinding.tvScan.setOnClickListener {
            startActivity(Intent(this, ScannerActivity::class.java))
        }
    }

    private fun showTab(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Every fragment the manager holds is hidden first, so after commit only the chosen one is
        // visible.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        // The tag ties a position to its fragment. For example, position 2 gives "tab2", so a
        // later visit to that tab finds the same MessageFragment and reuses it.
        val tag = "tab$position"
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.fl_content, newFragment(position), tag)
        } else {
            transaction.show(fragment)
        }
        // commit() schedules the transaction; it does not run it immediately.
        transaction.commit()
    }

    /**
     * Positions 0 to 2 each have their own fragment. Any other position, including a fifth tab if
     * main_tabs had one, gets a PersonalFragment.
     */
    private fun newFragment(position: Int): Fragment = when (position) {
        0 -> ScheduleListFragment()
        1 -> TrainPlanFragment()
        2 -> MessageFragment()
        else -> PersonalFragment()
    }
}
