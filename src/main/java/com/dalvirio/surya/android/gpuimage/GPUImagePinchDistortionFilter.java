package com.dalvirio.surya.android.gpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Within the radius around the centre, a positive scale pulls the picture toward the centre and a
 * negative one pushes it out; scale 0 and everything outside the radius stay unchanged.
 */
public class GPUImagePinchDistortionFilter extends GPUImageFilter {
    /**
     * A point at distance d (measured with y scaled by aspectRatio, so the region is round) samples
     * the source at center + (point - center) * (1 + scale * (radius - d) / radius). The factor is
     * 1 + scale at the centre and 1 at the radius, so the edge joins the untouched picture.
     */
    public static final String PINCH_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying highp vec2 textureCoordinate;\n" +

            "uniform highp vec2 center;\n" +
            "uniform highp float radius;\n" +
            "uniform highp float scale;\n" +
            "uniform highp float aspectRatio;\n" +
            "void main(){\n" +
            "\thighp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
            "\thighp vec2 centerToUse = vec2(center.x, (center.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
            "\thighp float dist = distance(centerToUse, textureCoordinateToUse);\n" +
            "\ttextureCoordinateToUse = textureCoordinate;\n" +
            "\tif (dist < radius) {\n" +
            "\t\ttextureCoordinateToUse -= center;\n" +
            "\t\ttextureCoordinateToUse *= 1.0 + scale * (radius - dist) / radius;\n" +
            "\t\ttextureCoordinateToUse += center;\n" +
            "\t}\n" +
            "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse);\n" +
            "}\n";

    /**
     * Each value is kept beside its uniform location because locations exist only after init;
     * onInitialized sends the kept values then.
     */
    private float mRadius;
    private int mRadiusLocation;
    private float mScale;
    private int mScaleLocation;
    private PointF mCenter;
    private int mCenterLocation;
    private float mAspectRatio;
    private int mAspectRatioLocation;

    public GPUImagePinchDistortionFilter() {
        // By default the whole image is pinched by half around its middle.
        this(1.0f, 0.5f, new PointF(0.5f, 0.5f));
    }

    /**
     * center and radius are in texture coordinates, 0 to 1 across the picture; radius is compared
     * after y is scaled by the aspect ratio.
     */
    public GPUImagePinchDistortionFilter(float radius, float scale, PointF center) {
        super(NO_FILTER_VERTEX_SHADER, PINCH_FRAGMENT_SHADER);
        mRadius = radius;
        mScale = scale;
        mCenter = center;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Uniform locations are only valid after the program links in super.onInit().
        mRadiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        mScaleLocation = GLES20.glGetUniformLocation(getProgram(), "scale");
        mCenterLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        mAspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The locations now exist, so values given before init reach the shader here; aspectRatio
        // is left to onOutputSizeChanged.
        setRadius(mRadius);
        setScale(mScale);
        setCenter(mCenter);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        // Height over width scales y about 0.5 in the shader so the region is round on screen;
        // e.g. 720x1280 gives 1.778, and y 0 becomes -0.389.
        setAspectRatio((float) height / width);

        super.onOutputSizeChanged(width, height);
    }

    /**
     * Private because the ratio always follows the output size and is never set from outside.
     */
    private void setAspectRatio(final float aspectRatio) {
        mAspectRatio = aspectRatio;
        setFloat(mAspectRatioLocation, aspectRatio);
    }

    public void setRadius(final float radius) {
        mRadius = radius;
        setFloat(mRadiusLocation, radius);
    }

    public void setScale(final float scale) {
        mScale = scale;
        setFloat(mScaleLocation, scale);
    }

    public void setCenter(final PointF center) {
        mCenter = center;
        setPoint(mCenterLocation, center);
    }
}
