/*
 * Stand-in for play-services-vision's Barcode, which is not served here: one detected code, its
 * format and its value (raw and for display; the same text for a QR code).
 */
package com.google.android.gms.vision.barcode;

public class Barcode {

    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;
    public String displayValue;

    public Barcode(int format, String value) {
        this.format = format;
        this.rawValue = value;
        this.displayValue = value;
    }
}
