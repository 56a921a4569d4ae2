/*
 * Distorts an image with a fixed chain of GPU filters: a contrast pass at 1.0, which leaves
 * colours as they are, then nine bulge distortions. The bulges sit on a three-by-three grid of
 * centres, all where y is below 0.5. The group base class runs the members in list order, so each
 * bulge warps the already-warped output of the one before it.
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

public class GPUImageAlienFilter extends GPUImageFilterGroup {

    public GPUImageAlienFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        // Capacity 10 covers the one contrast pass plus nine bulges added below.
        List<GPUImageFilter> filtersAlien = new ArrayList<GPUImageFilter>(10);
        // Shared strength multiplier, so every bulge gets scale 0.24 × 1.4 = 0.336 with radius
        // 0.39, at x 0.125, 0.5 or 0.875 and y 0.125, 0.25 or 0.375.
        float factor = 1.4f;
        filtersAlien.add(new GPUImageContrastFilter(1.0f));
        filtersAlien.add(new GPUImageBulgeDistortionFilter(0.39f, 0.24f * factor, new PointF(0.125f, 0.125f)));
        filtersAlien.add(new GPUImageBulgeDistortionFilter(0.39f, 0.24f * factor, new PointF(0.125f, 0.25f)));
        filtersAlien.add(new GPUImageBulgeDistortionFilter(0.39f, 0.24f * factor, new PointF(0.125f, 0.375f)));
        filtersAlien.add(new GPUImageBulgeDistortionFilter(0.39f, 0.24f * factor , new PointF(0.5f, 0.125f)));
        filtersAlien.add(new GPUImageBulgeDistortionFilter(0.39f, 0.24f * factor, new PointF(0.5f, 0.25f)));
        filtersAlien.add(new GPUImageBulgeDistortionFilter(0.39f, 0.24f * factor, new PointF(0.5f, 0.375f)));
        filtersAlien.add(new GPUImageBulgeDistortionFilter(0.39f, 0.24f * factor, new PointF(0.875f, 0.125f)));
        filtersAlien.add(new GPUImageBulgeDistortionFilter(0.39f, 0.24f * factor, new PointF(0.875f, 0.25f)));
        filtersAlien.add(new GPUImageBulgeDistortionFilter(0.39f, 0.24f * factor, new PointF(0.875f, 0.375f)));

        return filtersAlien;
    }

    /**
     * Forwards the line size only to members that are 3x3 texture-sampling filters; every other
     * member is skipped.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
