package com.dalravik.stranger.camera.gui;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

/** タイトル画面のフラグメント */
public class FragmentTitle extends Fragment implements View.OnClickListener {
	
	/** fragment create tag */
	public static final String FRAGMENT_TAG = FragmentTitle.class.getSimpleName();
	
	/** request code */
	public static final int REQUEST_EDIT = 1;
	
	/** horizontal auto flip view pager */
	private ViewPager mViewPager;
	
	/** image view indices */
	private View[] mIndicators;
	
	/** update handler to scroll view pager */
	private Handler mHandler = new Handler();
	
	/** background change runnable class */
	private Runnable mPagerTask = new Runnable() {
		@Override
		public void run() {
			// Advances one page and wraps to 0 after the last indicator, e.g. 3 indicators: 0, 1,
			// 2, 0.
			int item = mViewPager.getCurrentItem() + 1;
			if(item >= mIndicators.length) {
				item = 0;
			}
			// Smooth scroll; the task then reposts itself every 4000 ms until removed from
			// mHandler.
			mViewPager.setCurrentItem(item, true);
			
			// 無限に繰り返す
			mHandler.postDelayed(mPagerTask, 4000);
		}
	};
	
	/**
	 * Held for the exported button; onClick currently does nothing for any view.
	 */
	private View mBtnExported;
	
	@Override 
	public void onClick(View v) {
	}
}
