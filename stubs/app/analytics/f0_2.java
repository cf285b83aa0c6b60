// Stand-in for the compiler-made switch map over the measurement SDK's log level enum (zzs): debug 1,
// error 2, warning 3, info 4; verbose is unmapped.
package app.analytics;

import com.google.android.gms.internal.measurement.zzs;

public final class f0_2 {
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzs = new int[zzs.values().length];

    static {
        $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.DEBUG.ordinal()] = 1;
        $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.ERROR.ordinal()] = 2;
        $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.WARN.ordinal()] = 3;
        $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.INFO.ordinal()] = 4;
    }

    private f0_2() {
    }
}
