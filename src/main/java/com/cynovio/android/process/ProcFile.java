/*
 * Reads a file, resolved against "/", whole as UTF-8 text; ProcStat and ProcCmdLine build on
 * readText(). Each call reads the file again, so /proc contents are current as of that call.
 */
package com.cynovio.android.process;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A file under /proc, read whole as text. A relative path is taken from the root directory, the
 * working directory of an Android app process ("proc/1/stat" is /proc/1/stat).
 */
public class ProcFile extends File {

    public ProcFile(String path) {
        super("/", path);
    }

    public String readText() throws IOException {
        return new String(Files.readAllBytes(toPath()), StandardCharsets.UTF_8);
    }
}
