/*
 * Adds nothing to the base camera activity beyond marking it for API level 16.
 */
package com.dalravik.stranger.camera.gui;

import android.annotation.TargetApi;

@TargetApi(16)
public class ActivityCamera41 extends ActivityCamera
{
}
