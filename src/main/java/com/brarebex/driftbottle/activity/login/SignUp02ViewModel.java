package com.brarebex.driftbottle.activity.login;

import com.brarebex.driftbottle.base.BaseViewModel;

/**
 * 注册页面
 */
public final class SignUp02ViewModel extends BaseViewModel {
}
