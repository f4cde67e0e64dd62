/*
 * Binds the login layout both ways. The view model's username and password LiveData fill the two
 * edit texts, and user edits flow back into them through the two InverseBindingListeners. The
 * logining LiveData sets the login text view's label and enabled state, and its clicks call the
 * view model's toLogin. Changes arrive through setLoginVM or through LiveData observation in
 * onFieldChange, and each one sets a bit from the flag map at the end of the class.
 * executeBindings takes and clears those bits, re-registers observers and updates only the views
 * whose bits are set.
 */
package com.rendatra.kunpeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendatra.kunpeng.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root layout at 0, the account field at 1, the password field at 2, the
        // login text view at 3 and the toolbar include's binding at 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {4}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    /**
     * The login text view at slot 3 has no id. Its label, enabled state and click handler are all
     * bound here.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Created on first use and then pointed at whichever view model is current, so rebinding does
     * not allocate a new adapter.
     */
    private OnClickListenerImpl mLoginVMToLoginAndroidViewViewOnClickListener;
    /**
     * Runs when the user edits the account text. It writes the new text into username, and does
     * nothing if there is no view model or its username LiveData is null. The write then comes
     * back as bit 0x4, and TextViewBindingAdapter.setText leaves the view unchanged when the text
     * is equal, so the round trip does not loop.
     */
    private androidx.databinding.InverseBindingListener metAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(metAccount);
            com.rendatra.kunpeng.buz.login.LoginViewModel mLoginVM = ActivityLoginBindingImpl.this.mLoginVM;
            if (mLoginVM != null && mLoginVM.getUsername() != null) {
                mLoginVM.getUsername().setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same as the account listener, but copies the password field's text into the view model's
     * password LiveData.
     */
    private androidx.databinding.InverseBindingListener metPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(metPassword);
            com.rendatra.kunpeng.buz.login.LoginViewModel mLoginVM = ActivityLoginBindingImpl.this.mLoginVM;
            if (mLoginVM != null && mLoginVM.getPassword() != null) {
                mLoginVM.getPassword().setValue(callbackArg_0);
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 is logining, 1 is password, 2 is username and 3 is the toolbar.
        // These are the bits 0x1 to 0x8.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            , (com.rendatra.kunpeng.databinding.LayoutToolbarBinding) bindings[4]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            );
        this.container.setTag(null);
        this.metAccount.setTag(null);
        this.metPassword.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. The toolbar is invalidated too so both levels
                // rebind.
                mDirtyFlags = 0x40L;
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
        // Pending work in the toolbar also counts as pending here.
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the event listener and id 1 is the view model. Any other id returns
        // false.
        if (2 == variableId) {
            setEventListener((com.rendatra.kunpeng.buz.login.LoginActivity.EventListener) variable);
        }
        else if (1 == variableId) {
            setLoginVM((com.rendatra.kunpeng.buz.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventListener(@Nullable com.rendatra.kunpeng.buz.login.LoginActivity.EventListener EventListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind, so calling it
        // changes no view.
        this.mEventListener = EventListener;
    }
    public void setLoginVM(@Nullable com.rendatra.kunpeng.buz.login.LoginViewModel LoginVM) {
        this.mLoginVM = LoginVM;
        synchronized(this) {
            // 0x20 marks a new view model. executeBindings then re-reads all three LiveData and
            // the click handler.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on. LiveData registered through updateLiveDataRegistration
        // delivers updates only once an owner is set.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handles the four local fields the same way: field id 0 means the value itself changed.
        // For example, a username change (local 2) sets 1L << 2 = 0x4, and a toolbar change (local
        // 3) sets 0x8.
        if (fieldId != 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rendatra.kunpeng.buz.login.LoginViewModel loginVM = mLoginVM;
        // Each value stays null or false when the view model is null, which clears the bound
        // views.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginVMLogining = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginVMPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginVMUsername = null;
        boolean loginingValue = false;
        java.lang.String loginVMPasswordValue = null;
        java.lang.String loginVMUsernameValue = null;
        java.lang.String mboundView3Text = null;
        OnClickListenerImpl loginVMToLoginAndroidViewViewOnClickListener = null;
        // 0x67 covers logining, password, username, loginVM and a full rebind, so any of these
        // re-reads all three LiveData. A toolbar change alone (0x8) skips this block.
        if ((dirtyFlags & 0x67L) != 0) {
            if (loginVM != null) {
                loginVMLogining = loginVM.getLogining();
                loginVMPassword = loginVM.getPassword();
                loginVMUsername = loginVM.getUsername();
                // Reuses the cached adapter and points it at the current view model. setValue
                // returns it only for a non-null model.
                loginVMToLoginAndroidViewViewOnClickListener = (((mLoginVMToLoginAndroidViewViewOnClickListener == null) ? (mLoginVMToLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginVMToLoginAndroidViewViewOnClickListener).setValue(loginVM));
            }
            // Points observer slots 0 to 2 at the current LiveData objects, dropping observers on
            // the old ones. A null value just unregisters that slot.
            updateLiveDataRegistration(0, loginVMLogining);
            updateLiveDataRegistration(1, loginVMPassword);
            updateLiveDataRegistration(2, loginVMUsername);
            if (loginVMLogining != null) {
                // safeUnbox turns a null Boolean into false, so an unset logining counts as not
                // logging in.
                loginingValue = androidx.databinding.ViewDataBinding.safeUnbox(loginVMLogining.getValue());
            }
            if (loginVMPassword != null) {
                loginVMPasswordValue = loginVMPassword.getValue();
            }
            if (loginVMUsername != null) {
                loginVMUsernameValue = loginVMUsername.getValue();
            }
            // Picks app_login_ing while logining is true, and app_login otherwise.
            mboundView3Text = mboundView3.getResources().getString(loginingValue ? R.string.app_login_ing : R.string.app_login);
        }
        // 0x64 covers username, loginVM and a full rebind. A password or logining change leaves
        // the account text alone.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metAccount, loginVMUsernameValue);
        }
        // 0x62 covers password, loginVM and a full rebind.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metPassword, loginVMPasswordValue);
        }
        // Only on a full rebind, so each edit text gets its inverse-binding text watcher once
        // rather than on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.metAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, metAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.metPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, metPasswordandroidTextAttrChanged);
        }
        // 0x61 covers logining, loginVM and a full rebind. The view is disabled while logining is
        // true, which blocks repeated taps.
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView3.setEnabled(!loginingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
        }
        // 0x60 covers loginVM and a full rebind. With no view model the handler is null and clicks
        // are removed.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView3.setOnClickListener(loginVMToLoginAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's pending bindings after this binding's own updates.
        executeBindingsOn(iToolbar);
    }
    /**
     * Adapts the view model to View.OnClickListener by forwarding each click, with the clicked
     * view, to toLogin.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rendatra.kunpeng.buz.login.LoginViewModel value;
        public OnClickListenerImpl setValue(com.rendatra.kunpeng.buz.login.LoginViewModel value) {
            this.value = value;
            // Returns null for a null model so no handler is installed for it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The adapter is only installed after setValue was given a non-null view model.
            value.toLogin(arg0);
        }
    }
    /**
     * Starts with every bit set, so the first executeBindings updates every view and attaches the
     * text watchers.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: loginVM.logining
        0x2L: loginVM.password
        0x4L: loginVM.username
        0x8L: iToolbar
        0x10L: eventListener
        0x20L: loginVM
        0x40L: full rebind
    */
}
