/*
 * Launches MainActivity under Robolectric and checks its label, icon and both themes by resolving
 * each theme's window background to a resource id.
 */
package uz.mkadr.mobile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherOpensUnderSplashThemeAndRunsUnderAppTheme() throws Exception {
    // setup() drives the activity through create, start and resume, so onCreate has already
    // swapped in AppTheme.
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ApplicationInfo app = activity.getApplicationInfo();
    assertEquals(activity.getString(R.string.app_name), activity.getPackageManager().getApplicationLabel(app));
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.color.activityBackground, windowBackground(activity.getTheme()));

    // The manifest's declared theme is rebuilt on a fresh Theme, since the activity's own theme
    // has already been replaced.
    ActivityInfo declared = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
    Resources.Theme splash = activity.getResources().newTheme();
    splash.applyStyle(declared.getThemeResource(), true);
    assertEquals(R.color.splashscreen_background, windowBackground(splash));
  }

  /**
   * Returns 0 when the attribute resolves to an inline value rather than a resource reference.
   */
  private static int windowBackground(Resources.Theme theme) {
    TypedValue value = new TypedValue();
    theme.resolveAttribute(android.R.attr.windowBackground, value, true);
    return value.resourceId;
  }
}
