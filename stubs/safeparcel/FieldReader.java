// Stand-in for Play services' safe-parcel field reader under the name app.analytics.ParcelCreator
// uses; hands on to the served SafeParcelReader (play-services-basement).
package safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class FieldReader {
    public static int readObjectHeader(Parcel p) { return SafeParcelReader.validateObjectHeader(p); }
    public static String readString(Parcel p, int header) { return SafeParcelReader.createString(p, header); }
    public static <T extends Parcelable> T readParcelable(Parcel p, int header, Parcelable.Creator<T> creator) { return SafeParcelReader.createParcelable(p, header, creator); }
    public static long readLong(Parcel p, int header) { return SafeParcelReader.readLong(p, header); }
    public static int readInt(Parcel p, int header) { return SafeParcelReader.readInt(p, header); }
    public static boolean readBoolean(Parcel p, int header) { return SafeParcelReader.readBoolean(p, header); }
    public static Bundle readBundle(Parcel p, int header) { return SafeParcelReader.createBundle(p, header); }
    public static IBinder readBinder(Parcel p, int header) { return SafeParcelReader.readIBinder(p, header); }
    public static <T> List<T> readTypedList(Parcel p, int header, Parcelable.Creator<T> creator) { return SafeParcelReader.createTypedList(p, header, creator); }
    public static int readSize(Parcel p, int header) { return SafeParcelReader.readSize(p, header); }
    public static void skipField(Parcel p, int header) { SafeParcelReader.skipUnknownField(p, header); }
    public static void checkAtEnd(Parcel p, int end) { SafeParcelReader.ensureAtEnd(p, end); }

    public static void checkSize(Parcel p, int size, int expected) {
        if (size != expected) {
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", p);
        }
    }
}
