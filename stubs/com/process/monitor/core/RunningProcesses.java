// Stand-in for the process-monitor library that DeviceUtils lists running processes with: reads
// the processes this process may see under /proc.
package com.process.monitor.core;

import com.process.monitor.core.model.RunningProcess;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RunningProcesses {

    /** One entry per readable /proc/[pid] with a command line; the name is argv[0]. */
    public static List<RunningProcess> getRunningProcesses() {
        List<RunningProcess> list = new ArrayList<>();
        File[] dirs = new File("/proc").listFiles();
        if (dirs == null) {
            return list;
        }
        for (File dir : dirs) {
            if (!dir.getName().matches("\\d+")) {
                continue;
            }
            try {
                String cmdline = new String(Files.readAllBytes(new File(dir, "cmdline").toPath()), "UTF-8");
                int end = cmdline.indexOf('\0');
                String name = (end >= 0 ? cmdline.substring(0, end) : cmdline).trim();
                if (!name.isEmpty()) {
                    list.add(new RunningProcess(name, Integer.parseInt(dir.getName())));
                }
            } catch (IOException | SecurityException e) {
                // gone or hidden: skip it
            }
        }
        return list;
    }
}
