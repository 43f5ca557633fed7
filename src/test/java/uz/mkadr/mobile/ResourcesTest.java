/*
 * Checks the generated R ids against the runtime resource table in Robolectric, then reads the
 * specific values and raw keep rules the app depends on.
 */
package uz.mkadr.mobile;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources resources = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdOfRNamesItsResourceBothWays() throws IllegalAccessException {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Style names with dots appear in R with underscores, so R.style fields map back, e.g. a
        // field AppTheme_Dark names AppTheme.Dark.
        String entry = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        String name = "uz.mkadr.mobile:" + type.getSimpleName() + "/" + entry;
        // R fields are static, so the instance argument is null.
        int id = field.getInt(null);
        assertEquals(name, resources.getResourceName(id));
        // The reverse lookup passes the full package:type/entry name, so both null defaults are
        // unused.
        assertEquals(name, id, resources.getIdentifier(name, null, null));
      }
    }
  }

  @Test
  public void valuesTheAppReads() throws Exception {
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", resources.getString(R.string.react_native_dev_server_ip));
    assertEquals("light", resources.getString(R.string.expo_system_ui_user_interface_style));
    // getColor returns packed ARGB, so the expected literal carries the 0xff alpha byte.
    assertEquals(0xff023c69, resources.getColor(R.color.colorPrimary, null));
    try (InputStream keep = resources.openRawResource(R.raw.keep)) {
      assertTrue(new String(keep.readAllBytes(), UTF_8).contains("tools:keep=\"@drawable/*,@raw/*\""));
    }
  }
}
