/*
 * Keeps the change-password screen and a UserViewModel in sync in both directions. Text typed into
 * the three edit fields is pushed back into the view model's MutableLiveData through inverse
 * listeners. LiveData changes reach onFieldChange, which sets bits in mDirtyFlags, and
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * The button's text, enabled state, background, text colour and click handler are derived from
 * isLoading and from whether all three password strings are non-empty. The included toolbar
 * binding is invalidated, checked for pending work, given the lifecycle owner and rebound along
 * with this binding.
 */
package com.rendatra.kunpeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendatra.kunpeng.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots match the six views cast in the private constructor: the root in slot
        // 0 includes layout_toolbar, whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        // No views are mapped by id alone, so the slots are filled from the include and from
        // tagged views.
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListenerImpl mUserVMChangePwdAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener metAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when metAccount's text changes and writes that text into the view model's
        // oldPassword. If the view model or its LiveData is null, the edit is simply dropped.
        @Override
        public void onChange() {
            // Inverse of mUserVM.oldPassword
            //         is mUserVM.oldPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(metAccount);
            // localize variables for thread safety
            // mUserVM.oldPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> mUserVMOldPassword = null;
            // mUserVM
            com.rendatra.kunpeng.buz.user.UserViewModel mUserVM = ActivityChangePasswordBindingImpl.this.mUserVM;
            // mUserVM.oldPassword != null
            boolean mUserVMOldPasswordJavaLangObjectNull = false;
            // mUserVM != null
            boolean mUserVMJavaLangObjectNull = false;



            mUserVMJavaLangObjectNull = (mUserVM) != (null);
            if (mUserVMJavaLangObjectNull) {


                // The view model is read from the binding on every call, so a view model set later
                // through setUserVM receives edits without the watcher being attached again.
                mUserVMOldPassword = mUserVM.getOldPassword();

                mUserVMOldPasswordJavaLangObjectNull = (mUserVMOldPassword) != (null);
                if (mUserVMOldPasswordJavaLangObjectNull) {




                    // setValue triggers onFieldChange with bit 0x4, and the next pass writes the
                    // same text back into metAccount. TextViewBindingAdapter.setText skips
                    // unchanged contents, so typing does not loop or move the cursor.
                    mUserVMOldPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener metPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the metAccount listener, but for metPassword and newPassword, which sets
        // bit 0x2 on change.
        @Override
        public void onChange() {
            // Inverse of mUserVM.newPassword
            //         is mUserVM.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(metPassword);
            // localize variables for thread safety
            // mUserVM.newPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> mUserVMNewPassword = null;
            // mUserVM
            com.rendatra.kunpeng.buz.user.UserViewModel mUserVM = ActivityChangePasswordBindingImpl.this.mUserVM;
            // mUserVM.newPassword != null
            boolean mUserVMNewPasswordJavaLangObjectNull = false;
            // mUserVM != null
            boolean mUserVMJavaLangObjectNull = false;



            mUserVMJavaLangObjectNull = (mUserVM) != (null);
            if (mUserVMJavaLangObjectNull) {


                mUserVMNewPassword = mUserVM.getNewPassword();

                mUserVMNewPasswordJavaLangObjectNull = (mUserVMNewPassword) != (null);
                if (mUserVMNewPasswordJavaLangObjectNull) {




                    mUserVMNewPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener metRepeatPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path again for metRepeatPassword and repeatPassword, which sets bit 0x8 on change.
        @Override
        public void onChange() {
            // Inverse of mUserVM.repeatPassword
            //         is mUserVM.repeatPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(metRepeatPassword);
            // localize variables for thread safety
            // mUserVM.repeatPassword != null
            boolean mUserVMRepeatPasswordJavaLangObjectNull = false;
            // mUserVM.repeatPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> mUserVMRepeatPassword = null;
            // mUserVM
            com.rendatra.kunpeng.buz.user.UserViewModel mUserVM = ActivityChangePasswordBindingImpl.this.mUserVM;
            // mUserVM != null
            boolean mUserVMJavaLangObjectNull = false;



            mUserVMJavaLangObjectNull = (mUserVM) != (null);
            if (mUserVMJavaLangObjectNull) {


                mUserVMRepeatPassword = mUserVM.getRepeatPassword();

                mUserVMRepeatPasswordJavaLangObjectNull = (mUserVMRepeatPassword) != (null);
                if (mUserVMRepeatPasswordJavaLangObjectNull) {




                    mUserVMRepeatPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the six slot objects that the private
        // constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields: the four LiveData at ids 0–3 and the toolbar
        // binding at id 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rendatra.kunpeng.databinding.LayoutToolbarBinding) bindings[5]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.metAccount.setTag(null);
        this.metPassword.setTag(null);
        this.metRepeatPassword.setTag(null);
        this.tvChangePwd.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings fills every view and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit, and every mask tested in executeBindings includes
                // it, so all branches run. Assigning instead of OR-ing loses nothing, because 0x80
                // already covers each pending bit.
                mDirtyFlags = 0x80L;
        }
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also reports pending work when only the toolbar has something to bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 select the event listener and the view model. Any other id returns false, so
        // the caller learns that the variable is not part of this layout.
        if (2 == variableId) {
            setEventListener((com.rendatra.kunpeng.buz.user.ChangePasswordActivity.EventListener) variable);
        }
        else if (3 == variableId) {
            setUserVM((com.rendatra.kunpeng.buz.user.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.rendatra.kunpeng.buz.user.ChangePasswordActivity.EventListener EventListener) {
        this.mEventListener = EventListener;
    }
    @Override
    public void setUserVM(@Nullable com.rendatra.kunpeng.buz.user.UserViewModel UserVM) {
        // Bit 0x40 makes the next pass re-read all four LiveData from the new view model, move the
        // observers onto them and rebuild the click listener. A null view model leaves every value
        // null or false.
        this.mUserVM = UserVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to the contained
        // toolbar. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserVMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUserVMNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserVMOldPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUserVMRepeatPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIToolbar((com.rendatra.kunpeng.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserVMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UserVMIsLoading, int fieldId) {
        // Only fieldId 0, a whole-value change, counts. Bit 0x1 feeds the masks 0xc1 (button text
        // and enabled state) and 0xcf (background).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserVMNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> UserVMNewPassword, int fieldId) {
        // Bit 0x2 feeds the masks 0xc2 (metPassword text), 0xce (button colour) and 0xcf
        // (background).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserVMOldPassword(androidx.lifecycle.MutableLiveData<java.lang.String> UserVMOldPassword, int fieldId) {
        // Bit 0x4 feeds the masks 0xc4 (metAccount text), 0xce and 0xcf.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserVMRepeatPassword(androidx.lifecycle.MutableLiveData<java.lang.String> UserVMRepeatPassword, int fieldId) {
        // Bit 0x8 feeds the masks 0xc8 (metRepeatPassword text), 0xce and 0xcf.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.rendatra.kunpeng.databinding.LayoutToolbarBinding IToolbar, int fieldId) {
        // 0x10 is in none of the masks tested in executeBindings, so a toolbar change only leads
        // to executeBindingsOn(iToolbar) at the end of the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // binding sets fresh bits, and those are handled in the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userVMRepeatPasswordLength = 0;
        android.graphics.drawable.Drawable androidTvChangePwdAndroidDrawableBorderBtnClickableBgAndroidTvChangePwdAndroidDrawableBorderBtnDefBg = null;
        java.lang.String userVMRepeatPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> userVMIsLoading = null;
        java.lang.String userVMNewPassword = null;
        com.rendatra.kunpeng.buz.user.UserViewModel userVM = mUserVM;
        boolean userVMNewPasswordLength0 = false;
        int tvChangePwdAndroidColorBlackTvChangePwdAndroidColorColorDeleteFont = 0;
        java.lang.String userVMOldPassword = null;
        boolean userVMNewPasswordLength0UserVMOldPasswordLength0UserVMRepeatPasswordLength0 = false;
        java.lang.String androidTvChangePwdValueAppChangePwdIngUserVMIsLoadingTvChangePwdValueAppChangePwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> userVMOldPassword2 = null;
        boolean isLoadingValue = false;
        int userVMOldPasswordLength = 0;
        boolean tvChangePwdAndroidDrawableBorderBtnDefBgTvChangePwdAndroidDrawableBorderBtnClickableBg = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> userVMRepeatPassword2 = null;
        OnClickListenerImpl userVMChangePwdAndroidViewViewOnClickListener = null;
        java.lang.Boolean userVMIsLoadingValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> userVMNewPassword2 = null;
        boolean userVMIsLoadingValueNot_isLoadingValue = false;
        int userVMNewPasswordLength = 0;
        boolean userVMOldPasswordLength0 = false;
        boolean userVMRepeatPasswordLength0 = false;

        // 0xcf covers the four LiveData bits, the view-model bit and the full-rebind bit. All
        // derived values are computed only when one of these is set.
        if ((dirtyFlags & 0xcfL) != 0) {


                // When the view model is null, all four LiveData stay null and the values below
                // fall back to null, 0 or false.
                if (userVM != null) {
                    // read userVM.isLoading
                    userVMIsLoading = userVM.isLoading();
                    // read userVM.newPassword
                    userVMNewPassword2 = userVM.getNewPassword();
                    // read userVM.oldPassword
                    userVMOldPassword2 = userVM.getOldPassword();
                    // read userVM.repeatPassword
                    userVMRepeatPassword2 = userVM.getRepeatPassword();
                }


                // Each call moves observation in local slots 0–3 onto the current LiveData
                // objects. Passing null stops observing the previous object, so an old view model
                // no longer triggers rebinds.
                updateLiveDataRegistration(0, userVMIsLoading);
                updateLiveDataRegistration(1, userVMNewPassword2);
                updateLiveDataRegistration(2, userVMOldPassword2);
                updateLiveDataRegistration(3, userVMRepeatPassword2);


                // A null isLoading value unboxes to false below, so an unset flag counts as not
                // loading.
                if (userVMIsLoading != null) {
                    // read userVM.isLoading.getValue()
                    userVMIsLoadingValue = userVMIsLoading.getValue();
                }
                if (userVMNewPassword2 != null) {
                    // read userVM.newPassword.getValue()
                    userVMNewPassword = userVMNewPassword2.getValue();
                }
                if (userVMOldPassword2 != null) {
                    // read userVM.oldPassword.getValue()
                    userVMOldPassword = userVMOldPassword2.getValue();
                }
                if (userVMRepeatPassword2 != null) {
                    // read userVM.repeatPassword.getValue()
                    userVMRepeatPassword = userVMRepeatPassword2.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(userVM.isLoading.getValue())
                isLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(userVMIsLoadingValue);
            if((dirtyFlags & 0xc1L) != 0) {
                if(isLoadingValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // A null string leaves its length at 0, so an unset password counts as empty in
                // every check below.
                if (userVMNewPassword != null) {
                    // read userVM.newPassword.getValue().length()
                    userVMNewPasswordLength = userVMNewPassword.length();
                }
                if (userVMOldPassword != null) {
                    // read userVM.oldPassword.getValue().length()
                    userVMOldPasswordLength = userVMOldPassword.length();
                }
                if (userVMRepeatPassword != null) {
                    // read userVM.repeatPassword.getValue().length()
                    userVMRepeatPasswordLength = userVMRepeatPassword.length();
                }
            // Picks the button label. For example, isLoading true gives app_change_pwd_ing and
            // false gives app_change_pwd.
            if((dirtyFlags & 0xc1L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(userVM.isLoading.getValue()) ?       com.rendatra.kunpeng.R.string.app_change_pwd_ing :         com.rendatra.kunpeng.R.string.app_change_pwd
                    androidTvChangePwdValueAppChangePwdIngUserVMIsLoadingTvChangePwdValueAppChangePwd = ((isLoadingValue) ? (tvChangePwd.getResources().getString(R.string.app_change_pwd_ing)) : (tvChangePwd.getResources().getString(R.string.app_change_pwd)));
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(userVM.isLoading.getValue())
                userVMIsLoadingValueNot_isLoadingValue = !isLoadingValue;
                // read userVM.newPassword.getValue().length() > 0
                userVMNewPasswordLength0 = (userVMNewPasswordLength) > (0);
                // read userVM.oldPassword.getValue().length() > 0
                userVMOldPasswordLength0 = (userVMOldPasswordLength) > (0);
                // read userVM.repeatPassword.getValue().length() > 0
                userVMRepeatPasswordLength0 = (userVMRepeatPasswordLength) > (0);
            // True only when all three passwords are non-empty. For example, old "a", new "b" and
            // repeat "" give false, so the text colour becomes color_delete_font instead of black.
            // isLoading plays no part in the colour.
            if((dirtyFlags & 0xceL) != 0) {

                    // read (userVM.oldPassword.getValue().length() > 0) && (userVM.newPassword.getValue().length() > 0) && (userVM.repeatPassword.getValue().length() > 0)
                    userVMNewPasswordLength0UserVMOldPasswordLength0UserVMRepeatPasswordLength0 = ((userVMOldPasswordLength0) && (userVMNewPasswordLength0)) && (userVMRepeatPasswordLength0);
                if((dirtyFlags & 0xceL) != 0) {
                    if(userVMNewPasswordLength0UserVMOldPasswordLength0UserVMRepeatPasswordLength0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read all passwords filled ? @color/black : @color/color_delete_font
                    tvChangePwdAndroidColorBlackTvChangePwdAndroidColorColorDeleteFont = getColorFromResource(tvChangePwd, (userVMNewPasswordLength0UserVMOldPasswordLength0UserVMRepeatPasswordLength0) ? (R.color.black) : (R.color.color_delete_font));
            }


                // read (userVM.repeatPassword.getValue().length() > 0) && ((!androidx.databinding.ViewDataBinding.safeUnbox(userVM.isLoading.getValue())) && (userVM.oldPassword.getValue().length() > 0) && (userVM.newPassword.getValue().length() > 0))
                tvChangePwdAndroidDrawableBorderBtnDefBgTvChangePwdAndroidDrawableBorderBtnClickableBg = (userVMRepeatPasswordLength0) && androidx.databinding.ViewDataBinding.safeUnbox((userVMIsLoadingValueNot_isLoadingValue) && (userVMOldPasswordLength0) && (userVMNewPasswordLength0));
            // The button gets border_btn_clickable_bg only when it is not loading and all three
            // passwords are non-empty. For example, all fields filled while isLoading is true
            // still gives border_btn_def_bg.
            if((dirtyFlags & 0xcfL) != 0) {
                if(tvChangePwdAndroidDrawableBorderBtnDefBgTvChangePwdAndroidDrawableBorderBtnClickableBg) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read clickable ? @drawable/border_btn_clickable_bg : @drawable/border_btn_def_bg
                androidTvChangePwdAndroidDrawableBorderBtnClickableBgAndroidTvChangePwdAndroidDrawableBorderBtnDefBg = getDrawableFromResource(tvChangePwd, (tvChangePwdAndroidDrawableBorderBtnDefBgTvChangePwdAndroidDrawableBorderBtnClickableBg) ? (R.drawable.border_btn_clickable_bg) : (R.drawable.border_btn_def_bg));
            // The listener is rebuilt only on a view-model or full rebind, and one
            // OnClickListenerImpl instance is reused across passes. With a null view model the
            // local stays null, and the button is given no listener.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (userVM != null) {
                        // read userVM::changePwd
                        userVMChangePwdAndroidViewViewOnClickListener = (((mUserVMChangePwdAndroidViewViewOnClickListener == null) ? (mUserVMChangePwdAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUserVMChangePwdAndroidViewViewOnClickListener).setValue(userVM));
                    }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // metAccount shows oldPassword. It is rewritten only when oldPassword, the view model
            // or a full rebind is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metAccount, userVMOldPassword);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watchers are attached only under the full-rebind bit, which the constructor sets
            // through invalidateAll. After that they stay in place, and each one reads the view
            // model at call time.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.metAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, metAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.metPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, metPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.metRepeatPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, metRepeatPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metPassword, userVMNewPassword);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metRepeatPassword, userVMRepeatPassword);
        }
        if ((dirtyFlags & 0xcfL) != 0) {
            // The background follows every input bit, including isLoading.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvChangePwd, androidTvChangePwdAndroidDrawableBorderBtnClickableBgAndroidTvChangePwdAndroidDrawableBorderBtnDefBg);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The button is disabled while loading, and its label changes with the same flag.
            this.tvChangePwd.setEnabled(userVMIsLoadingValueNot_isLoadingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangePwd, androidTvChangePwdValueAppChangePwdIngUserVMIsLoadingTvChangePwdValueAppChangePwd);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.tvChangePwd.setOnClickListener(userVMChangePwdAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xceL) != 0) {
            // The colour mask 0xce omits the isLoading bit, matching a colour rule that ignores
            // loading.
            this.tvChangePwd.setTextColor(tvChangePwdAndroidColorBlackTvChangePwdAndroidColorColorDeleteFont);
        }
        // The included toolbar is bound after this binding's own views.
        executeBindingsOn(iToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rendatra.kunpeng.buz.user.UserViewModel value;
        /**
         * Returns null for a null view model, so the caller sets no listener rather than one that
         * would call changePwd on null.
         */
        public OnClickListenerImpl setValue(com.rendatra.kunpeng.buz.user.UserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            // Forwards the click, with the clicked view, to the view model's changePwd.
            value.changePwd(arg0)            ;
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: userVM.isLoading
        0x2L: userVM.newPassword
        0x4L: userVM.oldPassword
        0x8L: userVM.repeatPassword
        0x10L: iToolbar
        0x40L: userVM
        0x80L: full rebind
    */
}
