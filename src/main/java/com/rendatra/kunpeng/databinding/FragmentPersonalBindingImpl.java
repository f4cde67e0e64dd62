/*
 * Concrete binding for the personal screen that turns one event listener into three click
 * handlers. Binding slots 1 to 3 hold clickable texts found by tag; slots 4 to 6 hold id-mapped
 * views handed to the parent class. setEventListener stores the listener, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the mask
 * under the lock. When either bit is set, it attaches three cached adapters, each forwarding a
 * click to one listener method.
 */
package com.rendatra.kunpeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendatra.kunpeng.R;

public class FragmentPersonalBindingImpl extends FragmentPersonalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots. Slot 0 is the root and slots 1 to 3 are the tag-bound
        // texts, so these id-only views take 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_version, 6);
    }
    /**
     * These texts have no id of their own and are found by binding tag. They receive the
     * changePwd, privatePolicy and logout handlers respectively.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Each adapter is created on first use and kept across rebinds, so a new listener only changes
     * the target it forwards to.
     */
    private OnClickListenerImpl mEventListenerChangePwdAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventListenerLogoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventListenerPrivatePolicyAndroidViewViewOnClickListener;

    public FragmentPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, three tagged texts and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the binding marker tag once mapBindings has used it to locate the view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding, so a later bind call on the same view can find it.
        setRootTag(root);
        // Forces a first pass even if setEventListener is never called; in that case all three
        // texts get a null click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. executeBindings tests 0x3, so this pass rewires
                // the handlers just as a listener change does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the eventListener id that notifyPropertyChanged also sends. Any other id returns
        // false. A value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setEventListener((com.rendatra.kunpeng.buz.personal.PersonalFragment.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventListener(@Nullable com.rendatra.kunpeng.buz.personal.PersonalFragment.EventListener EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // OR keeps a pending invalidate bit: a mask of 0x2 becomes 0x3, and executeBindings
            // still sees a non-zero value under 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Only schedules executeBindings, so the texts keep their old handlers until that pass
        // runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter call made during the rest of
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three adapters point at the same listener even if the
        // field changes mid-pass.
        com.rendatra.kunpeng.buz.personal.PersonalFragment.EventListener eventListener = mEventListener;
        OnClickListenerImpl eventListenerChangePwdAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventListenerLogoutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 eventListenerPrivatePolicyAndroidViewViewOnClickListener = null;
        // Reached for 0x1 (listener set) or 0x2 (invalidateAll). With a null listener, the three
        // locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (eventListener != null) {
                    // Reuses the cached adapter or creates it. setValue returns the adapter itself
                    // because the listener is non-null here.
                    eventListenerChangePwdAndroidViewViewOnClickListener = (((mEventListenerChangePwdAndroidViewViewOnClickListener == null) ? (mEventListenerChangePwdAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventListenerChangePwdAndroidViewViewOnClickListener).setValue(eventListener));
                    eventListenerLogoutAndroidViewViewOnClickListener = (((mEventListenerLogoutAndroidViewViewOnClickListener == null) ? (mEventListenerLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventListenerLogoutAndroidViewViewOnClickListener).setValue(eventListener));
                    eventListenerPrivatePolicyAndroidViewViewOnClickListener = (((mEventListenerPrivatePolicyAndroidViewViewOnClickListener == null) ? (mEventListenerPrivatePolicyAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventListenerPrivatePolicyAndroidViewViewOnClickListener).setValue(eventListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null adapter clears the text's click handler, so clicks stop reaching any listener
            // after the listener is set to null.
            this.mboundView1.setOnClickListener(eventListenerChangePwdAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(eventListenerPrivatePolicyAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(eventListenerLogoutAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to changePwd on the stored listener. setValue must have stored a listener
     * before the adapter is attached.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rendatra.kunpeng.buz.personal.PersonalFragment.EventListener value;
        public OnClickListenerImpl setValue(com.rendatra.kunpeng.buz.personal.PersonalFragment.EventListener value) {
            this.value = value;
            // Returns null for a null listener, so the caller attaches no adapter; the field is
            // overwritten in both cases.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.changePwd(arg0);
        }
    }
    /**
     * Same shape as the first adapter, but forwards to logout; it is attached to the third text.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rendatra.kunpeng.buz.personal.PersonalFragment.EventListener value;
        public OnClickListenerImpl1 setValue(com.rendatra.kunpeng.buz.personal.PersonalFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.logout(arg0);
        }
    }
    /**
     * Forwards to privatePolicy; it is attached to the second text.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rendatra.kunpeng.buz.personal.PersonalFragment.EventListener value;
        public OnClickListenerImpl2 setValue(com.rendatra.kunpeng.buz.personal.PersonalFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.privatePolicy(arg0);
        }
    }
    /**
     * Every bit is set, so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows the mask to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
