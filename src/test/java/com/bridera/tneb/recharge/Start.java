/*
 * A test that starts whichever activity the package's launcher intent names, then prints the
 * action bar title, every drawer row and the page's text. It asserts nothing. print walks the
 * content frame depth-first and prints each TextView's text, skipping views that are neither text
 * nor groups.
 */
package com.bridera.tneb.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way the phone does, from the manifest's launcher intent, and prints what its
 * screen shows. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void phone() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class name comes from the manifest's launcher entry; the cast to ActionBarActivity
		// below only works if the launcher is one.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		System.out.println("Title: " + ((ActionBarActivity) activity).getSupportActionBar().getTitle());
		System.out.println("Drawer:");
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		for (int i = 0; i < drawer.getAdapter().getCount(); i++)
		{
			DrawerItem item = (DrawerItem) drawer.getAdapter().getItem(i);
			// Heading rows, with icon -1, print between == marks; other rows print their title and
			// URL.
			System.out.println(item.getIconRes() == -1 ? "  == " + item.getTitle() + " ==" : "  " + item.getTitle() + "  " + item.getUrl());
		}
		System.out.println("Page:");
		print((ViewGroup) activity.findViewById(R.id.content_frame));
	}

	private static void print(ViewGroup group)
	{
		for (int i = 0; i < group.getChildCount(); i++)
		{
			View child = group.getChildAt(i);
			if (child instanceof TextView)
			{
				System.out.println("  [" + ((TextView) child).getText() + "]");
			}
			else if (child instanceof ViewGroup)
			{
				print((ViewGroup) child);
			}
		}
	}
}
