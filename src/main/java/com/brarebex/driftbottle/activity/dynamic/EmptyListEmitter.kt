package com.brarebex.driftbottle.activity.dynamic

import kotlinx.coroutines.flow.FlowCollector

// Fallback for a failed list query: the error is ignored and an empty list is emitted instead.
suspend fun FlowCollector<ArrayList<DynamicDetailRepository.DynamicDetailItem>>.emptyListEmitter(cause: Throwable) = emit(ArrayList<DynamicDetailRepository.DynamicDetailItem>())
