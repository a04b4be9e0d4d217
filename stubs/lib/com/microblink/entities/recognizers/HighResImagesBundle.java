// Stand-in for the scanning SDK's HighResImagesBundle: the high resolution frames captured during a scan, returned in the result Intent.
package com.microblink.entities.recognizers;

import android.content.Intent;

import com.microblink.image.highres.HighResImageWrapper;

import java.util.ArrayList;

/**
 * {@link #saveState()} keeps the images for the bundle made when the activity is re-created;
 * {@link #clearSavedState()} drops them.
 */
public final class HighResImagesBundle {

    private static final String IMAGES_KEY = "com.microblink.entities.recognizers.HighResImagesBundle.images";

    private static ArrayList<HighResImageWrapper> savedState;

    private final ArrayList<HighResImageWrapper> images = new ArrayList<>();

    public HighResImagesBundle() {
        if (savedState != null) {
            images.addAll(savedState);
        }
    }

    public void addImage(HighResImageWrapper image) {
        images.add(image);
    }

    public void clearImages() {
        images.clear();
    }

    public void saveState() {
        savedState = new ArrayList<>(images);
    }

    public void clearSavedState() {
        savedState = null;
    }

    public void saveToIntent(Intent intent) {
        intent.putParcelableArrayListExtra(IMAGES_KEY, images);
    }
}
