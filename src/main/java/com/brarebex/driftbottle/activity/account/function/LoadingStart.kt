/*
 * Turns the view model's loading flag on when account loading starts, shaped like a Flow onStart
 * action.
 */
package com.brarebex.driftbottle.activity.account.function

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import com.brarebex.driftbottle.obj.GetAccountBean

/**
 * 在 [MyCashInfoViewModel] 加载账户的开始时期发生的改变
 */
class LoadingStart(
    private val viewModel:MyCashInfoViewModel
):Function2<FlowCollector<GetAccountBean>,Continuation<Unit>,Any?>{
    override fun invoke(
        p1: FlowCollector<GetAccountBean>,
        p2: Continuation<Unit>
    ): Any {
        // Nothing is emitted to the collector, and returning Unit completes at once.
        viewModel.setLoading(true)
        return Unit
    }
}
