/*
 * At construction, mapBindings collects the inflated daily-task layout into an eleven-slot array.
 * The private constructor passes the slots to the superclass in the order its fields expect and
 * keeps slot 0 as the LinearLayout root. Dirty state is one long guarded by the object's lock.
 * invalidateAll sets bit 1 and invalidates the toolbar, a change reported by the toolbar sets bit
 * 0, and executeBindings clears both and re-runs the toolbar. Pending bindings are reported while
 * any bit is set or the toolbar has its own.
 */
package com.rendatra.kunpeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendatra.kunpeng.R;

/**
 * Binding for the daily-task screen. It has no variables; it maps the calendar views by id and
 * drives the toolbar.
 */
public class ActivityDailyTaskBindingImpl extends ActivityDailyTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the toolbar include, 2 to 10 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The toolbar include is declared under the root, index 0, and lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot. For example, mcv_calendar goes to 6, which the
        // constructor later passes on as the MonthCalendarView.
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.weekbar, 3);
        sViewsWithIds.put(R.id.sl_schedule, 4);
        sViewsWithIds.put(R.id.rl_month_calendar, 5);
        sViewsWithIds.put(R.id.mcv_calendar, 6);
        sViewsWithIds.put(R.id.wcv_calendar, 7);
        sViewsWithIds.put(R.id.rl_schedule_list, 8);
        sViewsWithIds.put(R.id.v_black_line, 9);
        sViewsWithIds.put(R.id.rv_schedule_list, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDailyTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must match the slots above; an index of 11 or more would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDailyTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is not the slot order: slot 6 comes second, ahead of 5 and 8. Each
        // index must stay paired with its cast, or a view would be cast to the wrong type.
        super(bindingComponent, root, 1
            , (com.rendatra.kunpeng.databinding.LayoutToolbarBinding) bindings[1]
            , (com.rendatra.kunpeng.support.widget.calendar.month.MonthCalendarView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.rendatra.kunpeng.support.widget.calendar.schedule.ScheduleRecyclerView) bindings[10]
            , (com.rendatra.kunpeng.support.widget.calendar.schedule.ScheduleLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (com.rendatra.kunpeng.support.widget.calendar.week.WeekCalendarView) bindings[7]
            , (com.rendatra.kunpeng.support.widget.calendar.WeekBarView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag to clear.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the flag mapping, the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind reaches its views.
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since its bindings run from this
        // executeBindings.
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both bindings observe with one lifecycle.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0, the toolbar, is handled; other ids return false.
                return onChangeIToolbar((com.rendatra.kunpeng.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIToolbar(com.rendatra.kunpeng.databinding.LayoutToolbarBinding IToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0, the toolbar bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock, so a change marked after this point needs a new
            // pass and is not lost.
            mDirtyFlags = 0;
        }
        // Only the toolbar is re-run, because this binding has no expressions of its own.
        executeBindingsOn(iToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
