// Stand-in for the process-monitor library's process entry: a process name and its pid.
package com.process.monitor.core.model;

public class RunningProcess {
    public final String processName;
    public final int pid;

    public RunningProcess(String processName, int pid) {
        this.processName = processName;
        this.pid = pid;
    }
}
