package com.fendalia.app.tool.shortcut;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;

import com.fendalia.app.SplashActivity;
import com.fendalia.app.fc.ui.FC10WhatsappActivity;
import com.fendalia.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {

    /** The WhatsApp shortcut is pinned and opens main, then WhatsApp clean, with the splash on top. */
    @Test
    public void pinsTheWhatsappShortcutWithItsStack() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutHelper.addShortcut(app, FC10WhatsappActivity.createShortcutIntent(app), "WhatsApp",
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        Intent[] stack = pinned.get(0).getIntents();
        assertEquals(3, stack.length);
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(FC10WhatsappActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), stack[2].getComponent().getClassName());
    }
}
