/*
 * Builds MainActivity through Robolectric and checks two themes: the one onCreate switches to, and
 * the launch theme declared for the activity in the manifest. It first confirms the package's
 * launch intent resolves to MainActivity. It then checks the title, the icon and attributes
 * resolved from the active theme. Last, it reads the manifest theme into a fresh Theme to check
 * the splash background.
 */
package com.lorrodex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityInAppThemeAfterTheLaunchTheme() throws Exception {
    // setup() runs create, start and resume, so setTheme in onCreate has already taken effect.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    PackageManager packageManager = activity.getPackageManager();
    assertEquals(MainActivity.class.getName(),
        packageManager.getLaunchIntentForPackage("com.lorrodex.mobile").getComponent().getClassName());
    // This reflects the setTheme call, not the manifest theme checked further down.
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
    assertEquals(R.mipmap.ic_launcher, activity.getApplicationInfo().icon);
    assertTrue(activity.getDrawable(R.mipmap.ic_launcher) instanceof AdaptiveIconDrawable);
    // One TypedValue is reused; each resolveAttribute call overwrites it.
    TypedValue value = new TypedValue();
    // Passing true follows references, so data holds the final color rather than a reference to
    // it.
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(activity.getColor(R.color.colorPrimary), value.data);
    activity.getTheme().resolveAttribute(android.R.attr.editTextBackground, value, true);
    assertEquals(R.drawable.rn_edit_text_material, value.resourceId);

    ActivityInfo info = packageManager.getActivityInfo(new ComponentName(activity, MainActivity.class), 0);
    assertEquals(R.style.Theme_App_SplashScreen, info.theme);
    // A blank theme is needed because the activity's own theme is already AppTheme and would hide
    // the launch theme's values.
    Resources.Theme launchTheme = activity.getResources().newTheme();
    launchTheme.applyStyle(info.theme, true);
    launchTheme.resolveAttribute(android.R.attr.windowSplashScreenBackground, value, true);
    assertEquals(activity.getColor(R.color.splashscreen_background), value.data);
  }
}
