package com.brarebex.driftbottle.activity.settings;

import android.os.Bundle;

import com.brarebex.driftbottle.base.BaseActivity;
import com.brarebex.driftbottle.databinding.ActivityFeatureBinding;
import com.brarebex.driftbottle.obj.FeatureBean;

import org.jetbrains.annotations.NotNull;

import app.utils.DateUtils;

public final class FeatureActivity extends BaseActivity<ActivityFeatureBinding, FeatureViewModel> {
    @Override
    public void initView() {

    }

    @Override
    public void initViewModel() {

    }

    @Override
    public @NotNull String getTitleText() {
        // Without extras, the title is empty and the content view is not filled.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            FeatureBean featureBean = bundle.getParcelable("feature");
            // The high title and content fill the first line, and the low title and content fill
            // the second. A missing bean puts the text "null" into the content.
            String tmpLowKey = featureBean == null ? null : featureBean.feature_high_title;
            String tmpHighKey = featureBean == null ? null : featureBean.feature_high_content;
            String tmpLowValue = featureBean == null ? null : featureBean.feature_low_title;
            String tmpHighValue = featureBean == null ? null : featureBean.feature_low_content;

            String key_content = tmpLowKey + "\n\t\t\t\t" + tmpHighKey;
            String value_content = tmpLowValue + "\n\t\t\t\t" + tmpHighValue;
            String content = key_content + "\n" + value_content;
            getBinding().tvContent.setText(content);

            // A missing bean formats the date from -1.
            long dataKey = featureBean == null ? -1L : featureBean.feature_date;
            return DateUtils.INSTANCE.format("yyyy.MM.dd", dataKey);
        }
        return "";
    }
}
