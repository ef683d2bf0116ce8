/*
 * Runs a WhatsApp clean result page in Robolectric with native graphics. The test installs a fake
 * WhatsApp package, takes the launch intent FCResultActivity.launch records, and builds the
 * activity from it. It drives the Lottie animation by idling the main looper, then pauses and
 * resumes the page before reading the pinned shortcuts from ShortcutManager. The package is
 * installed before launch so it is present from the page's first step.
 */
package com.fendalia.app.tool.shortcut;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.fendalia.app.SplashActivity;
import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.ui.CleanTestSupport;
import com.fendalia.app.fc.ui.FC10WhatsappActivity;
import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.main.MainActivity;
import com.mellenex.support.ResultPageBindingBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortcutHelperTest {

    /**
     * With WhatsApp installed, the result page of a WhatsApp clean pins the WhatsApp shortcut, with
     * its icon, when the user comes back to it; the shortcut opens main, then WhatsApp clean, with
     * the splash on top.
     */
    @Test
    public void resultPageOfAWhatsappCleanPinsTheShortcut() {
        CleanTestSupport.freshAdState();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // Both the package name and applicationInfo.packageName are set, so the package manager
        // can report com.whatsapp as installed.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        FCResultActivity.launch(10, app, ResultItem.create(10, 4096L), "test");
        // launch only records the start with the shadow application; the test takes that intent
        // and builds the activity from it itself.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<FCResultActivity> controller = Robolectric.buildActivity(FCResultActivity.class, intent).setup();
        FCResultActivity activity = controller.get();
        // Robolectric does not mark the view's drawable visible, which Lottie waits for to play.
        ((ResultPageBindingBase) activity.binding).lottieView.getDrawable().setVisible(true, false);
        // Advances the looper in 100 ms steps, at most 150 of them (15 s of simulated time),
        // stopping early once the page flags its animation as finished.
        for (int i = 0; i < 150 && !activity.animationFinished; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Pausing and resuming stands for the user coming back to the page, which is when the
        // shortcut is expected to be pinned; the idle afterwards runs any work the resume posted.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertNotNull(pinned.get(0).getIcon());
        // getIntents gives the stack in launch order, so the last intent, the splash, is the one
        // shown first.
        Intent[] stack = pinned.get(0).getIntents();
        assertEquals(3, stack.length);
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(FC10WhatsappActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), stack[2].getComponent().getClassName());
    }
}
