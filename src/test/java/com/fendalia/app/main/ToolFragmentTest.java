/*
 * A Robolectric test for the tool tab's grid. The files group is laid out in rows of exactly three
 * cells. Installing or removing WhatsApp switches the adapter's containsAdItem flag, while the
 * files group stays at six cells. The helpers force a layout so view holders exist, and count
 * cells while asserting the row width.
 */
package com.fendalia.app.main;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import com.fendalia.app.ad.AdManager;
import com.ludashi.clean.R;
import com.mellenex.support.AutoWrapLayoutBinding;
import com.mellenex.support.BindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {

    private static AutoWrapLayoutBinding row(ToolFragment tool, int position) {
        // The recycler view is measured and laid out by hand, 1080 by 4000, because without a
        // layout pass findViewHolderForAdapterPosition returns null and the cast below fails.
        tool.binding.recyclerView.measure(0, 0);
        tool.binding.recyclerView.layout(0, 0, 1080, 4000);
        BindingViewHolder<?> holder = (BindingViewHolder<?>) tool.binding.recyclerView.findViewHolderForAdapterPosition(position);
        return (AutoWrapLayoutBinding) holder.binding;
    }

    /** Rows of the files group: each holds three cells; returns the cell count. */
    private static int cellsInRowsOfThree(AutoWrapLayoutBinding files) {
        int cells = 0;
        for (int i = 0; i < files.wrapLayout.getChildCount(); i++) {
            int inRow = ((ViewGroup) files.wrapLayout.getChildAt(i)).getChildCount();
            // Every row in the wrap layout must hold exactly three cells, and a shorter last row
            // fails here.
            assertEquals(3, inRow);
            cells += inRow;
        }
        return cells;
    }

    @Test
    public void groupsInRowsOfThreeAndWhatsappTileFollowsTheInstall() {
        Application app = RuntimeEnvironment.getApplication();
        // Initialises the ad SDK and drains its startup work, so a native ad can fill row 1.
        AdManager.getInstance().initSdk(app);
        ShadowLooper.idleMainLooper();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, "test")).setup();
        controller.get().binding.bottomNavigation.setSelectedItemId(R.id.action_tool);
        ShadowLooper.idleMainLooper();
        // After switching to the tool tab, its fragment is the second one the manager holds.
        ToolFragment tool = (ToolFragment) controller.get().getSupportFragmentManager().getFragments().get(1);

        // Files group: photos, video, duplicates, big files, plus two blank cells.
        assertFalse(tool.adapter.containsAdItem());
        // Four tools plus two blank cells make 6, which means two full rows of three.
        assertEquals(6, cellsInRowsOfThree(row(tool, 0)));
        // Row 1 holds the tool page's native ad.
        assertEquals(1, row(tool, 1).container.getChildCount());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // Installing the package alone changes nothing until main resumes and the tool page
        // rebuilds its list.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(tool.adapter.containsAdItem());
        // The WhatsApp change leaves the files group at six cells.
        assertEquals(6, cellsInRowsOfThree(row(tool, 0)));

        shadowOf(app.getPackageManager()).deletePackage("com.whatsapp");
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // Removing the package and resuming again turns the flag back off.
        assertFalse(tool.adapter.containsAdItem());
    }
}
