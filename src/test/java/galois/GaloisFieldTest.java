/*
 * Checks the field's exponent and log tables, its multiply and inverse against the field rules,
 * and that zero has no inverse.
 */
package galois;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GaloisFieldTest {

    @Test
    public void tablesMultiplyAndInverseFollowTheField() {
        GaloisField field = GaloisField.QR_CODE_FIELD;
        // x^8 reduces by x^8 + x^4 + x^3 + x^2 + 1 to 0x1D.
        assertEquals(1, field.expTable[0]);
        assertEquals(0x1D, field.expTable[8]);
        assertEquals(8, field.logTable[0x1D]);
        // Every nonzero element times its inverse is 1, and times 1 is itself. Zero is skipped
        // because it has no inverse, as zeroHasNoInverse expects.
        for (int a = 1; a < field.size; a++) {
            assertEquals(1, field.multiply(a, field.inverse(a)));
            assertEquals(a, field.multiply(a, 1));
        }
        assertEquals(0, field.multiply(0, 7));
        // 2^200 * 2^100 = 2^(300 mod 255) = 2^45.
        assertEquals(field.expTable[45], field.multiply(field.expTable[200], field.expTable[100]));
    }

    @Test(expected = ArithmeticException.class)
    public void zeroHasNoInverse() {
        GaloisField.FIELD_16.inverse(0);
    }
}
