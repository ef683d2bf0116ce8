/*
 * Estimates CPU speed and core count from the Linux sysfs and procfs files. getCpuFrequency reads
 * cpuinfo_max_freq for each core folder that CpuDirFilter accepts. It keeps the largest value
 * through MaxFrequencyAggregator and converts it from kHz to MHz. If that gives 0, it falls back
 * to the integer part of the BogoMIPS line in /proc/cpuinfo.
 */
package com.fendalia.lib.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.mellenex.support.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class CpuInfo {

    public static long getCpuFrequency() {

        long result = 0L;

        MaxFrequencyAggregator converter = new MaxFrequencyAggregator();
        File cpuDir = new File("/sys/devices/system/cpu");
        //EX1.获取所有CPU核的最大频率
        if (!cpuDir.exists()) {
            // aggregate(null) yields 0, which sends control to the BogoMIPS fallback below.
            result = converter.aggregate(null).intValue();
        } else {

            File[] cpuFiles = cpuDir.listFiles(new CpuDirFilter());
            if (cpuFiles != null && cpuFiles.length >= 1) {

                ArrayList<Pair<String, Integer>> results = new ArrayList<Pair<String, Integer>>();
                for (File cpu : cpuFiles) {

                    String absolutePath = cpu.getAbsolutePath();
                    String cpuFreqStr = absolutePath + "/cpufreq/cpuinfo_max_freq";

                    // A core whose file is missing or not an integer is skipped, so the maximum
                    // comes only from the cores that could be read.
                    try {

                        String content = FileUtils.readFile(cpuFreqStr);
                        Integer cpuFrequency = Integer.parseInt(content);
                        results.add(new Pair<String, Integer>(absolutePath, cpuFrequency));

                    } catch (Throwable e) {
                    }
                }

                result = converter.aggregate(results).intValue();
            } else {
                result = converter.aggregate(null).intValue();
            }
        }

        if (result == 0) {//获取不到

            // The BogoMIPS value is returned as read, without the division applied on the sysfs
            // path.
            FileReader fr = null;
            String content = "";

            String cpuInfo = "/proc/cpuinfo";
            if (FileUtils.isReadable(cpuInfo) && !TextUtils.isEmpty(cpuInfo)) {

                File file = new File(cpuInfo);

                if(file.exists()) {
                    try {

                        fr = new FileReader(file);

                        BufferedReader reader = null;
                        try {
                            reader = new BufferedReader(fr);

                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }

                                if (line.startsWith("BogoMIPS")) {//寻找以BogoMIPS开头的字符串
                                    content = line;
                                    break;
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            FileUtils.closeQuietly(reader);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            int i = 0;

            if (!TextUtils.isEmpty(content)) {

                // For example "BogoMIPS : 38.40" gives "38.40" after the colon and then 38. If no
                // line starts with BogoMIPS, content stays empty and the result is 0.
                int index = content.indexOf(':');
                if (index >= 0) {

                    String valueStr = content.substring(index + 1).trim();
                    float value = Float.parseFloat(valueStr);
                    i = (int) value;
                }
            }

            result = (long) i;
        } else {
            // cpuinfo_max_freq is in kHz, so 2419200 becomes 2419.
            result /= 1000;
        }

        return result;
    }

    public static int getCpuCoreCount() {
        try {
            // If the directory cannot be listed, listFiles returns null and the caught exception
            // yields 1.
            return new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter()).length;
        } catch (Exception e) {
            return 1;
        }
    }

    public static class CpuDirFilter implements FileFilter {
        public CpuDirFilter() {

        }

        @Override
        public final boolean accept(File pathname) {
            // Pattern.matches needs the whole name to match, so only cpu0 to cpu9 pass, and
            // siblings such as cpufreq or cpuidle are excluded.
            return Pattern.matches("cpu[0-9]", pathname.getName());
        }
    }
}
