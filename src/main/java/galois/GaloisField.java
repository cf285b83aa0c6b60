package galois;

import com.google.android.gms.internal.measurement.H1_2;

/**
 * <p>A field based on powers of a generator integer, modulo some modulus.</p>
 *
 */
public final class GaloisField {

    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField QR_CODE_FIELD = new GaloisField(0x11D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
    public static final GaloisField DATA_MATRIX_FIELD = new GaloisField(0x12D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1
    public static final GaloisField FIELD_256_ALT = DATA_MATRIX_FIELD;
    public static final GaloisField FIELD_64_ALT = FIELD_64;

    public final int[] expTable;
    public final int[] logTable;
    public final H1_2 zeroPoly;
    public final H1_2 onePoly;
    public final int size;
    public final int primitivePoly;
    public final int generatorBase;

    /**
     * Create a representation of GF(size) using the given primitive polynomial.
     *
     * @param primitivePoly irreducible polynomial whose coefficients are represented by
     *                      the bits of an int, where the least-significant bit represents the constant
     *                      coefficient
     * @param size the size of the field
     * @param b the generator base, 0 or 1
     */
    public GaloisField(int primitivePoly, int size, int b) {
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.generatorBase = b;

        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2
            // When the shift reaches size, XOR with the polynomial reduces it and the mask keeps
            // it below size. For example, in the 0x11D field 0x80 shifts to 0x100, and 0x100 ^
            // 0x11D gives 0x1D.
            if (x >= size) {
                x ^= primitivePoly;
                x &= size - 1;
            }
        }
        // Only the first size-1 powers are indexed, so logs run from 0 to size-2.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used

        zeroPoly = new H1_2(this, new int[]{0});
        onePoly = new H1_2(this, new int[]{1});
    }

    public final int inverse(int a) {
        // Zero has no inverse and no valid log, since logTable[0] is only a placeholder.
        if (a == 0) {
            throw new ArithmeticException();
        }
        // This uses a^-1 = g^(size-1-log a). For example, a = 1 reads expTable[size-1].
        return expTable[size - logTable[a] - 1];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int logSum = logTable[a] + logTable[b];
        // Powers repeat every size-1 steps. In a field of size 256, logs 200 + 100 = 300 wrap to
        // index 45.
        return expTable[(logSum) % (size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(primitivePoly) + ',' + size + ')';
    }
}
