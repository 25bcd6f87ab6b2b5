package com.brarebex.driftbottle.activity.settings;

import com.brarebex.driftbottle.base.BaseViewModel;

/**
 * No state of its own; all behaviour comes from BaseViewModel.
 */
public final class FeatureViewModel extends BaseViewModel {
}
