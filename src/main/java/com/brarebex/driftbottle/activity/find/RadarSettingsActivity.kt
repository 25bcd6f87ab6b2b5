/*
 * Edits the radar search filters. It prefills nickname, age range and region from the launching
 * intent, checks the input on OK, and returns the values with RESULT_OK for RadarActivity to read.
 * The default-background switch is not returned; it is written straight to the default_radar_bg
 * preference, which RadarActivity reads when choosing its palette source. regionId holds the
 * selected region code across the city picker, the clear action and the OK handler.
 */
package com.brarebex.driftbottle.activity.find

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.utils.SPUtil
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityRadarSettingsBinding
import dialog.CityPickerDialog

class RadarSettingsActivity : BaseActivity<ActivityRadarSettingsBinding, RadarSettingsViewModel>() {


    /**
     * This is the region code, and empty means no region filter.
     */
    var regionId = ""

    override fun getTitleText(): String {
        return getString(R.string.text_search_config)
    }

    override fun initViewModel() {

    }

    override fun initView() {

        intent?.extras?.let {
            regionId = it.getString("region_id","")

            binding.editNickname.setText(it.getString("nickname", ""))

            val minAge = it.getInt("min_age", -1)
            // Ages of zero or below, including the -1 default, show as an empty field.
            if (minAge > 0) {
                binding.editAgeMin.setText(minAge.toString())
            } else {
                binding.editAgeMin.setText("")
            }

            val maxAge = it.getInt("max_age", -1)
            if (maxAge > 0) {
                binding.editAgeMax.setText(maxAge.toString())
            } else {
                binding.editAgeMax.setText("")
            }
        }

        binding.switchDefaultBg.isChecked = SPUtil.get("default_radar_bg", true)
        // Tapping the whole row toggles the switch.
        binding.layoutDefaultBg.setOnClickListener {
            binding.switchDefaultBg.isChecked = !binding.switchDefaultBg.isChecked
        }

        binding.btnOk.setOnClickListener {
            // The switch is saved before validation, so the preference changes even when the
            // checks below reject the input.
            SPUtil.putValue("default_radar_bg", binding.switchDefaultBg.isChecked)

            val ageMinText = binding.editAgeMin.text.toString()
            val ageMaxText = binding.editAgeMax.text.toString()
            // Empty fields become -1, the unset value the radar screen expects.
            val ageMin = if (ageMinText.isEmpty()) -1 else ageMinText.toInt()
            val ageMax = if (ageMaxText.isEmpty()) -1 else ageMaxText.toInt()

            // This is checked only when both bounds are set. For example, 30 and 20 are rejected
            // and the screen stays open.
            if (ageMin > 0 && ageMax > 0 && ageMin > ageMax) {
                viewModel.showToastRes(R.string.tips_search_age_error)
                return@setOnClickListener
            }

            val nickName = binding.editNickname.text.toString()

            if (nickName.isNotEmpty()) {
                // A nickname that toFuzzyPattern turns into null is rejected.
                if (RadarSettingsViewModel.toFuzzyPattern(nickName) == null) {
                    viewModel.showToastRes(R.string.tips_search_nickname_error)
                    return@setOnClickListener
                }
            }

            val bundle = Bundle()
            bundle.putString("nickname", nickName)
            bundle.putInt("min_age", ageMin)
            bundle.putInt("max_age", ageMax)
            bundle.putString("region_id", regionId)

            setResult(RESULT_OK, Intent().apply { putExtras(bundle) })
            finish()
        }

        binding.layoutActionBar.tvRight.setText(R.string.text_search_clean)
        // Clearing resets the text filters and the region but not the background switch, and it
        // does not close the screen.
        binding.layoutActionBar.tvRight.setOnClickListener {
            binding.editNickname.setText("")
            binding.editAgeMin.setText("")
            binding.editAgeMax.setText("")
            regionId = ""
            binding.tvLocation.text = ""
        }

        binding.tvLocation.text = if (regionId.isNotEmpty()) SPUtil.getCityName(this, regionId) else ""
        binding.layoutLocation.setOnClickListener {

            //选择城市
            CityPickerDialog(this).showPicker(lifecycleScope, false) { name, adCode ->
                binding.tvLocation.text = name
                // The picker's adCode becomes the region code returned on OK.
                regionId = adCode
            }
        }
    }
}
