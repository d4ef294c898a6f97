/*
 * Stand-in for play-services-vision's CameraSource, which is not served here. It opens no camera:
 * once started (with the CAMERA permission held) it shows its detector one frame right away and
 * one more each time BarcodeDetector.setCodesInView changes what is in view, on the thread that
 * made the change; stop() ends that.
 */
package com.google.android.gms.vision;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraSource {

    private static final List<CameraSource> runningSources = new ArrayList<>();

    private final Context context;
    private final Detector<?> detector;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /**
     * Throws SecurityException without the CAMERA permission, as opening the real camera would.
     */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (context.checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Camera permission is not granted");
        }
        synchronized (CameraSource.class) {
            if (!runningSources.contains(this)) {
                runningSources.add(this);
            }
        }
        detector.receiveFrame(new Frame.Builder().build());
        return this;
    }

    public void stop() {
        synchronized (CameraSource.class) {
            runningSources.remove(this);
        }
    }

    /**
     * Shows one (blank) frame to the detector of every started source.
     */
    public static void deliverFrameToRunningSources() {
        List<CameraSource> sources;
        synchronized (CameraSource.class) {
            sources = new ArrayList<>(runningSources);
        }
        for (CameraSource source : sources) {
            source.detector.receiveFrame(new Frame.Builder().build());
        }
    }

    public static class Builder {
        private final Context context;
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            if (context == null || detector == null) {
                throw new IllegalArgumentException("No context or detector supplied.");
            }
            this.context = context;
            this.detector = detector;
        }

        /**
         * No camera is opened, so the preview size has no effect.
         */
        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        /**
         * No camera is opened, so focus has no effect.
         */
        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(context, detector);
        }
    }
}
