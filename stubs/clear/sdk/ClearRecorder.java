// Stand-in for the vendor cleaning SDK: a small log of cleans (paths deleted and kept) in the app's files folder (clear_record.log, last 500 lines), written from TrashClearSDKHelper.doClear.
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class ClearRecorder {
    private static final int MAX_LINES = 500;
    private final int kind;
    private final List<String> lines = new ArrayList<>();

    public ClearRecorder(int kind) {
        this.kind = kind;
    }

    /** deleted = true for the items being deleted, false for those kept. */
    public void record(List<TrashInfo> list, boolean deleted) {
        if (list == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (TrashInfo info : list) {
            lines.add(now + "\t" + kind + "\t" + (deleted ? "D" : "K") + "\t" + info.type + "\t" + info.size + "\t" + info.path);
        }
    }

    public void save(Context context) {
        if (context == null || lines.isEmpty()) {
            return;
        }
        File file = new File(context.getFilesDir(), "clear_record.log");
        List<String> all = new ArrayList<>();
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    all.add(line);
                }
            } catch (Throwable ignored) {
            }
        }
        all.addAll(lines);
        lines.clear();
        int from = Math.max(0, all.size() - MAX_LINES);
        try (FileWriter writer = new FileWriter(file, false)) {
            for (int i = from; i < all.size(); i++) {
                writer.write(all.get(i));
                writer.write('\n');
            }
        } catch (Throwable ignored) {
        }
    }
}
