/*
 * Drawer toggle that shows the activity's drawerTitle while the drawer is open and its
 * currentTitle once it closes, and invalidates the options menu on each change so the menu is
 * prepared again.
 */
package com.bridera.tneb.recharge;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
	final MainActivity activity;
	DrawerToggle(MainActivity activity, Activity dummyActivity, DrawerLayout drawerLayout, int drawerImageRes, int openRes,
			int closeRes)
	{
		// onCreate passes the same activity as both arguments.
		super(dummyActivity, drawerLayout, drawerImageRes, openRes, closeRes);		
		this.activity = activity;
	}

		@Override
		public void onDrawerOpened(View view)
		{
			activity.getSupportActionBar().setTitle(activity.drawerTitle);
			activity.supportInvalidateOptionsMenu();
		}
	
		@Override
		public void onDrawerClosed(View view) 
		{

			activity.getSupportActionBar().setTitle(activity.currentTitle);
			activity.supportInvalidateOptionsMenu();
		}
	}
