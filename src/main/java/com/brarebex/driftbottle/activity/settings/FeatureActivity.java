/*
 * Shows one feature entry passed in the launching intent: the bundle's "feature" Parcelable fills
 * the content text view, and its date becomes the screen title. All the work happens inside
 * getTitleText, which sets the body text as a side effect and returns the formatted date; initView
 * and initViewModel do nothing.
 */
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
        Bundle bundle = getIntent().getExtras();
        // With no extras, the content view keeps its layout text and the title is empty.
        if (bundle != null) {
            FeatureBean featureBean = bundle.getParcelable("feature");
            String highTitle = featureBean == null ? null : featureBean.feature_high_title;
            String highContent = featureBean == null ? null : featureBean.feature_high_content;
            String lowTitle = featureBean == null ? null : featureBean.feature_low_title;
            String lowContent = featureBean == null ? null : featureBean.feature_low_content;

            // Example: title "A" and content "B" give "A\n\t\t\t\tB"; a null bean still produces
            // text, because concatenation renders each missing field as "null".
            String highText = highTitle + "\n\t\t\t\t" + highContent;
            String lowText = lowTitle + "\n\t\t\t\t" + lowContent;
            String content = highText + "\n" + lowText;
            getBinding().tvContent.setText(content);

            // When the bean is absent, -1L is passed to the formatter.
            long featureDate = featureBean == null ? -1L : featureBean.feature_date;
            return DateUtils.INSTANCE.format("yyyy.MM.dd", featureDate);
        }
        return "";
    }
}
