/*
 * Holds the fixed divisor for turning /proc tick counts into seconds; never instantiated.
 */
package proc;

/**
 * Clock ticks of the times in /proc/[pid]/stat.
 */
public final class ClockTicks {
    /** USER_HZ: Linux reports /proc times in units of 1/100 s on every architecture. */
    public static final long ticksPerSecond = 100L;

    private ClockTicks() {
    }
}
