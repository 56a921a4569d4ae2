/*
 * Builds a ten-pass GPUImage filter group: contrast at 1.0, which keeps colours unchanged, then
 * nine identical inward bulges on a three-by-three grid. They are drawn in list order, so each
 * bulge warps an image the earlier ones have already warped.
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

public class GPUImagePentagonFilter extends GPUImageFilterGroup {

    public GPUImagePentagonFilter() {
        // createFilters is static because the list must be built before the superclass constructor
        // runs.
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(10);
        // Scales every bulge: -0.2 * 1.4 = -0.28. Because all nine share one value, changing factor
        // changes the whole grid at once.
        float factor = 1.4f;

        filters.add(new GPUImageContrastFilter(1.0f));
        // The grid lines sit at 0.15, 0.5 and 0.85 on each axis. Neighbours are 0.35 apart while
        // each radius is 0.25, so adjacent circles overlap by 0.15 and points in that band are
        // moved twice.
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.2f * factor, new PointF(0.15f, 0.15f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.2f * factor, new PointF(0.15f, 0.5f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.2f * factor, new PointF(0.15f, 0.85f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.2f * factor, new PointF(0.5f, 0.15f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.2f * factor, new PointF(0.5f, 0.5f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.2f * factor, new PointF(0.5f, 0.85f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.2f * factor, new PointF(0.85f, 0.15f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.2f * factor, new PointF(0.85f, 0.5f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.2f * factor, new PointF(0.85f, 0.85f)));

        return filters;
    }

    /**
     * Forwards the size only to members that are 3x3 texture-sampling filters and passes over the
     * rest.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
