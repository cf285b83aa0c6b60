// Stands in for datatransport's Priority (Google Maven only): the priorities events are sent with.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
