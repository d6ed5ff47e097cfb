package com.raldeno.appwaiter.main.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over the list given to it; subclasses make the views.
 */
public abstract class BasicAdapter extends BaseAdapter {

	private List list;

	public BasicAdapter(List list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
