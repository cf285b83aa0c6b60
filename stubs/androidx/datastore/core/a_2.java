// Stand-in for an obfuscated internal interface of AndroidX DataStore (androidx.datastore.core.a_2,
// a corruption handler: e(exception) gives the data that replaces corrupt data). The library's own
// CorruptionHandler is internal to it, so it cannot be implemented from here.
package androidx.datastore.core;

public interface a_2 {
    Object e(CorruptionException exception);
}
