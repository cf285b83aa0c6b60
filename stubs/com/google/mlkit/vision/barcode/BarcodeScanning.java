// Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning), which runs only as native Android
// code: hands out a scanner that decodes with ZXing core.
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
