/*
 * Builds an eight-pass GPUImage filter group: contrast at 1.0, which keeps colours unchanged, then
 * seven inward bulges of radius 0.34. The bulges sit along the left edge, at the centre and along
 * the right edge, and each is drawn over the previous pass's output.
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

public class GPUImageStrongFilter extends GPUImageFilterGroup {

    public GPUImageStrongFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        // Capacity 8 matches the contrast pass plus seven bulges.
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(8);

        // Every bulge uses -0.22 * 1.2 = -0.264 as its scale.
        float factor = 1.2f;

        filters.add(new GPUImageContrastFilter(1.0f));
        // This centre and (0.875, 0.125) each appear in two consecutive passes, so those two
        // pinches run twice and compound.
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.22f * factor, new PointF(0.125f, 0.125f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.22f * factor, new PointF(0.125f, 0.125f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.22f * factor, new PointF(0.125f, 0.5f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.22f * factor, new PointF(0.5f, 0.5f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.22f * factor, new PointF(0.875f, 0.125f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.22f * factor, new PointF(0.875f, 0.125f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.22f * factor, new PointF(0.875f, 0.5f)));

        return filters;
    }

    /**
     * Forwards the size only to members that are 3x3 texture-sampling filters.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
