package scanner

/** zxing-android-embedded's ScanIntentResult under the name app/dispatch/TaskRunner uses. */
typealias ScanResult = com.journeyapps.barcodescanner.ScanIntentResult
