/*
 * Carries a process's id, fixed at creation, and mutable command line and CPU-time fields filled
 * in afterwards.
 */
package proc;

/**
 * One process read from /proc: its id, command line and CPU times in milliseconds.
 */
public final class ProcessInfo {
    public final int pid;
    public String commandLine;
    public long userTime;
    public long systemTime;
    public long childTime;

    public ProcessInfo(int pid) {
        this.pid = pid;
    }
}
