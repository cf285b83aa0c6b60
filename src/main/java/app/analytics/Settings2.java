package app.analytics;

/**
 * Settings handed to the analytics queue (app.queue.ObjectQueue) and R.VisualOrderComparator; none of
 * their code reads a member of it.
 */
public final class Settings2 {
}
