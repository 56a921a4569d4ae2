/*
 * Builds a two-pass GPUImage filter group: contrast at 1.0, which keeps colours unchanged, then
 * one outward bulge. The group draws its filters in list order, and each one reads the previous
 * pass's output.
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

public class GPUImageMouthFilter extends GPUImageFilterGroup {

    public GPUImageMouthFilter() {
        // createFilters is static because the list must exist before the superclass constructor
        // runs.
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(2);
        filters.add(new GPUImageContrastFilter(1.0f));
        // The scale 0.90000004f is one float step above 0.9f. The centre sits above the middle at
        // (0.5, 0.4), with radius 0.35.
        filters.add(new GPUImageBulgeDistortionFilter(0.35f, 0.90000004f, new PointF(0.5f, 0.4f)));

        return filters;
    }

    /**
     * Forwards the size only to members that are 3x3 texture-sampling filters; any other member is
     * passed over.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
