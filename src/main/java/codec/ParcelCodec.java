/*
 * Holds one shared int constant and nothing else; the private constructor keeps the class from
 * being instantiated.
 */
package codec;

/** Parcel reading and writing helpers; SENTINEL marks a present value. */
public final class ParcelCodec {
    public static final int SENTINEL = 1;

    private ParcelCodec() {
    }
}
