/*
 * Orders withdrawal records by create_time in descending order, so the most recent record sorts
 * first.
 */
package com.brarebex.driftbottle.activity.account.function

import com.brarebex.driftbottle.obj.CashListBean

// newest create_time first
class CreateTimeDescComparator : Comparator<CashListBean.WithdrawLists> {
    override fun compare(a: CashListBean.WithdrawLists, b: CashListBean.WithdrawLists): Int {
        return compareValues(b.create_time, a.create_time)
    }
}
