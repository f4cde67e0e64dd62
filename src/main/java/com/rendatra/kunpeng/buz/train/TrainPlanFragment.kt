/*
 * Shows the user's training plans under a styled toolbar and opens a plan's detail screen when one
 * is tapped. onCreateView creates the binding and view model, then sets up the toolbar, an
 * initially empty adapter, the observer and the data, in that order, so the adapter exists before
 * the observer can feed it. Plans reach the list only through the view model's LiveData, which the
 * observer hands to the adapter. Separately, fetchPlans asks the shared TrainPlanManager to fetch,
 * at start and again on every resume.
 */
package com.rendatra.kunpeng.buz.train

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.schedule.VerticalTaskAdapter
import com.rendatra.kunpeng.databinding.FragmentTrainPlanBinding
import com.rendatra.kunpeng.rpc.train.dto.ClassCourse
import com.rendatra.kunpeng.support.train.TrainPlanManager
import java.util.Collections

/**
 * A simple [Fragment] subclass.
 */
class TrainPlanFragment : Fragment(), VerticalTaskAdapter.OnClickItemListener {

    lateinit var mFragmentTrainPlanBinding: FragmentTrainPlanBinding
    private lateinit var mTrainPlanViewModel: TrainPlanViewModel
    lateinit var taskAdapter: VerticalTaskAdapter<ClassCourse>

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mFragmentTrainPlanBinding = FragmentTrainPlanBinding.inflate(inflater)
        mTrainPlanViewModel = ViewModelProviders.of(this)[TrainPlanViewModel::class.java]

        initToolbar()
        initView()
        initObsever()
        initData()
        return mFragmentTrainPlanBinding.root
    }

    private fun initToolbar() {
        mFragmentTrainPlanBinding.abl.visibility = View.VISIBLE
        val toolbar = mFragmentTrainPlanBinding.toolbar
        // The cast throws if the host activity is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.title = "我的培训计划"

        // Style the first TextView child of the toolbar (the title) and stop
        val toolbarChildCount = toolbar.childCount
        (0..toolbarChildCount).forEach { i ->
            val child = toolbar.getChildAt(i)
            if (child is TextView) {
                val textView = child
                textView.setTextSize(15f)
                textView.setTextColor(resources.getColor(R.color.colorPrimary))
                textView.letterSpacing = 0.2f
                textView.gravity = Gravity.CENTER
                textView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Because forEach is inline, this return exits initToolbar itself, not just the
                // lambda.
                return
            }
        }
    }

    private fun initView() {
        // An empty starting list lets the RecyclerView have its adapter before any plans arrive.
        val emptyPlans: List<ClassCourse> = Collections.emptyList()
        taskAdapter = VerticalTaskAdapter(emptyPlans, this)
        mFragmentTrainPlanBinding.rcvPlan.layoutManager = LinearLayoutManager(activity)
        mFragmentTrainPlanBinding.rcvPlan.adapter = taskAdapter
    }

    private fun initData() {
        // Requests the list once per view creation; since onResume also calls fetchPlans, a first
        // start calls the manager's fetch twice.
        mTrainPlanViewModel.list()
        fetchPlans()
    }

    private fun initObsever() {
        // Each emitted list replaces the adapter's data wholesale.
        mTrainPlanViewModel.plans.observe(viewLifecycleOwner, Observer { plans ->
            taskAdapter.setDataAndNotifyDataSetChange(plans)
        })
    }

    override fun onResume() {
        super.onResume()
        fetchPlans()
    }

    override fun onClickItem(data: Any) {
        // The tapped item is cast to ClassCourse, so any other type throws ClassCastException.
        startActivity(TrainPlanDetailActivity.newIntent(requireActivity(), data as ClassCourse))
    }

    private fun fetchPlans() {
        TrainPlanManager.instance.fetch()
    }
}
