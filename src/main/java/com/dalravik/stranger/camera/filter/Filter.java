/*
 * Base for image distortion effects built from GPUImage filters. Each subclass passes an ID, an
 * icon resource and an adjustable flag to the constructor, and builds its filter chain scaled by
 * adjustPercent. The ID doubles as the key for the purchase flag kept in Pref. getFilterList
 * creates a fresh instance of each effect in a fixed order.
 */
package com.dalravik.stranger.camera.filter;

import android.content.Context;

import com.dalravik.stranger.camera.Pref;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public abstract class Filter {
	
	/**
	 * Also the key under which Pref stores the purchase flag, so two filters with the same ID
	 * share one flag.
	 */
	private String mFilterId = null;
	
	private int iconRid;
	private boolean adjustable;

	/**
	 * Subclasses multiply adjustPercent by their own maximum strength, so 1.0 gives the full
	 * effect and 0 gives a scale of zero.
	 */
	public abstract GPUImageFilter getFilter(float adjustPercent);
	
	public Filter(String id, int iconId, boolean canAdjust) {
		this.setFilterId(id);
		this.setIconRid(iconId);
		this.setAdjustable(canAdjust);
	}

	public int getIconRid() {
		return iconRid;
	}

	public void setIconRid(int iconRid) {
		this.iconRid = iconRid;
	}

	public boolean isAdjustable() {
		return adjustable;
	}

	public void setAdjustable(boolean adjustable) {
		this.adjustable = adjustable;
	}

	public String getFilterId() {
		return mFilterId;
	}

	public void setFilterId(String mFilterId) {
		this.mFilterId = mFilterId;
	}

	public boolean hasPurchased(Context context) {
		// Reads the flag stored under this filter's ID, so it follows setFilterId changes.
		return Pref.hasPurchased(context, getFilterId());
	}
	
	public void setPurchased(Context context, boolean purchased) {
		Pref.setPurchased(context, getFilterId(), purchased);
	}
	
	public GPUImageFilter getFilter() {
		// Full strength: 1.0 times each subclass's maximum.
		return getFilter(1.0f);
	}
	
	/**
	 * Returns the filters to be applied
	 */
	public static List<Filter> getFilterList(Context context) {
		
		// New instances on every call; callers get the effects in exactly this order, and a new
		// entry must be added here to appear.
		List<Filter> filters = new ArrayList<Filter>();

        filters.add(new FilterTitan());
		filters.add(new FilterMouth());
        filters.add(new FilterCheeks());
        filters.add(new FilterSquare());
        filters.add(new FilterPentagon());
        filters.add(new FilterDinosaur());
        filters.add(new FilterAlien());
        filters.add(new FilterCenter());
        filters.add(new FilterWitch());
        filters.add(new FilterLonger());
        filters.add(new FilterNose());
        filters.add(new FilterForehead());
        filters.add(new FilterDroopy());
        filters.add(new FilterStrong());
        filters.add(new FilterFish());
        filters.add(new FilterUgly());
        filters.add(new FilterMirrorHorizontal());
        filters.add(new FilterMirrorVertical());
        filters.add(new FilterMirrorHorizontal2());
        filters.add(new FilterMirrorVertical2());
        filters.add(new FilterSixEyes());
		
		return filters;
	}

}
