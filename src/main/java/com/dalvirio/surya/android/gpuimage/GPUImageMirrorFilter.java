/*
 * Reflects parts of an image in the fragment shader by rewriting each pixel's texture coordinate
 * before sampling, with the branch chosen by an integer direction uniform. The constructor only
 * stores the direction. onInit looks up the uniform once the base class has built the program, and
 * onInitialized then pushes the stored value. Later setDirection calls both remember and upload
 * the new choice.
 */
package com.dalvirio.surya.android.gpuimage;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Mirrors the image horizontally or vertically, once or twice,
 * depending on the direction passed to the shader's "direction" uniform.
 */
@SuppressWarnings("unused")
public class GPUImageMirrorFilter extends GPUImageFilter {
    /**
     * These four values are the only ones the shader branches on; any other direction leaves the
     * coordinate untouched and the image passes through unmirrored.
     */
    public static final int DIRECTION_HORIZONTAL = 1;
    public static final int DIRECTION_VERTICAL = 2;
    public static final int DIRECTION_HORIZONTAL_TWO = 3;
    public static final int DIRECTION_VERTICAL_TWO = 4;

    /**
     * Direction 1 keeps x above 0.5 and samples 1 - x elsewhere, so x 0.2 reads 0.8 and one half
     * shows the other reflected; direction 2 does the same on y. Direction 3 splits at x 0.5 and y
     * 0.5, flipping x in two diagonal quadrants and shifting y 0.25 toward the middle, so (0.7,
     * 0.3) reads (0.3, 0.55) and only the band y 0.25 to 0.75 is sampled. Direction 4 maps quarter
     * strips of y into that band, alternating orientation: 0.1 reads 0.35, 0.4 reads 0.35, 0.6
     * reads 0.65, 0.9 reads 0.65.
     */
    public static final String MIRROR_FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform vec2 center;\n"
            + "uniform float radius;\n"
            + "uniform float scale;\n"
            + "uniform float aspectRatio;\n"
            + "uniform int direction;\n"
            + "void main()"
            + "{\n"
            + "   highp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n"
            + "   highp float dist = distance(center, textureCoordinateToUse);\n"
            + "   textureCoordinateToUse = textureCoordinate;\n"
            + "   if (direction == 1) {\n"
            + "       if (textureCoordinateToUse.x > 0.5) {\n"
            + "           textureCoordinateToUse.x = textureCoordinateToUse.x;\n"
            + "       } else {\n"
            + "           textureCoordinateToUse.x =  1.0 - textureCoordinateToUse.x;\n"
            + "       }\n"
            + "   } else if (direction == 2) {\n"
            + "       if (textureCoordinateToUse.y > 0.5) {\n"
            + "           textureCoordinateToUse.y = textureCoordinateToUse.y;\n"
            + "       } else {\n"
            + "           textureCoordinateToUse.y =  1.0 - textureCoordinateToUse.y;\n"
            + "       }\n"
            + "   } else if (direction == 3) {\n"
            + "       if (textureCoordinateToUse.x > 0.5) {\n"
            + "           if (textureCoordinateToUse.y > 0.5) {\n"
            + "               textureCoordinateToUse.x = textureCoordinateToUse.x;\n"
            + "               textureCoordinateToUse.y = textureCoordinateToUse.y - 0.25;\n"
            + "           } else {\n"
            + "               textureCoordinateToUse.x = 1.0 - textureCoordinateToUse.x;\n"
            + "               textureCoordinateToUse.y = textureCoordinateToUse.y + 0.25;\n"
            + "           }\n"
            + "       } else {\n"
            + "           if (textureCoordinateToUse.y > 0.5) {\n"
            + "               textureCoordinateToUse.x = 1.0 - textureCoordinateToUse.x;\n"
            + "               textureCoordinateToUse.y = textureCoordinateToUse.y - 0.25;\n"
            + "           } else {\n"
            + "               textureCoordinateToUse.x = textureCoordinateToUse.x;\n"
            + "               textureCoordinateToUse.y = textureCoordinateToUse.y + 0.25;\n"
            + "           }\n"
            + "       }\n"
            + "   } else if (direction == 4) {\n"
            + "       if (textureCoordinateToUse.y < 0.25) {\n"
            + "           textureCoordinateToUse.x = textureCoordinateToUse.x;\n"
            + "           textureCoordinateToUse.y = textureCoordinateToUse.y + 0.25;\n"
            + "       } else if (textureCoordinateToUse.y < 0.50) {\n"
            + "           textureCoordinateToUse.x = textureCoordinateToUse.x;\n"
            + "           textureCoordinateToUse.y = textureCoordinateToUse.y * -1.0 + 0.75;\n"
            + "       } else if (textureCoordinateToUse.y < 0.75) {\n"
            + "           textureCoordinateToUse.x = textureCoordinateToUse.x;\n"
            + "           textureCoordinateToUse.y = textureCoordinateToUse.y * -1.0 + 1.25;\n"
            + "       } else {\n"
            + "           textureCoordinateToUse.x = textureCoordinateToUse.x;\n"
            + "           textureCoordinateToUse.y = textureCoordinateToUse.y - 0.25;\n"
            + "       }\n"
            + "   }\n"
            + "   lowp vec4 outputColor = texture2D (inputImageTexture, textureCoordinateToUse);\n"
            + "   gl_FragColor = outputColor;\n"
            + "}\n";

    /**
     * Location of the "direction" uniform in the linked program; meaningful only after onInit has
     * run.
     */
    private int mDirectionLocation;
    /**
     * Last requested direction, kept so onInitialized can send it once the location is known.
     */
    private int mDirection;

    public GPUImageMirrorFilter() {
        this(DIRECTION_HORIZONTAL);
    }

    public GPUImageMirrorFilter(final int direction) {
        super(NO_FILTER_VERTEX_SHADER, MIRROR_FRAGMENT_SHADER);
        mDirection = direction;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Must follow super.onInit, which creates the program this lookup queries.
        mDirectionLocation = GLES20.glGetUniformLocation(getProgram(), "direction");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Re-sends the stored direction so a value given to the constructor, or set before
        // initialisation, reaches the shader.
        setDirection(mDirection);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        // Adds nothing to the base handling of a size change.
        super.onOutputSizeChanged(width, height);
    }
    
    /**
     * Stores the value, then hands it to setInteger, which in the base library queues the uniform
     * upload to run before the next draw.
     */
    public void setDirection(final int direction) {
    	mDirection = direction;
        setInteger(mDirectionLocation, direction);
    }
}
