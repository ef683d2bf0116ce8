package com.mellenex.support;

import android.app.Activity;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainItemProviderTest {

    private static boolean hasWhatsappTile(List groups) {
        for (Object group : groups) {
            for (Object tile : ((BaseFunctionItem) group).getChildren()) {
                if (tile instanceof WhatsappCleanItem) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void toolTabShowsTheWhatsappTileOnlyWhenInstalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainItemProvider provider = new MainItemProvider(activity);
        assertEquals(6, provider.getHomeItems().size());
        // Row 1 of the tool tab is the native-ad row.
        assertTrue(provider.getToolItems().get(1) instanceof SystemCleaningDialog);
        assertFalse(hasWhatsappTile(provider.getToolItems()));

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new android.content.pm.ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        assertTrue(hasWhatsappTile(provider.getToolItems()));
    }
}
