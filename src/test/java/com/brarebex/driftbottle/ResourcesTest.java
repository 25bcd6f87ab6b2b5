/*
 * Inflates the about screen's binding under Robolectric and checks that R's ids equal the
 * constants in AppResources.
 */
package com.brarebex.driftbottle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;


import com.brarebex.driftbottle.databinding.ActivityAboutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resources built from src/main/res carry the ids that AppResources gives, and bindings find their views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
  @Test
  public void bindingInflatesItsLayoutWithPinnedIds() {
    ActivityAboutBinding binding =
        ActivityAboutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    assertNotNull(binding.tvVersion);
    // tv_left sits inside the nested layoutActionBar binding, so reaching it shows that the
    // included layout's views bind too.
    assertNotNull(binding.layoutActionBar.tvLeft);
    // The checks cover one id, one layout and one string, and any mismatch means AppResources and
    // R no longer agree.
    assertEquals(AppResources.id.tv_left, R.id.tv_left);
    assertEquals(AppResources.layout.activity_splash, R.layout.activity_splash);
    assertEquals(AppResources.string.app_name, R.string.app_name);
  }
}
