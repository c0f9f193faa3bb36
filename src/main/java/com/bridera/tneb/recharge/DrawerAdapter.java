package com.bridera.tneb.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row with no icon is a section heading and has no R.id.title view, so DrawerItemClickListener
 * ignores it. Every other row carries its URL as the tag of its title.
 */
public class DrawerAdapter extends ArrayAdapter<DrawerItem> {

	public DrawerAdapter(Context context, ArrayList<DrawerItem> items)
	{
		super(context, 0, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		DrawerItem item = getItem(position);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		if (item.getIconRes() == -1)
		{
			TextView heading = (TextView) inflater.inflate(R.layout.drawer_heading, parent, false);
			heading.setText(item.getTitle());
			return heading;
		}
		View row = inflater.inflate(R.layout.drawer_item, parent, false);
		((ImageView) row.findViewById(R.id.icon)).setImageResource(item.getIconRes());
		TextView title = (TextView) row.findViewById(R.id.title);
		title.setText(item.getTitle());
		title.setTag(item.getUrl());
		return row;
	}
}
