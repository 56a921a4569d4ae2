/*
 * Shows the captured image in an image view and hands the same file to GPUImage with the filter at
 * the stored filter index. It shows an adjust button only for adjustable filters. All setup runs
 * once, from onCreateView through initViews. An out-of-memory error while loading backs out of the
 * screen instead of leaving it half built.
 */
package com.dalravik.stranger.camera.gui;

import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalravik.stranger.camera.Pref;
import com.dalravik.stranger.camera.R;
import com.dalravik.stranger.camera.filter.Filter;
import com.dalravik.stranger.camera.util.ProgressDialogUtil;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * プレビューから保存までのフラグメント
 *
 */
public class FragmentPostView extends Fragment implements View.OnClickListener{
	
	/** fragment create tag */
	public static final String FRAGMENT_TAG = FragmentPostView.class.getSimpleName();
	
	/** gpu image instance */
	private GPUImage mGpuImage;
	
	private ImageView mImageView;
	
	/** progress dialog */
	private ProgressDialogUtil mProgress = null;
	
	/** 保存完了フラグ */
	boolean mSavedFlag = false;
	
	/**
	 * Captured image file, set in initViews and read by both the image view and GPUImage.
	 */
	private File mFile;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_post_view, container, false);
		initViews(view);
		return view;
	}
	
	@Override
	public void onClick(View v) {
	}

	/**
	 * initialize view
	 * @param view
	 */
	private void initViews(View view) {	
		
		// アクションバーを表示する
		((ActionBarActivity)getActivity()).getSupportActionBar().show();
		
		mImageView = (ImageView) view.findViewById(R.id.imageView);
		mGpuImage = new GPUImage(getActivity());
		// GPUImage renders the filtered image into the layout's GL surface view, while the plain
		// image view shows the unfiltered file.
		mGpuImage.setGLSurfaceView((GLSurfaceView) view.findViewById(R.id.surfaceView));
	
		try {
			// Fixed file name in the app's private storage, so each visit to this screen loads the
			// same file.
			mFile = getActivity().getFileStreamPath("image_file_");
			mImageView.setImageURI(Uri.fromFile(mFile));
			
			// 現在のエフェクト情報を取得する
			final Filter filter = Filter.getFilterList(getActivity())
					.get(Pref.getFilterIndex(getActivity()));
			mGpuImage.setImage(mFile);
			mGpuImage.setFilter(filter.getFilter());
			
			// MYMANE磨き
			final View buttonMorphing = view.findViewById(R.id.button_morphing);
			// Only adjustable filters show the button, and its clicks go to this fragment's
			// onClick.
			if (filter.isAdjustable()) {
				buttonMorphing.setVisibility(View.VISIBLE);
				buttonMorphing.setOnClickListener(this);
				System.gc();
			} else {
				buttonMorphing.setVisibility(View.GONE);
			}
		} catch (OutOfMemoryError e) {
			// Loading the bitmap can run out of memory; the screen then backs out instead of
			// crashing, returning to the title screen when it was opened through its back stack
			// entry.
			getActivity().onBackPressed();
		}
	}
}
