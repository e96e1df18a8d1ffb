/*
 * Reflects over every nested class of R and checks that each field's id maps back to the same
 * resource type and entry name. Fields whose names start with "__" also get content checks. Raw
 * ones must begin with a fixed four-byte header; the others must load as drawables with a positive
 * width.
 */
package com.lorrodex.mobile;

import static org.junit.Assert.assertArrayEquals;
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
public class RTest {
  @Test
  public void everyIdResolvesToItsResourceAndTheNpmArtIsReal() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // getInt(null) works because R fields are static.
        int id = field.getInt(null);
        String name = field.getName();
        // The field name is the assertion message, so a failure names the resource.
        assertEquals(name, type.getSimpleName(), resources.getResourceTypeName(id));
        assertEquals(name, resources.getResourceEntryName(id));
        if (name.startsWith("__") && type == R.raw.class) {
          try (InputStream font = resources.openRawResource(id)) {
            assertArrayEquals(name, new byte[] {0, 1, 0, 0}, font.readNBytes(4));
          }
        } else if (name.startsWith("__")) {
          assertTrue(name, resources.getDrawable(id, null).getIntrinsicWidth() > 0);
        }
      }
    }
  }
}
