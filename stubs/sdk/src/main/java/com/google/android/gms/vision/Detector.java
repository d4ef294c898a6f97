/*
 * Stand-in for play-services-vision's Detector, which is not served here: a detector turns a
 * Frame into detected items, and passes each camera frame's items to its Processor.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    public synchronized void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /**
     * Runs detect on the frame and hands the result to the processor, if one is set. CameraSource
     * calls this for each frame it shows the detector.
     */
    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        Processor<T> current;
        synchronized (this) {
            current = processor;
        }
        if (current != null) {
            current.receiveDetections(new Detections<>(items));
        }
    }

    /**
     * Releases the processor too.
     */
    public void release() {
        Processor<T> current;
        synchronized (this) {
            current = processor;
            processor = null;
        }
        if (current != null) {
            current.release();
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
