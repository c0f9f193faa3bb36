/*
 * Hosts a web page fragment picked from a navigation drawer, preloads an interstitial ad for
 * leaving the home page, and stores offers pushed to the device. onCreate starts push
 * registration, handles the launch intent, builds the drawer from name and icon arrays paired by
 * index with PaymentUrls.urls, and shows page 0 on a fresh start. Two push receivers are
 * registered in onResume and removed in onPause; one calls handleIntent, the other storeOffer.
 * Offers are kept as one JSON string under OFFER in OFFERLIST, which OffersActivity reads and
 * rewrites.
 */
package com.bridera.tneb.recharge;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.arellomobile.android.push.PushManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends android.support.v7.app.ActionBarActivity {
	/**
	 * Time of the last back press on page 0 that did not exit; because it starts at 0, the first
	 * such press falls outside the 2000 ms window.
	 */
	private long lastBackPressTime;
	private InterstitialAd interstitialAd;
	BroadcastReceiver registrationReceiver = new MainPushReceiver(this);
	private BroadcastReceiver pushMessageReceiver = new PushMessageReceiver(this);
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;
	private DrawerAdapter drawerAdapter;
	private ListView drawerList;
	private String[] drawerNames;
	private TypedArray drawerIcons;
	/**
	 * currentTitle is the page title shown with the drawer closed, and drawerTitle is the activity
	 * title shown with it open; DrawerToggle swaps between them.
	 */
	CharSequence currentTitle;
	CharSequence drawerTitle;
	private ArrayList drawerItems;	
	public static boolean ready = false;
	private boolean adShown = false;
	int currentPosition = 0;
	
	/**
	 * Each call builds a new WebFragment tagged webFragment, which is the tag onBackPressed looks
	 * up. position indexes drawerNames for the title, so it must lie within that array; url
	 * reaches the page as selectedURL and is empty on the home and back paths.
	 */
	void showFragment(int position, String url)
	{
		currentPosition = position;
		Fragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("selectedURL", url);
        fragment.setArguments(args);
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "webFragment").commit();
		drawerList.setItemChecked(position, true);
        setTitle(drawerNames[position]);
        drawerLayout.closeDrawer(drawerList);
        
	}
	
	/**
	 * Appends one offer to the OFFER string in OFFERLIST. The reads below expect the array under
	 * "values", the shape that the Gson write at the end produces, and find each item's fields
	 * under "nameValuePairs", where Gson puts a JSONObject's fields.
	 */
	void storeOffer(String data)
	{
		try 
		{
			JSONArray array;
			ArrayList list = new ArrayList();	
			Gson g = new Gson();
			String value = this.getSharedPreferences("OFFERLIST", 0).getString("OFFER", null);
			if (value != null) 
			{
				JSONObject obj = new JSONObject(value);
						
				if (obj.optString("values") != null)
					array = new JSONArray(obj.optString("values"));
				else
					array = new JSONArray();
			} 
			else 
			{
				array = new JSONArray();
			}
			
			
			if (array.length() > 0) 
			{				
				for (int i = 0; i < array.length(); i++) 
				{
					DrawerItem2 offer = new DrawerItem2();
					String item = g.toJson(array.get(i));
					JSONObject obj = new JSONObject(item);
					JSONObject fields = new JSONObject(obj.optString("nameValuePairs"));
					offer.setTag(fields.optString("title"));
					offer.setTitle(fields.optString("header"));
					list.add(offer);
				}
				
			} 			
			
			Gson g2 = new GsonBuilder().create();
			// The new payload is parsed into a DrawerItem2 and appended last, so the stored list
			// runs oldest to newest; OffersActivity reverses it for display.
			DrawerItem2 item = g2.fromJson(data, DrawerItem2.class);
			list.add(item);
			Object jsonList = java.util.Collections.singletonMap("values", list);
			SharedPreferences.Editor editor = this.getSharedPreferences("OFFERLIST", 0).edit();
			editor.putString("OFFER", g2.toJson(jsonList));
			editor.commit();
			Toast.makeText(MainActivity.this, "Check out the new offer in offer page!", Toast.LENGTH_LONG).show();
			
		} 
		catch (JSONException e) 
		{			
			// A JSONException drops the new offer; the write comes after all parsing, so the
			// stored string stays as it was.
			e.printStackTrace();
		}
	}
	
	/**
	 * Only PUSH_RECEIVE_EVENT leads to work, by storing its string as an offer; the other event
	 * branches are empty. Extras are then stripped from getIntent(), which is this same intent for
	 * the calls from onCreate and onNewIntent.
	 */
	final void handleIntent(Intent intent)
	{
		if(intent != null)
		{
			if(intent.hasExtra("PUSH_RECEIVE_EVENT")) 
			{				
				storeOffer(intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
			}
			else if(intent.hasExtra("REGISTER_EVENT"))
			{	
			}
			else if(intent.hasExtra("UNREGISTER_EVENT"))
			{
				
			}
			else if(intent.hasExtra("REGISTER_ERROR_EVENT"))
			{
				
			}
			else if(intent.hasExtra("UNREGISTER_ERROR_EVENT"))
			{
					
			}
			clearPushExtras();
		}
	}
	
	/**
	 * Removes only the first event extra it finds, checked in the same order as handleIntent.
	 */
	private void clearPushExtras()
    {
        Intent intent = getIntent();
        if (intent.hasExtra("PUSH_RECEIVE_EVENT"))
        {
            intent.removeExtra("PUSH_RECEIVE_EVENT");
        }
        else if (intent.hasExtra("REGISTER_EVENT"))
        {
            intent.removeExtra("REGISTER_EVENT");
        }
        else if (intent.hasExtra("UNREGISTER_EVENT"))
        {
            intent.removeExtra("UNREGISTER_EVENT");
        }
        else if (intent.hasExtra("REGISTER_ERROR_EVENT"))
        {
            intent.removeExtra("REGISTER_ERROR_EVENT");
        }
        else if (intent.hasExtra("UNREGISTER_ERROR_EVENT"))
        {
            intent.removeExtra("UNREGISTER_ERROR_EVENT");
        }
        setIntent(intent);
    }	
	
	
	/**
	 * Scrolls the drawer to the row and opens it; no page loads until the user taps the row.
	 */
	public void selectItem(int position) 
	{
        drawerList.setSelection(position);
        drawerLayout.openDrawer(drawerList);
    }
	
	/**
	 * Does nothing until the ad has loaded, and adShown then stays false, so a later press outside
	 * the 2000 ms window tries again.
	 */
	public void showAd() 
	{
		if(interstitialAd != null)
		{
	    	if (interstitialAd.isLoaded()) 
	    	{
	    		interstitialAd.show();
	    		adShown = true;
	    	}
		}
	}
	
	
	/**
	 * Action names are prefixed with the package name. Called from onResume and undone in onPause,
	 * so the receivers are live only while the activity is in the foreground.
	 */
	public void registerPushReceivers()
    {
		IntentFilter filter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");
		registerReceiver(pushMessageReceiver, filter);
		
		IntentFilter registrationFilter = new IntentFilter(getPackageName() + "." + "com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION");
		registerReceiver(registrationReceiver, registrationFilter);
    }
	
	public void unregisterPushReceivers()
    {
		// Each unregister has its own try, so a receiver that is not registered, which makes
		// unregisterReceiver throw, does not keep the other one registered.
		try
		{
			unregisterReceiver(pushMessageReceiver);
		}
		catch (Exception e)
		{
			
		}
		
		try
		{
			unregisterReceiver(registrationReceiver);			
		}
		catch (Exception e)
		{
			
		}
    }	
	
	/**
	 * The back press goes to the fragment first, but only when fragment.isAdded() is true; otherwise the
	 * press is consumed. On page 0, an unhandled press shows the ad and starts a 2000 ms window. A
	 * press inside that window, or any press after an ad has been shown, exits. On other pages an
	 * unhandled press returns to page 0.
	 */
	@Override
	public void onBackPressed()
	{
		WebFragment fragment = (WebFragment) getSupportFragmentManager().findFragmentByTag("webFragment");
		if(fragment == null)
		{
			super.onBackPressed();
		}
		else if(fragment.isAdded())
		{
			boolean back = fragment.handleBack();
			if (!back && currentPosition == 0)
			{
				// Example: with adShown false, a press at t=10000 calls showAd and records 10000.
				// A press at 11500 fails 12000 <= 11500 and exits, and one at 12500 tries again if
				// adShown is still false.
				if(lastBackPressTime + 2000 <= System.currentTimeMillis() && !adShown)
				{
					showAd();
					lastBackPressTime = System.currentTimeMillis();
				}
				else
					super.onBackPressed();
			} 
			else if(!back)
				showFragment(0, "");
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{

		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}
  
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);
		PushManager pushManager = PushManager.getInstance(this);
		try
		{
			pushManager.onStartup(this);
		}
		catch (Exception e)
		{
		}
		pushManager.registerForPushNotifications();
		handleIntent(getIntent());		
		setContentView(R.layout.activity_main);
		
		// The ad is requested at startup so it can finish loading before the first back press on
		// page 0.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");		
		AdRequest adRequest = new AdRequest.Builder().build();	  
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdCloseListener(this));
		
		currentTitle = drawerTitle = getTitle();
		drawerNames = getResources().getStringArray(R.array.drawerName_array);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		drawerItems = new ArrayList();
		// Rows pair name, icon and URL by the same index, so PaymentUrls.urls needs at least as
		// many entries as drawerNames; an icon with no resource gives -1.
		for (int j = 0; j < drawerNames.length; j++)
		{
			drawerItems.add(new DrawerItem(drawerNames[j], drawerIcons.getResourceId(j, -1), PaymentUrls.urls[j]));
		}
        
		drawerIcons.recycle();
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		drawerAdapter = new DrawerAdapter(getApplicationContext(), drawerItems); 
		drawerList.setAdapter(drawerAdapter);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		drawerToggle = new DrawerToggle(this, this, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
		drawerLayout.setDrawerListener(drawerToggle);
		
		// On recreation the fragment manager restores the existing fragment, so a new page 0 is
		// loaded only on a fresh start.
		if (savedInstanceState == null) 
		{
			showFragment(0, "");			
		}		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return super.onCreateOptionsMenu(menu);
	}	
	
	/**
	 * These click handlers open the drawer at fixed rows. The numbers are indices into the drawer
	 * arrays, so reordering those arrays changes which row each one opens.
	 */
	public void openTax(View v)
	{		
		selectItem(28);
	}
	
	public void openDTH(View v)
	{		
		selectItem(5);
	}
	
	public void openRC(View v)
	{		
		selectItem(21);
	}
	
	public void openDC(View v)
	{		
		selectItem(13);
	}
	
	public void openTravel(View v)
	{		
		selectItem(33);
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent comes first because clearPushExtras works on getIntent().
		setIntent(intent);
		handleIntent(intent);    
	}
 
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Pass the event to ActionBarDrawerToggle, if it returns
		// true, then it has handled the app icon touch event
		if (drawerToggle.onOptionsItemSelected(item))
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
  
	@Override
	public void onPause() 
	{
		super.onPause();		
		unregisterPushReceivers();
	}
  
	@Override
	protected void onPostCreate(Bundle savedInstanceState) 
	{
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();
	}
 
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		 
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume()
	{
		super.onResume();		
		registerPushReceivers();
		
	}
	
	/**
	 * Routes every title through the support action bar and keeps it in currentTitle, which
	 * DrawerToggle restores when the drawer closes.
	 */
	@Override
	public void setTitle(CharSequence title)
	{
		currentTitle = title;
		getSupportActionBar().setTitle(currentTitle);
	}	
}
