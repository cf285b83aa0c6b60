// Stand-in for the beacon SDK's Beacon parcel (a vendor SDK no registry serves): only the
// constructor that app.analytics.ParcelCreator calls.
package com.pci.beacon;

public final class Beacon {
    public Beacon(android.os.Parcel in) {
    }
}
