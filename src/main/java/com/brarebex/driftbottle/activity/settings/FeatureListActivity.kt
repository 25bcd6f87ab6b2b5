/*
 * Lists feature entries that arrive as a Parcelable list under the "feature_list" intent extra.
 * Each row shows a title and a formatted date. Tapping a row opens that feature through
 * ActivityLauncher. The inner adapter reads the activity's own features list, so the list has to
 * be filled before the adapter is attached.
 */
package com.brarebex.driftbottle.activity.settings

import android.content.Context
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityFeatureListBinding
import com.brarebex.driftbottle.databinding.HolderFeatureBinding
import com.brarebex.driftbottle.obj.FeatureBean
import app.utils.ActivityLauncher
import app.utils.DateUtils

class FeatureListActivity :BaseActivity<ActivityFeatureListBinding, FeatureListViewModel>() {

    /**
     * Shared with FeatureAdapter as its backing data; the activity fills it once in initView.
     */
    private val features = ArrayList<FeatureBean>()

    override fun getTitleText(): String {
        return getString(R.string.text_feature)
    }

    override fun initView() {
        val data = intent.extras?.getParcelableArrayList<FeatureBean>("feature_list")
        // If the extra is missing, the list stays empty and the screen shows no rows.
        if (data != null) {
            features.clear()
            features.addAll(data)
        }

        val adapter = FeatureAdapter(this)
        val layoutManager = CustomLayoutManager(1, 1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

    }

    override fun initViewModel() {

    }



    /**
     * It is an inner class so it can use the outer features list both as BaseAdapter's data and
     * for position lookups.
     */
    inner class FeatureAdapter(context: Context) :
        BaseAdapter<FeatureBean>(context, features, R.layout.holder_feature) {
        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val bean = features[position]
            val vb = HolderFeatureBinding.bind(holder.itemView)
            vb.tvTitle.text = bean.feature_title
            // The date is written as a four-digit year, then two-digit month and day, separated by
            // dots.
            vb.tvDate.text = DateUtils.format("yyyy.MM.dd", bean.feature_date)
        }

        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            val bean = features[position]
            // Uses the activity as the context when opening the feature page.
            ActivityLauncher.openFeature(this@FeatureListActivity, bean)
        }
    }
}
