/*
 * Binds a MultiplayerSettingsViewModel two ways to a username field, a password field and a
 * version spinner inside a scroll view. executeBindings pushes the model's values into the views.
 * Three InverseBindingListener fields read the views back and call the model's setters.
 * mDirtyFlags is guarded by the instance lock and records why a rebind is due: bit 0x1 means the
 * model reference was replaced, and bit 0x2 means a full invalidation. The constructor,
 * invalidateAll and setSettingsData set these bits and request a rebind, and executeBindings reads
 * and clears them.
 */
package com.solnolia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solnolia.android.R;
import com.solnolia.android.preferences.BindingAdapters;
import com.solnolia.android.preferences.MultiplayerSettingsViewModel;

public class FragmentOptionsMultiBindingPortImpl extends FragmentOptionsMultiBinding  {

    /**
     * No included layouts, so mapBindings finds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, mapped to their slots in the bindings
     * array; slots 0 to 3 are filled from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.options_layout, 4);
        sViewsWithIds.put(R.id.secure_check, 5);
        sViewsWithIds.put(R.id.options_savesettings, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView boundScrollView;
    // Inverse Binding Event Handlers

    private InverseBindingListener multiplayerSpinnerVersionListener = new InverseBindingListener() {
        // Runs when the spinner's selection changes. It writes the spinner's value into the
        // current model, and does nothing while no model is set.
        @Override
        public void onChange() {
            // Inverse of mSettingsData.multiplayerVersion
            //         is mSettingsData.setM_MultiplayerVersion((boolean) callbackArg_0)
            boolean callbackArg_0 = BindingAdapters.getMultiplayerVersion(multiplayerSpinner);
            // localize variables for thread safety
            // mSettingsData
            MultiplayerSettingsViewModel settingsData = mSettingsData;
            // mSettingsData != null
            boolean settingsDataJavaLangObjectNull = false;

            // The model is copied into a local first, so a concurrent setSettingsData(null)
            // between the check and the call cannot cause a NullPointerException.
            settingsDataJavaLangObjectNull = (settingsData) != (null);
            if (settingsDataJavaLangObjectNull) {
                settingsData.setM_MultiplayerVersion(callbackArg_0);
            }
        }
    };
    /**
     * Fired by the text watcher that executeBindings attaches to the password field, so it only
     * works after a pass with bit 0x2 set.
     */
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSettingsData.password
            //         is mSettingsData.setM_Password((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdittext);
            // localize variables for thread safety
            // mSettingsData
            MultiplayerSettingsViewModel settingsData = mSettingsData;
            // mSettingsData != null
            boolean settingsDataJavaLangObjectNull = false;

            settingsDataJavaLangObjectNull = (settingsData) != (null);
            if (settingsDataJavaLangObjectNull) {
                settingsData.setM_Password(callbackArg_0);
            }
        }
    };
    /**
     * Same as the password listener, for the username field.
     */
    private InverseBindingListener usernameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSettingsData.username
            //         is mSettingsData.setM_Username((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameEdittext);
            // localize variables for thread safety
            // mSettingsData
            MultiplayerSettingsViewModel settingsData = mSettingsData;
            // mSettingsData != null
            boolean settingsDataJavaLangObjectNull = false;

            settingsDataJavaLangObjectNull = (settingsData) != (null);
            if (settingsDataJavaLangObjectNull) {
                settingsData.setM_Username(callbackArg_0);
            }
        }
    };

    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll narrows it
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentOptionsMultiBindingPortImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size is 7 because slot 0 is the root ScrollView, slots 1 to 3 are tagged bound
        // views, and slots 4 to 6 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOptionsMultiBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Button) null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) null
            , (android.widget.Button) null
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (android.widget.EditText) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        // Binding tags are cleared once the views are captured, and the root is tagged so this
        // binding can be found from it later.
        this.boundScrollView = (android.widget.ScrollView) bindings[0];
        this.boundScrollView.setTag(null);
        this.multiplayerSpinner.setTag(null);
        this.passwordEdittext.setTag(null);
        this.usernameEdittext.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which fills the views and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending 0x1 bit; nothing is lost,
                // because executeBindings treats 0x2 as covering everything 0x1 does.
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
        // Variable id 1 is the settings model. Any other id returns false so the caller knows the
        // variable was not accepted here.
        boolean variableSet = true;
        if (1 == variableId) {
            setSettingsData((MultiplayerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsData(@Nullable MultiplayerSettingsViewModel SettingsData) {
        this.mSettingsData = SettingsData;
        synchronized(this) {
            // Only replacing the model marks it dirty. Because onFieldChange never reports
            // changes, later edits inside the same model do not refresh the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // The flags are read and cleared under the lock, so a setSettingsData that arrives
            // during binding sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mSettingsData.username
        java.lang.String settingsDataUsername = null;
        // mSettingsData.password
        java.lang.String settingsDataPassword = null;
        // mSettingsData.m_MultiplayerVersion
        boolean settingsDataMMultiplayerVersion = false;
        // mSettingsData
        MultiplayerSettingsViewModel settingsData = mSettingsData;
        // mSettingsData != null
        boolean settingsDataJavaLangObjectNull = false;

        // With a null model the defaults are pushed instead: null text and false for the spinner.
        if ((dirtyFlags & 0x3L) != 0) {
            settingsDataJavaLangObjectNull = (settingsData) != (null);
            if (settingsDataJavaLangObjectNull) {
                settingsDataUsername = settingsData.getM_Username();
                settingsDataPassword = settingsData.getM_Password();
                settingsDataMMultiplayerVersion = settingsData.getM_MultiplayerVersion();
            }
        }
        // For example, after only setSettingsData the flags are 0x1. Values are pushed here, and
        // the watcher block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            com.solnolia.android.preferences.BindingAdapters.setMultiplayerVersion(this.multiplayerSpinner, settingsDataMMultiplayerVersion, multiplayerSpinnerVersionListener);
            TextViewBindingAdapter.setText(this.passwordEdittext, settingsDataPassword);
            TextViewBindingAdapter.setText(this.usernameEdittext, settingsDataUsername);
        }
        // Text watchers are attached only on a full invalidation, which happens once from the
        // constructor unless invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordEdittext, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameEdittext, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameTextListener);
        }
    }
}
