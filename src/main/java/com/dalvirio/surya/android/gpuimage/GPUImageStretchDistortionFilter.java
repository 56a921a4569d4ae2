/*
 * Samples the input through a fragment shader that magnifies a square-ish region around a movable
 * centre, and holds that centre so it can be sent once the program is initialized. onInit looks up
 * the uniform locations and onInitialized uploads the stored centre. Each output-size change
 * stores height divided by width as the aspect ratio.
 */
package com.dalvirio.surya.android.gpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImageStretchDistortionFilter extends GPUImageFilter {
    /**
     * Works on each axis separately, in -1..1 space relative to the centre: a distance d becomes
     * 0.5·d plus 0.5·smoothstep(0.25, 0.5, d)·d. So d = 0.2 samples 0.1, which doubles that area,
     * and d = 0.375 samples 0.28125. Any d from 0.5 up is left as it is. The sign is then restored
     * and the centre added back.
     */
    public static final String STRETCH_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +

            "uniform vec2 center;\n" +
            "void main(){\n" +
            "\thighp vec2 normCoord = 2.0 * textureCoordinate - 1.0;\n" +
            "\thighp vec2 normCenter = 2.0 * center - 1.0;\n" +
            "\tnormCoord -= normCenter;\n" +
            "\tmediump vec2 s = sign(normCoord);\n" +
            "\tnormCoord = abs(normCoord);\n" +
            "\tnormCoord = 0.5 * normCoord + 0.5 * smoothstep(0.25, 0.5, normCoord) * normCoord;\n" +
            "\tnormCoord = s * normCoord;\n" +
            "\tnormCoord += normCenter;\n" +
            "\tmediump vec2 textureCoordinateToUse = normCoord / 2.0 + 0.5;\n" +
            "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse );\n" +
            "}\n";

    private PointF mCenter;
    private int mCenterLocation;
    private float mAspectRatio;
    private int mAspectRatioLocation;

    public GPUImageStretchDistortionFilter() {
        this(new PointF(0.5f, 0.5f));
    }

    public GPUImageStretchDistortionFilter(PointF center) {
        super(NO_FILTER_VERTEX_SHADER, STRETCH_FRAGMENT_SHADER);

        mCenter = center;
    }

    private void setAspectRatio(final float aspectRatio) {
        mAspectRatio = aspectRatio;
        setFloat(mAspectRatioLocation, mAspectRatio);
    }

    @Override
    public void onInit() {
        super.onInit();
        mCenterLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        mAspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setCenter(mCenter);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        // The height is cast to float before dividing, so a 1080-wide, 1920-high output gives
        // 1.7777778 rather than an integer quotient.
        mAspectRatio = (float) height / width;
        setAspectRatio(mAspectRatio);

        super.onOutputSizeChanged(width, height);
    }

    public void setCenter(final PointF center) {
        mCenter = center;
        setPoint(mCenterLocation, center);
    }

}
