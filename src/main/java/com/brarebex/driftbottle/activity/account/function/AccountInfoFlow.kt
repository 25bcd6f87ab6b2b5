package com.brarebex.driftbottle.activity.account.function

import com.brarebex.driftbottle.obj.GetAccountBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The payout account request of [MyCashInfoViewModel]: each account it loads is shown on the screen
 * (account first, then the name) and passed on.
 */
class AccountInfoFlow(
    private val upstream: Flow<GetAccountBean>,
    private val viewModel: MyCashInfoViewModel
) : Flow<GetAccountBean> {
    override suspend fun collect(collector: FlowCollector<GetAccountBean>) {
        upstream.collect {
            viewModel.accountChangedData().postValue(arrayOf(it.data.accounts.account, it.data.accounts.user_name))
            collector.emit(it)
        }
    }
}
