/*
 * Widens the middle of an image: a contrast pass at 1.0 leaves colours unchanged, then two bulge
 * distortions on the horizontal midline follow, run in order by the group base class.
 */
package com.dalvirio.surya.android.gpuimage;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class GPUImageCheeksFilter extends GPUImageFilterGroup {

    public GPUImageCheeksFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filtersCheeks = new ArrayList<GPUImageFilter>(3);
        // Both bulges use scale 0.4 × 1.2 = 0.48, but the left one at x 0.35 has radius 0.20 and
        // the right one at x 0.65 has radius 0.23, so the two sides differ.
        float factor = 1.2f;
        filtersCheeks.add(new GPUImageContrastFilter(1.0f));
        filtersCheeks.add(new GPUImageBulgeDistortionFilter(0.20f, 0.4f * factor, new PointF(0.35f, 0.5f)));
        filtersCheeks.add(new GPUImageBulgeDistortionFilter(0.23f, 0.4f * factor, new PointF(0.65f, 0.5f)));

        return filtersCheeks;
    }

    /**
     * Passes the size on only to 3x3 texture-sampling members; the others are left alone.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
