/*
 * Turns a tap on a drawer row into a MainActivity.showFragment call, passing the row position and,
 * as the page URL, the tag stored on the row's title view; a row without a title view is ignored.
 */
package com.bridera.tneb.recharge;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	DrawerItemClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		TextView title = (TextView)view.findViewById(R.id.title);
		if(title != null)
		{
			activity.showFragment(position, title.getTag().toString());			
		}		
	}	
}
