/*
 * Adds nothing to BaseViewModel; this screen relies wholly on inherited behavior.
 */
package com.brarebex.driftbottle.activity.account.function;

import com.brarebex.driftbottle.base.BaseViewModel;

public final class MyUserTagModel extends BaseViewModel {
}
