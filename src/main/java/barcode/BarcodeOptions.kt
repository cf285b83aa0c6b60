/*
 * Subclass of ScanOptions that exposes its extras, capture activity and formats as Kotlin
 * properties. Each setter writes through to ScanOptions, so the scan intent it builds sees the
 * value.
 */
package barcode

import com.journeyapps.barcodescanner.ScanOptions

/** The scanner's options (zxing-android-embedded's ScanOptions) under the names WebBridge.getBarcode sets. */
class BarcodeOptions : ScanOptions() {
    /** The extras the scan intent carries (ScanOptions' own map, so they reach the scanner). */
    @Suppress("UNCHECKED_CAST")
    val extras: MutableMap<String, Any>
        get() = moreExtras as MutableMap<String, Any>

    /** The scanner screen the scan intent opens. */
    var captureActivity: Class<*>
        /**
         * JvmName avoids a JVM signature clash with ScanOptions' own getCaptureActivity and
         * setCaptureActivity methods.
         */
        @JvmName("captureActivityClass") get() = getCaptureActivity()
        @JvmName("captureActivityClass") set(value) {
            setCaptureActivity(value)
        }

    /** The barcode formats the scanner looks for (null: all). */
    var formats: Collection<String>? = DEFAULT_FORMATS
        set(value) {
            field = value
            // The property's initial value is stored without calling this setter, so ScanOptions
            // keeps its own setting until formats is assigned.
            setDesiredBarcodeFormats(value)
        }

    companion object {
        /** Every format the scanner reads. */
        @JvmField val DEFAULT_FORMATS: Collection<String>? = ALL_CODE_TYPES
    }
}
