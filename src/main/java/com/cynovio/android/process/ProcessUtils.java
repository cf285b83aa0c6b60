/*
 * Lists running processes by scanning /proc and returns one ProcessInfo per process with its
 * command line and CPU times. It works in two passes over the same list. The first pass keeps only
 * directories whose names parse as integers and reads each one's cmdline file. The second pass
 * reads each stat file and converts tick counts to milliseconds. An empty scan returns null rather
 * than an empty list.
 */
package com.cynovio.android.process;

import proc.ClockTicks;
import proc.ProcessInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ProcessUtils {

    public static ArrayList getProcesses() {
        // get process list of /proc
        File[] dirs = new File("/proc").listFiles();
        ArrayList processInfos = new ArrayList<>();
        for (File file : dirs) {
            if (file.isDirectory()) {
                // Entries such as "self" fail parseInt, and unreadable cmdline files also throw;
                // either way the entry is skipped and never added.
                try {
                    // create pid info
                    int pid = Integer.parseInt(file.getName());

                    // create command line file
                    ProcFile procCmdLine = new ProcCmdLine("proc/" + pid + "/cmdline");
                    ProcessInfo processInfo = new ProcessInfo(pid);
                    String cmdLine = procCmdLine.readText();
                    processInfo.commandLine = null == cmdLine ? null : cmdLine.trim();
                    processInfos.add(processInfo);
                } catch (Exception e) {
                    continue;
                }
            }
        }

        // read process info
        if (!processInfos.isEmpty()) {
            Iterator iterator = processInfos.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ProcessInfo processInfo = (ProcessInfo) iterator.next();
                try {
                    // get process statistics status file (proc/pid/stat)
                    ProcStat procStat = new ProcStat("proc/" + processInfo.pid + "/stat");

                    // read process statistics status
                    long ticksPerSecond = ClockTicks.ticksPerSecond;
                    // Multiplying before dividing keeps sub-second precision: 250 ticks at 100
                    // ticks per second gives 250 * 1000 / 100 = 2500 ms.
                    processInfo.userTime = (procStat.getUserTime() * 1000L) / ticksPerSecond;
                    processInfo.systemTime = (procStat.getSystemTime() * 1000L) / ticksPerSecond;
                    // Only the children's user time is counted here.
                    processInfo.childTime = (procStat.getChildUserTime() * 1000L) / ticksPerSecond;
                } catch (Exception e) {
                    // A failed stat read leaves that process's times unset, but the process stays
                    // in the list and the loop continues.
                    e.printStackTrace();
                }
            }
        } else {
            // Callers must handle null when no process could be collected.
            processInfos = null;
        }
        return processInfos;
    }

}
