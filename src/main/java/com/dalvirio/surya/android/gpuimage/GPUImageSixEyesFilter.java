/*
 * Samples the input through a fragment shader that remaps only the vertical texture coordinate. It
 * repeats and mirrors the band between y = 0.375 and 0.625. The class also keeps an offset and a
 * direction for shader uniforms. The constructor only stores them, onInit looks up the uniform
 * locations, and onInitialized sends the stored values, so the uploads use locations from the
 * linked program.
 */
package com.dalvirio.surya.android.gpuimage;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImageSixEyesFilter extends GPUImageFilter {
    public static final int DIRECTION_HORIZONTAL = 1;
    public static final int DIRECTION_VERTICAL = 2;
    /**
     * Rows below 0.375, and rows from 0.625 up, are sampled as they are. Between them y is mapped
     * in three pieces that join without jumps. The range 0.375–0.5 maps to 0.375–0.625, so 0.45
     * samples 0.525. Then 0.5–0.5625 runs back from 0.625 to 0.5, and 0.5625–0.625 climbs again
     * from 0.5 to 0.625.
     */
    public static final String SIX_EYES_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +

            "uniform vec2 center;\n" +
            "uniform vec2 center2;\n" +
            "uniform float radius;\n" +
            "uniform float aspectRatio;\n" +
            "uniform float offset;\n" +
            "void main(){\n" +
            "   highp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
            "   highp float dist = distance(center, textureCoordinateToUse);\n" +
            "   textureCoordinateToUse = textureCoordinate;\n" +
            "   if (textureCoordinateToUse.y < 0.375) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y;\n" +
            "   } else if (textureCoordinateToUse.y < 0.5) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y * 2.0 - 0.375;\n" +
            "   } else if (textureCoordinateToUse.y < 0.5625) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y * -2.0 + 1.625;\n" +
            "   } else if (textureCoordinateToUse.y < 0.625) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y * 2.0 - 0.625;\n" +
            "   } else {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y;\n" +
            "   }\n" +
            "   lowp vec4 outputColor = texture2D (inputImageTexture, textureCoordinateToUse);\n" +
            "   gl_FragColor = outputColor;\n" +
            "}\n";
    private float mOffset;
    private int mOffsetLocation;
    private int mDirectionLocation;
    private int mDirection;

    public GPUImageSixEyesFilter() {
        // Defaults to horizontal with an offset of 0.5.
        this(DIRECTION_HORIZONTAL, 0.5f);
    }

    /**
     * The direction is not checked here; a value other than 1 or 2 throws only when onInitialized
     * passes it to setDirection.
     */
    public GPUImageSixEyesFilter(final int direction, final float offset) {
        super(NO_FILTER_VERTEX_SHADER, SIX_EYES_FRAGMENT_SHADER);
        mOffset = offset;
        mDirection = direction;
    }

    @Override
    public void onInit() {
        super.onInit();
        mOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "offset");
        mDirectionLocation = GLES20.glGetUniformLocation(getProgram(), "direction");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setDirection(mDirection);
        setOffset(mOffset);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
    }

    /**
     * Invalid input throws before mDirection changes, so the previous value is kept.
     */
    public void setDirection(final int direction) {
        if (direction != DIRECTION_HORIZONTAL && direction != DIRECTION_VERTICAL)
            throw new IllegalArgumentException("direction must be horizontal or vertical");

        mDirection = direction;
        setInteger(mDirectionLocation, direction);
    }

    public void setOffset(final float offset) {
        mOffset = offset;
        setFloat(mOffsetLocation, offset);
    }

}
