/*
 * Builds a five-pass GPUImage filter group: contrast at 1.0, which keeps colours unchanged, then
 * four inward bulges, one centred on each image corner. The bulges are applied one after another.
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

public class GPUImageSquareFilter extends GPUImageFilterGroup {

    public GPUImageSquareFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(5);
        // Every bulge scale is -0.2 * 1.2 = -0.24.
        float factor = 1.2f;
        filters.add(new GPUImageContrastFilter(1.0f));
        // With a radius of 0.5 around a corner, only about a quarter of each circle falls inside
        // the image.
        filters.add(new GPUImageBulgeDistortionFilter(0.5f, -0.2f * factor, new PointF(0.0f, 0.0f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.5f, -0.2f * factor, new PointF(1.0f, 0.0f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.5f, -0.2f * factor, new PointF(0.0f, 1.0f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.5f, -0.2f * factor, new PointF(1.0f, 1.0f)));

        return filters;
    }

    /**
     * Forwards the size only to members that are 3x3 texture-sampling filters, skipping any other
     * member.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
