/*
 * Binds a SinglePlayerSettingsViewModel two ways to three spinners inside a scroll view: the
 * computer skill, the multiplayer version and whether a plane is shown after a kill.
 * executeBindings copies the model's values into the spinners through BindingAdapters setters and
 * passes each setter its InverseBindingListener. Each listener reads its spinner back through a
 * BindingAdapters getter and writes the value into the current model. mDirtyFlags is guarded by
 * the instance lock: bit 0x1 marks a replaced model and bit 0x2 a full invalidation, and either
 * bit causes a full push.
 */
package com.solnolia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.solnolia.android.R;
import com.solnolia.android.preferences.BindingAdapters;
import com.solnolia.android.preferences.SinglePlayerSettingsViewModel;

public class FragmentOptionsSingleBindingPortImpl extends FragmentOptionsSingleBinding {

    /**
     * No included layouts, so mapBindings finds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are located by resource id into slots 4 and 5. Slots 0 to 3 come from tagged
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.options_layout, 4);
        sViewsWithIds.put(R.id.options_savesettings, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers

    private InverseBindingListener computerSkillListener = new InverseBindingListener() {
        // Copies the skill spinner's current value into the model, and is skipped while no model
        // is set.
        @Override
        public void onChange() {
            // Inverse of mSettingsData.computerSkill
            //         is mSettingsData.setM_ComputerSkill((int) callbackArg_0)
            int callbackArg_0 = BindingAdapters.getCurrentSkill(computerSkillSpinner);
            // localize variables for thread safety
            // mSettingsData
            SinglePlayerSettingsViewModel settingsData = mSettingsData;
            // mSettingsData != null
            boolean settingsDataJavaLangObjectNull = false;

            // The local copy of the model keeps the null check and the setter call on the same
            // reference, even if setSettingsData runs on another thread in between.
            settingsDataJavaLangObjectNull = (settingsData) != (null);
            if (settingsDataJavaLangObjectNull) {
                settingsData.setM_ComputerSkill(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the multiplayer version spinner's boolean value.
     */
    private InverseBindingListener multiplayerVersionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSettingsData.multiplayerVersion
            //         is mSettingsData.setM_MultiplayerVersion((boolean) callbackArg_0)
            boolean callbackArg_0 = BindingAdapters.getMultiplayerVersion(multiplayerSpinner);
            // localize variables for thread safety
            // mSettingsData
            SinglePlayerSettingsViewModel settingsData = mSettingsData;
            // mSettingsData != null
            boolean settingsDataJavaLangObjectNull = false;

            settingsDataJavaLangObjectNull = (settingsData) != (null);
            if (settingsDataJavaLangObjectNull) {
                settingsData.setM_MultiplayerVersion(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the show-plane-after-kill spinner's boolean value.
     */
    private InverseBindingListener showPlaneAfterKillListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSettingsData.showPlaneAfterKill
            //         is mSettingsData.setM_ShowPlaneAfterKill((boolean) callbackArg_0)
            boolean callbackArg_0 = BindingAdapters.getShowPlaneAfterKill(showPlaneAfterKill);
            // localize variables for thread safety
            // mSettingsData
            SinglePlayerSettingsViewModel settingsData = mSettingsData;
            // mSettingsData != null
            boolean settingsDataJavaLangObjectNull = false;

            settingsDataJavaLangObjectNull = (settingsData) != (null);
            if (settingsDataJavaLangObjectNull) {
                settingsData.setM_ShowPlaneAfterKill(callbackArg_0);
            }
        }
    };

    /**
     * All bits start set, so the binding reports pending work until the first executeBindings
     * clears the flags.
     */
    private long mDirtyFlags = -1L;

    public FragmentOptionsSingleBindingPortImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size is 6 because the root ScrollView is slot 0, the three tagged spinners are
        // slots 1 to 3, and slots 4 and 5 hold the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOptionsSingleBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[1]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Button) null
            , (android.widget.TextView) null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Spinner) null
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) null
            , (android.widget.TextView) null
            , (android.widget.Spinner) bindings[2]
            );
        // Binding tags on the bound views and the root are cleared after capture, and setRootTag
        // lets this binding be found from the root view.
        this.computerSkillSpinner.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.multiplayerSpinner.setTag(null);
        this.showPlaneAfterKill.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1. This is harmless here because executeBindings
                // handles 0x1 and 0x2 the same way.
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
        // Only variable id 1, the settings model, is accepted. Other ids return false.
        boolean variableSet = true;
        if (1 == variableId) {
            setSettingsData((SinglePlayerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsData(@Nullable SinglePlayerSettingsViewModel SettingsData) {
        this.mSettingsData = SettingsData;
        synchronized(this) {
            // Only replacing the model marks it dirty, since onFieldChange returns false and no
            // model field is observed.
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
            // Taking and clearing the flags under the lock means bits set while binding runs lead
            // to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mSettingsData.m_MultiplayerVersion
        boolean settingsDataMMultiplayerVersion = false;
        // mSettingsData.m_ShowPlaneAfterKill
        boolean settingsDataMShowPlaneAfterKill = false;
        // mSettingsData
        SinglePlayerSettingsViewModel settingsData = mSettingsData;
        // mSettingsData.m_ComputerSkill
        int settingsDataMComputerSkill = 0;
        // mSettingsData != null
        boolean settingsDataJavaLangObjectNull = false;

        // If the model is null, skill 0 and false for both boolean spinners are pushed into the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            settingsDataJavaLangObjectNull = (settingsData) != (null);
            if (settingsDataJavaLangObjectNull) {
                settingsDataMShowPlaneAfterKill = settingsData.getM_ShowPlaneAfterKill();
                settingsDataMComputerSkill = settingsData.getM_ComputerSkill();
                settingsDataMMultiplayerVersion = settingsData.getM_MultiplayerVersion();
            }
        }
        // Unlike the multiplayer binding, the inverse listeners are handed to the adapters on
        // every push, so no separate 0x2-only block is needed.
        if ((dirtyFlags & 0x3L) != 0) {
            com.solnolia.android.preferences.BindingAdapters.setCurrentSkill(this.computerSkillSpinner, settingsDataMComputerSkill, computerSkillListener);
            com.solnolia.android.preferences.BindingAdapters.setMultiplayerVersion(this.multiplayerSpinner, settingsDataMMultiplayerVersion, multiplayerVersionListener);
            com.solnolia.android.preferences.BindingAdapters.setShowPlaneAfterKill(this.showPlaneAfterKill, settingsDataMShowPlaneAfterKill, showPlaneAfterKillListener);
        }
    }
}
