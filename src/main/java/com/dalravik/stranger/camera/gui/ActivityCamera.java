package com.dalravik.stranger.camera.gui;

import android.support.v7.app.ActionBarActivity;

/**
 * Base activity for the camera screens; it adds nothing to the support action bar activity.
 */
public class ActivityCamera extends ActionBarActivity 
{
}
