/*
 * Title screen that flips a three-page colour pager every four seconds and opens the post view
 * from one button. A handler task reposts itself after each flip, so the loop starts in onResume
 * and is removed in onPause. onCreateView must run before the first post, since the task reads the
 * pager and the indicator array. The page count follows the indicator array, so adding an
 * indicator adds a page, and the colour array must then have an entry for it.
 */
package com.dalravik.stranger.camera.gui;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalravik.stranger.camera.R;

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
			// Wraps from the last page to the first: with three indicators, item 2 plus one gives
			// 3, which resets to 0.
			int item = mViewPager.getCurrentItem() + 1;
			if(item >= mIndicators.length) {
				item = 0;
			}
			mViewPager.setCurrentItem(item, true);
			
			// 無限に繰り返す
			mHandler.postDelayed(mPagerTask, 4000);
		}
	};
	
	/**
	 * Held for the exported button; onClick opens the post view from it.
	 */
	private View mBtnExported;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_title, container, false);
		mIndicators = new View[] {
				view.findViewById(R.id.indicator_1),
				view.findViewById(R.id.indicator_2),
				view.findViewById(R.id.indicator_3) };
		mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
		mViewPager.setAdapter(new PagerAdapter() {
			// One plain coloured page per indicator.
			private final TypedArray mColors = getResources().obtainTypedArray(R.array.title_pages);

			@Override
			public int getCount() {
				return mIndicators.length;
			}

			@Override
			public Object instantiateItem(ViewGroup pager, int position) {
				final View page = new View(pager.getContext());
				// Colour is taken by page position from the title_pages array, falling back to 0
				// when that entry has no colour.
				page.setBackgroundColor(mColors.getColor(position, 0));
				pager.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup pager, int position, Object object) {
				pager.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View page, Object object) {
				// Each page is its own key, because instantiateItem returns the view it added.
				return page == object;
			}
		});
		mBtnExported = view.findViewById(R.id.button_exported);
		mBtnExported.setOnClickListener(this);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume starts one chain; removing the pending post in onPause keeps repeated
		// resumes from stacking chains.
		mHandler.postDelayed(mPagerTask, 4000);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mPagerTask);
	}
	
	@Override 
	public void onClick(View v) {
		if (v == mBtnExported) {
			// The back stack entry lets Back return from the post view to this screen.
			getFragmentManager().beginTransaction()
					.replace(R.id.container, new FragmentPostView(), FragmentPostView.FRAGMENT_TAG)
					.addToBackStack(null).commit();
		}
	}
}
