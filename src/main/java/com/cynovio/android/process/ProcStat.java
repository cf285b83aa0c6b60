/*
 * Reads a stat file once, in the constructor, and keeps the whitespace-split fields after the
 * command name. The getters index that snapshot, so a new ProcStat is needed for fresh values.
 */
package com.cynovio.android.process;

import java.io.IOException;

/**
 * /proc/[pid]/stat. The command name (field 2) is in parentheses and may hold spaces, so the
 * fields are counted from the last ')': field 3 (state) is the first after it.
 */
public final class ProcStat extends ProcFile {
    private final String[] fields;

    public ProcStat(String path) throws IOException {
        super(path);
        String text = readText();
        fields = text.substring(text.lastIndexOf(')') + 1).trim().split("\\s+");
    }

    private long field(int number) {
        // Field n is at index n - 3, so utime (14) is fields[11]; a non-numeric field throws
        // NumberFormatException.
        return Long.parseLong(fields[number - 3]);
    }

    /** utime, in clock ticks. */
    public long getUserTime() {
        return field(14);
    }

    /** stime, in clock ticks. */
    public long getSystemTime() {
        return field(15);
    }

    /** cutime, in clock ticks. */
    public long getChildUserTime() {
        return field(16);
    }
}
