/*
 * Stand-in for play-services-vision's BarcodeDetector, which is not served here. It decodes no
 * pixels: what it "sees" is set by whoever plays the outside world (a test) with
 * setCodesInView(...). detect returns those codes of the formats the detector was built for, and
 * every running CameraSource shows them to its detector at once (see CameraSource).
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BarcodeDetector extends Detector<Barcode> {

    private static List<Barcode> codesInView = Collections.emptyList();

    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    /**
     * Puts these QR codes in front of every camera and into every picture from now on; no
     * arguments clears the view. Running CameraSources deliver them to their detectors now.
     */
    public static void setCodesInView(String... qrValues) {
        List<Barcode> codes = new ArrayList<>();
        for (String value : qrValues) {
            codes.add(new Barcode(Barcode.QR_CODE, value));
        }
        synchronized (BarcodeDetector.class) {
            codesInView = Collections.unmodifiableList(codes);
        }
        CameraSource.deliverFrameToRunningSources();
    }

    private static synchronized List<Barcode> getCodesInView() {
        return codesInView;
    }

    /**
     * The codes in view whose format this detector was built for (all formats when built with 0),
     * keyed by their order.
     */
    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }
        SparseArray<Barcode> found = new SparseArray<>();
        int key = 0;
        for (Barcode code : getCodesInView()) {
            if (formats == 0 || (formats & code.format) != 0) {
                found.put(key++, code);
            }
        }
        return found;
    }

    public static class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
