/*
 * Checks that the process list includes the running JVM itself, matched by process id, with a
 * command line naming java and nonzero CPU time.
 */
package com.cynovio.android.process;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import proc.ProcessInfo;

public class ProcessUtilsTest {

    @Test
    public void listsThisMachinesProcessesFromProc() {
        ArrayList processes = ProcessUtils.getProcesses();
        assertNotNull(processes);
        long self = ProcessHandle.current().pid();
        ProcessInfo mine = null;
        // The list is untyped, so each entry is cast; if a pid appeared twice, the last match
        // would be kept.
        for (Object entry : processes) {
            ProcessInfo info = (ProcessInfo) entry;
            if (info.pid == self) {
                mine = info;
            }
        }
        assertNotNull(mine);
        // This JVM: its command line names java, and it has used CPU time by now.
        assertTrue(mine.commandLine, mine.commandLine.contains("java"));
        assertTrue(mine.userTime + mine.systemTime > 0);
    }
}
