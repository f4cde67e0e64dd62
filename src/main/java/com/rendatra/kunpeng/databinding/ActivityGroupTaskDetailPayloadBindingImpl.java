/*
 * Binds the group task detail payload layout: it fills six view slots, delegates the toolbar to
 * its own included binding, and sends clicks on the text view at slot 1 to the event listener's
 * toContactHelper. Dirty bits: 0x1 means the toolbar changed, 0x2 means the event listener
 * changed, 0x4 means a full rebind. setEventListener sets 0x2 and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock, sets or clears the click
 * handler, and last runs the toolbar's pending bindings.
 */
package com.rendatra.kunpeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendatra.kunpeng.R;

public class ActivityGroupTaskDetailPayloadBindingImpl extends ActivityGroupTaskDetailPayloadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the clickable text view, 2 is the toolbar include, and 3
        // to 5 are the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits under the view at slot 0, and its binding is stored at slot 2.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_task_name, 3);
        sViewsWithIds.put(R.id.tv_task_detail, 4);
        sViewsWithIds.put(R.id.rcv_task_detail, 5);
    }
    /**
     * The text view at slot 1 has no id. It carries the click binding.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Created on first use and reused on later rebinds, so setting a new listener does not
     * allocate a new click adapter.
     */
    private OnClickListenerImpl mEventListenerToContactHelperAndroidViewViewOnClickListener;

    public ActivityGroupTaskDetailPayloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGroupTaskDetailPayloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is the toolbar binding, and onFieldChange watches it.
        super(bindingComponent, root, 1
            , (com.rendatra.kunpeng.databinding.LayoutToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, then also invalidates the toolbar so both levels
                // rebind together.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the toolbar counts as pending for this binding too, so
        // executePendingBindings does not miss it.
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the event listener. Any other id is rejected with false.
        if (2 == variableId) {
            setEventListener((com.rendatra.kunpeng.buz.taskdetail.GroupTaskDetailPayloadActivity.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventListener(@Nullable com.rendatra.kunpeng.buz.taskdetail.GroupTaskDetailPayloadActivity.EventListener EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under id 2 so any property observers of this binding are notified.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so the toolbar's LiveData bindings also follow it.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the toolbar, at local field 0, is observed, so every other field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIToolbar((com.rendatra.kunpeng.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIToolbar(com.rendatra.kunpeng.databinding.LayoutToolbarBinding IToolbar, int fieldId) {
        // Field id 0 means the whole toolbar object changed, which sets bit 0x1. Any narrower
        // property change is ignored.
        if (fieldId == 0) {
            synchronized(this) {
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
            mDirtyFlags = 0;
        }
        com.rendatra.kunpeng.buz.taskdetail.GroupTaskDetailPayloadActivity.EventListener eventListener = mEventListener;
        OnClickListenerImpl eventListenerToContactHelperAndroidViewViewOnClickListener = null;
        // 0x6 is 0x2 | 0x4, meaning the listener changed or a full rebind. For example, flags of
        // 0x1 (only the toolbar changed) skip this block.
        if ((dirtyFlags & 0x6L) != 0) {
                if (eventListener != null) {
                    // Reuses the cached adapter and points it at the current listener. This runs
                    // only for a non-null listener, so the adapter never holds null here.
                    eventListenerToContactHelperAndroidViewViewOnClickListener = (((mEventListenerToContactHelperAndroidViewViewOnClickListener == null) ? (mEventListenerToContactHelperAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventListenerToContactHelperAndroidViewViewOnClickListener).setValue(eventListener));
                }
        }
        // With a null listener the local is still null, so setOnClickListener(null) removes click
        // handling.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(eventListenerToContactHelperAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's own pending bindings after this binding's updates.
        executeBindingsOn(iToolbar);
    }
    /**
     * Adapts the event listener to View.OnClickListener by forwarding each click to
     * toContactHelper with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rendatra.kunpeng.buz.taskdetail.GroupTaskDetailPayloadActivity.EventListener value;
        public OnClickListenerImpl setValue(com.rendatra.kunpeng.buz.taskdetail.GroupTaskDetailPayloadActivity.EventListener value) {
            this.value = value;
            // Returns null for a null value, so a caller that assigns the result installs no
            // handler instead of one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The adapter is only installed after setValue was given a non-null listener.
            value.toContactHelper(arg0);
        }
    }
    /**
     * Starts with every bit set, so the first executeBindings treats everything as changed.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
