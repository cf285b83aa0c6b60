package app.referrer;

/** The install referrer service of "com.google.android.finsky.externalreferrer.IGetInstallReferrerService". */
public interface InstallReferrerService {
}
