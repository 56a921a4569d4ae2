/*
 * Stretches an image outward from two points with a contrast pass at 1.0, which leaves colours
 * unchanged, and two bulge distortions on the horizontal midline, applied in order by the group
 * base class.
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

public class GPUImageLongerFilter extends GPUImageFilterGroup {

    public GPUImageLongerFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filtersLonger = new ArrayList<GPUImageFilter>(3);
        // Both bulges use scale 0.28 × 1.4 = 0.392 and radius 0.46, at x 0.25 and 0.75. The
        // centres are 0.5 apart while two radii add to 0.92, so the circles overlap in the middle.
        float factor = 1.4f;
        filtersLonger.add(new GPUImageContrastFilter(1.0f));
        filtersLonger.add(new GPUImageBulgeDistortionFilter(0.46f, 0.28f * factor, new PointF(0.25f, 0.5f)));
        filtersLonger.add(new GPUImageBulgeDistortionFilter(0.46f, 0.28f * factor, new PointF(0.75f, 0.5f)));
        
        return filtersLonger;
    }

    /**
     * Sets the line size only on 3x3 texture-sampling members.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
