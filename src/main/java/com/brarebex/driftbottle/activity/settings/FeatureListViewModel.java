package com.brarebex.driftbottle.activity.settings;

import com.brarebex.driftbottle.base.BaseViewModel;

/**
 * 功能详情列表
 */
public final class FeatureListViewModel extends BaseViewModel {
}
