package com.dalravik.stranger.camera.gui;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.dalravik.stranger.camera.R;

/**
 * Base activity for the camera screens; on a first create it shows the title screen in its
 * fragment container.
 */
public class ActivityCamera extends ActionBarActivity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new FragmentTitle(), FragmentTitle.FRAGMENT_TAG).commit();
		}
	}
}
