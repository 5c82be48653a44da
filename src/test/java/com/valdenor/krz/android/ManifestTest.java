/*
 * Checks generated classes against the running app: each Manifest.permission constant must be
 * declared by this package, and R ids for a layout, a view inside it and an xml file must point at
 * real resources.
 */
package com.valdenor.krz.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.valdenor.krz.android.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void permissionsAreDeclaredAndRIdsStandForRealResources() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (Field field : Manifest.permission.class.getFields()) {
            // getPermissionInfo throws NameNotFoundException for an undeclared permission, which
            // fails the test.
            assertEquals(app.getPackageName(), app.getPackageManager().getPermissionInfo((String) field.get(null), 0).packageName);
        }
        assertTrue(LayoutInflater.from(app).inflate(R.layout.dlg_dislike_custom, null).findViewById(R.id.lv_dislike_custom) instanceof ListView);
        // getResourceName returns package:type/name; only the part after the colon is compared.
        assertEquals("xml/net_config", app.getResources().getResourceName(R.xml.net_config).split(":")[1]);
    }
}
