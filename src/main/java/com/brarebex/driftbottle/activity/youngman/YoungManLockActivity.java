/*
 * Keeps the user on a lock screen while young mode is on: the back button is ignored and the only
 * action is a button that opens YoungManUnlockActivity. If the mode is already off when the view
 * is set up, the screen restarts to main and closes itself.
 */
package com.brarebex.driftbottle.activity.youngman;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.brarebex.driftbottle.base.BaseActivity;
import com.brarebex.driftbottle.databinding.ActivityYoungManLockBinding;

import org.jetbrains.annotations.Nullable;

import app.utils.ActivityLauncher;

public final class YoungManLockActivity extends BaseActivity<ActivityYoungManLockBinding, YoungManBaseViewModel> {
    @Override
    public void initView() {
        if (!YoungModeManager.INSTANCE.isEnabled()) {
            ActivityLauncher.INSTANCE.restartToMain(this);
            finish();
            // Returning here skips registering handlers on an activity that is already finishing.
            return;
        }
        // An enabled callback with an empty body consumes every back press, so back cannot leave
        // this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabled
            }
        });
        getBinding().btnCloseMode.setOnClickListener(view -> {
            startActivity(new Intent(this, YoungManUnlockActivity.class));
        });
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public @Nullable String getTitleText() {
        return null;
    }
}
