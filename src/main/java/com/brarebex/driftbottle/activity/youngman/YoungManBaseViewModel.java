package com.brarebex.driftbottle.activity.youngman;

import com.brarebex.driftbottle.base.BaseViewModel;

/**
 * No state of its own; all behaviour comes from BaseViewModel.
 */
public final class YoungManBaseViewModel extends BaseViewModel {
}
