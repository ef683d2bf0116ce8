/*
 * Runs the library half of a virus scan in two steps chosen by taskType. Step 0 runs on
 * VirusScanner's executor: it fills virusRecords from the bundled virus_library.json if they are
 * empty, and adds every installed app whose package is listed there to foundViruses. It then posts
 * step 1 to the main thread. Step 1 sets loaderDone and reports foundViruses if the progress
 * animation has already finished.
 */
package com.fendalia.app.fc.helper.fc11virus;

import com.google.gson.Gson;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.ScanResultCallback;
import com.mellenex.support.VirusEntry;
import com.fendalia.app.fc.model.data.virus.InstalledAppVirus;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.InstalledAppManager;
import com.fendalia.lib.utils.ThreadUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public final class VirusLibraryLoader implements Runnable {

    /**
     * 0 means load and match; any other value means the finishing step on the main thread.
     */
    public final int taskType;
    public final VirusScanner scanner;
    public final ScanResultCallback callback;

    public VirusLibraryLoader(VirusScanner scanner, ScanResultCallback callback, int taskLoadLibrary) {
        this.taskType = taskLoadLibrary;
        this.scanner = scanner;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0:
                // The library and the installed-app list are loaded only while virusRecords is
                // empty; once filled, later scans on the same scanner reuse both.
                if (scanner.virusRecords.isEmpty()) {
                    Gson gson = new Gson();
                    try (InputStreamReader reader = new InputStreamReader(AppContextHolder.appContext.getAssets().open("virus_library.json"))) {
                        List<InstalledAppVirus> apps = gson.fromJson(
                                reader,
                                new VirusListTypeToken().getType());
                        for (InstalledAppVirus virus : apps) {
                            // Keyed by package name; when the JSON repeats a package, the later
                            // entry replaces the earlier one.
                            scanner.virusRecords.put(virus.getPackageName(), virus);
                        }

                        scanner.virusEntries = InstalledAppManager.getInstance().getApps();
                    } catch (IOException e) {
                        // On a read failure virusRecords stays empty, the match below finds
                        // nothing, and step 1 is still posted so the scan still finishes.
                        e.printStackTrace();
                    }
                }
                // Matches by exact package name, so an installed app is reported only if its
                // package appears in the library.
                for (VirusEntry virusEntry : scanner.virusEntries) {
                    if (scanner.virusRecords.containsKey(virusEntry.packageName)) {
                        InstalledAppVirus virus = (InstalledAppVirus) scanner.virusRecords.get(virusEntry.packageName);
                        Logger.debugJoined(scanner.tag, new Object[]{"find virus:" + virus.getAppName() + " " + virus.getPackageName() + " " + virus.summary});
                        scanner.foundViruses.add(virus);
                    }
                }
                // finish task 0 and make a task 1
                ThreadUtils.runOnMainThread(new VirusLibraryLoader(scanner, callback, 1));
                // Posting step 1 keeps loaderDone, animationDone and the callback on the main
                // thread, where the animation listener also runs.
                break;

            default:
                // task 1
                scanner.loaderDone = true;
                if (callback != null && scanner.animationDone) {
                    Logger.debugJoined(scanner.tag, new Object[]{"ScanEnd onScanFinish"});
                    callback.onFinished(scanner.foundViruses);
                }

        }
    }
}
