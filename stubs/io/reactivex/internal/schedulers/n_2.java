// Stand-in for an RxJava internal scheduled task (obfuscated n_2): d = disposed.
package io.reactivex.internal.schedulers;

public final class n_2 {
    public volatile boolean d;
}
