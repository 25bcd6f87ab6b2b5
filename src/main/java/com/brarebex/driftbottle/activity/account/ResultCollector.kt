/*
 * Collects PostBean results and posts null to the view model's result LiveData for each one,
 * ignoring the value itself.
 */
package com.brarebex.driftbottle.activity.account

import com.brarebex.driftbottle.obj.PostBean
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(private val viewModel: EditAccountViewModel) : FlowCollector<PostBean> {

    override suspend fun emit(value: PostBean) {
        viewModel.resultLiveData.postValue(null)
    }
}
