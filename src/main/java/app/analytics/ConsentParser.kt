/*
 * Maps a one-character consent code to its consent state.
 */
package app.analytics

import com.google.android.gms.measurement.internal.zzit

/** Consent state from its one-character code: '+' granted, '0' denied, '1' policy, others uninitialized. */
object ConsentParser {
    @JvmStatic
    fun fromChar(code: Char): zzit = when (code) {
        '+' -> zzit.GRANTED
        '0' -> zzit.DENIED
        '1' -> zzit.POLICY
        else -> zzit.UNINITIALIZED
    }
}
