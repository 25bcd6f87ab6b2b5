/*
 * Turns the view model's loading flag off when account loading ends, shaped like a Flow
 * onCompletion action.
 */
package com.brarebex.driftbottle.activity.account.function

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import com.brarebex.driftbottle.obj.GetAccountBean

/**
 * 在 [MyCashInfoViewModel] 加载账户的结束时期发生的改变
 */
class LoadingStop(
    private val viewModel:MyCashInfoViewModel
):Function3<FlowCollector<GetAccountBean>,Throwable?,Continuation<Unit>,Any?>{
    override fun invoke(
        p1: FlowCollector<GetAccountBean>,
        p2: Throwable?,
        p3: Continuation<Unit>
    ): Any {
        // The flag is cleared whatever p2 holds, so a failed or cancelled load also ends loading.
        viewModel.setLoading(false)
        return Unit
    }
}
