/*
 * Reads a whole /proc command-line file through ProcFile and swaps every NUL for a space, so
 * "app\0-v\0" becomes "app -v ", with the trailing space kept.
 */
package com.cynovio.android.process;

import java.io.IOException;

/**
 * /proc/[pid]/cmdline: the arguments are separated by NUL characters, read here as spaces.
 */
public final class ProcCmdLine extends ProcFile {

    public ProcCmdLine(String path) {
        super(path);
    }

    @Override
    public String readText() throws IOException {
        return super.readText().replace('\0', ' ');
    }
}
