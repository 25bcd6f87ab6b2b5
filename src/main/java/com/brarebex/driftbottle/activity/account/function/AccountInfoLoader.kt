/*
 * Maps an InfoBean to a Flow of GetAccountBean by wrapping the repository's cash-account result in
 * AccountInfoFlow.
 */
package com.brarebex.driftbottle.activity.account.function

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import com.brarebex.driftbottle.obj.GetAccountBean
import com.brarebex.driftbottle.obj.InfoBean

/**
 * 在 [MyCashInfoViewModel] 加载账户的过程中正在发生的改变
 */
class AccountInfoLoader(
    private val viewModel:MyCashInfoViewModel
) : Function2<InfoBean, Continuation<Flow<GetAccountBean>>, Any?> {
    /**
     * Returns without suspending, so the continuation goes unused, and the bean does not change
     * the result.
     */
    override fun invoke(bean: InfoBean, continuation: Continuation<Flow<GetAccountBean>>): Any {
        val f = viewModel.getRepository().getCashAccount()
        return AccountInfoFlow(f, viewModel)
    }
}
