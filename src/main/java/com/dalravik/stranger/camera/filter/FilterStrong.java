/*
 * Chains a neutral contrast stage with six inward bulges of radius 0.34, placed near the left
 * edge, the right edge and the middle of the frame. All six use one scale taken from the
 * intensity. The group runs its stages in the order they are added, and that order differs from
 * the numbers in the variable names.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterStrong extends Filter {

    public static final String SKU = "strong";

    public FilterStrong() {
        super(SKU, R.drawable.ic_filter_strong, true);
    }

    @Override
    public GPUImageFilter getFilter(final float intensity) {

        final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        filterGroup.addFilter(new GPUImageContrastFilter(1F));

        // Intensity 1 gives -0.22 and intensity 0.5 gives -0.11. Intensity 0 gives 0, which turns
        // every bulge into a no-op.
        final float scale = -0.22f * intensity;

        final GPUImageBulgeDistortionFilter filter1 = new GPUImageBulgeDistortionFilter();
        filter1.setCenter(new PointF(0.125f, 0.125f));
        filter1.setRadius(0.34f);
        filter1.setScale(scale);
        filterGroup.addFilter(filter1);

        // This has the same center and radius as filter1, so the top-left area is distorted a
        // second time on top of the first pass.
        final GPUImageBulgeDistortionFilter filter2 = new GPUImageBulgeDistortionFilter();
        filter2.setCenter(new PointF(0.125f, 0.125f));
        filter2.setRadius(0.34f);
        filter2.setScale(scale);
        filterGroup.addFilter(filter2);

        final GPUImageBulgeDistortionFilter filter3 = new GPUImageBulgeDistortionFilter();
        filter3.setCenter(new PointF(0.125f, 0.5f));
        filter3.setRadius(0.34f);
        filter3.setScale(scale);
        filterGroup.addFilter(filter3);

        // Although it is named filter7, this stage is added fourth, so the bulge centered at (0.5,
        // 0.5) runs before the right-side ones.
        final GPUImageBulgeDistortionFilter filter7 = new GPUImageBulgeDistortionFilter();
        filter7.setCenter(new PointF(0.5f, 0.5f));
        filter7.setRadius(0.34f);
        filter7.setScale(scale);
        filterGroup.addFilter(filter7);

        final GPUImageBulgeDistortionFilter filter4 = new GPUImageBulgeDistortionFilter();
        filter4.setCenter(new PointF(0.875f, 0.125f));
        filter4.setRadius(0.34f);
        filter4.setScale(scale);
        filterGroup.addFilter(filter4);

        // This repeats filter4's center, so the area at (0.875, 0.125) also gets two passes.
        final GPUImageBulgeDistortionFilter filter5 = new GPUImageBulgeDistortionFilter();
        filter5.setCenter(new PointF(0.875f, 0.125f));
        filter5.setRadius(0.34f);
        filter5.setScale(scale);
        filterGroup.addFilter(filter5);

        final GPUImageBulgeDistortionFilter filter6 = new GPUImageBulgeDistortionFilter();
        // This mirrors filter3 at x = 0.875 and is the last stage in the chain.
        filter6.setCenter(new PointF(0.875f, 0.5f));
        filter6.setRadius(0.34f);
        filter6.setScale(scale);
        filterGroup.addFilter(filter6);

        return filterGroup;
    }
}
