/*
 * Shows the stored offers newest first in a swipe-to-dismiss list with an undo popup, and has
 * helpers that copy a code or open links found in offer text. onCreate reads the OFFER string from
 * OFFERLIST, in the shape MainActivity.storeOffer writes, and turns each entry into a RechargeItem
 * row; with no entries a single placeholder row is shown. onStart then attaches the undo button
 * and the dismiss animator, which need the views onCreate made. onPause hides the popup and writes
 * the rows back unless only the placeholder is showing.
 */
package com.bridera.tneb.recharge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obbedex.ListDismissAnimator;
import com.obbedex.RechargeItem;
import com.obbedex.RechargeListAdapter;
import com.obbedex.SwipeDismissListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OffersActivity extends android.support.v7.app.ActionBarActivity {
	RechargeItem lastOffer;
	private SwipeDismissListener touchListener;
	ListView offerList;
	PopupWindow undoPopup;  
	ListDismissAnimator swipeHandler;
	RechargeListAdapter offerAdapter;
	private Button undoButton;
	TextView undoText;
	/**
	 * Set true in onResume and false in onPause; it is null before the first onResume.
	 */
	Boolean resumed;
	int lastOfferPosition;	
	/**
	 * True when the list holds only the placeholder row, which stops onPause from saving it as an
	 * offer.
	 */
	private Boolean noOffers = false;
    /**
     * Created with the activity on the main thread, so the tasks posted to it run there.
     */
    private Handler handler = new Handler();
	float density;

   	/**
   	 * Copies the token that follows each standalone word code, in any case. The message is split
   	 * on every non-word character, so "Use code SAVE10 now" gives Use, code, SAVE10, now, and
   	 * SAVE10 is copied. With several matches each one is copied in turn and the last stays on the
   	 * clipboard.
   	 */
   	final void extractCode(String msg)
	{
   		if(msg.toLowerCase().contains("code"))   			
    		{
   				String []s = msg.split("[\\W]");
   				for(int i = 0; i < s.length; i++) 
   				{
					if("code".equalsIgnoreCase(s[i]) && i + 1 < s.length)   					{
   						copyToClipboard(s[i+1]);
   					}					
				}
    		}  
   		
	}
   final void openUrl(String url) 
   {
	   Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.startsWith("www") ? "http://" + url : url));
	   startActivity(browserIntent);	   
   }
   /**
    * Collects http, https and www links in order of appearance. The pattern can take a leading "("
    * and may end on ")", so a link written in parentheses matches with both; a match that starts
    * and ends with them is trimmed to the inner text.
    */
   final ArrayList<String> extractUrls(String input) 
   {
			ArrayList<String> result = new ArrayList<String>();
			Pattern pat = Pattern.compile("\\(?\\b(https?://|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]");
			Matcher m = pat.matcher(input);
			while (m.find())
			{
				String urlStr = m.group();
				if (urlStr.startsWith("(") && urlStr.endsWith(")"))
				{
					urlStr = urlStr.substring(1, urlStr.length() - 1);
				}
				result.add(urlStr);
			}
			return result;
	}
    /**
     * Builds the popup once, with its width picked by screen width in dp. Example: 1080 px at
     * density 3.0 is 360 dp, which is under 500 but not under 350, so the width is 330 dp, or 990
     * px; the height is always 56 dp.
     */
    private void createUndoPopup()
    {
	    density = offerList.getResources().getDisplayMetrics().density;
	    LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View popupView = layoutInflater.inflate(R.layout.undo_popup, null);
	    undoButton = (Button)popupView.findViewById(R.id.undo);
	    undoText = (TextView)popupView.findViewById(R.id.text);
	    undoText.setText("");
	    undoPopup = new PopupWindow(popupView);
	    undoPopup.setAnimationStyle(R.style.fade_animation);
	    int w = (int) (offerList.getContext().getResources().getDisplayMetrics().widthPixels / density);    
	    if(w < 300)
	    	undoPopup.setWidth((int)(280*density));
	    else if(w < 350)
	    	undoPopup.setWidth((int)(300*density));
	    else if(w < 500)
	    	undoPopup.setWidth((int)(330*density));
	    else
	    	undoPopup.setWidth((int)(450*density));
	    undoPopup.setHeight((int)(56 * density));
		
    }
    
    /**
     * Writes to the same key and in the same shape that MainActivity.storeOffer reads, so the two
     * must agree. The adapter shows the newest first, so it is written back oldest first. Fields are taken from each adapter item's Gson form as "message" and "title".
     */
    private void saveOffers()
    {   
        try 
        {   	
	        // Without an adapter nothing is written, and the stored string stays as it was.
	        if (offerAdapter != null)
			{
				ArrayList<DrawerItem2> list = new ArrayList<DrawerItem2>();				
				Gson g = new GsonBuilder().create();	    	
				
		    	for(int i = offerAdapter.getCount() - 1; i >= 0; i--)
				{				
					DrawerItem2 offer = new DrawerItem2();
					Object o = offerAdapter.getItem(i);
					String item = g.toJson(o);
					JSONObject obj = new JSONObject(item);
					offer.setTag(obj.optString("message"));
					offer.setTitle(obj.optString("title"));
					list.add(offer);								
				}			
		        
		        Object jsonList = Collections.singletonMap("values", list);
		        SharedPreferences.Editor editor = this.getSharedPreferences("OFFERLIST", 0).edit();		        
		        // The rows replace the whole stored string, so swiped-away offers are gone from
		        // storage after this commit.
		        editor.putString("OFFER", g.toJson(jsonList));
		        editor.commit();
			}	
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
    }
    
    /**
     * A single shared instance, so that removeCallbacks in scheduleHideUndo can find and cancel an
     * earlier post.
     */
    Runnable hideUndoTask = new DismissProgressTask(this);
    
    /**
     * Restarts a 5 second timer: each call cancels the pending run first, so the task runs 5 s
     * after the last call.
     */
    final void scheduleHideUndo() 
    {
    	handler.removeCallbacks(hideUndoTask);    	
    	handler.postDelayed(hideUndoTask, 5 * 1000);
	}  	
    
/**
 * The annotations let the Honeycomb clipboard API pass lint; the runtime check below chooses which
 * class is used.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public void copyToClipboard(String code)
  {
	  if(code != null)
      {
			// Before Honeycomb only android.text.ClipboardManager exists. A null code is ignored.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			{
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(code);
				Toast.makeText(getApplicationContext(), code + " Code Copied!", Toast.LENGTH_SHORT).show();
			}
			else
			{
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData.newPlainText("Text Label", code);
				clipboard.setPrimaryClip(clip);
				Toast.makeText(getApplicationContext(), code + " Code Copied!", Toast.LENGTH_SHORT).show();
			}
      }  
    
  }

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offers_activity);
		// Any JSONException from the stored string ends setup here, leaving the list without an
		// adapter, listeners or undo popup.
		try {
			offerList = (ListView) findViewById(R.id.list);
			ArrayList<RechargeItem> list = new ArrayList<RechargeItem>();

	
		JSONArray array;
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
		
		ArrayList<DrawerItem2> offers = new ArrayList<DrawerItem2>();
		if (array.length() > 0) 
		{				
			Gson g = new Gson();				
			for (int i = 0; i < array.length(); i++) 
			{
				DrawerItem2 offer = new DrawerItem2();
				// Each element is turned back into JSON by Gson and its fields are read from
				// nameValuePairs; header becomes the tag and title becomes the title.
				String item = g.toJson(array.get(i));
				JSONObject obj = new JSONObject(item);
				JSONObject fields = new JSONObject(obj.optString("nameValuePairs"));
				offer.setTag(fields.optString("header"));
				offer.setTitle(fields.optString("title"));
				offers.add(offer);					
			}
			
		} 
		if(offers.size() > 0)
		{
			noOffers = false;
			// Stored order is oldest first, so reversing puts the newest offer at the top.
			Collections.reverse(offers);
			for (int j=0; j < offers.size(); j++)
			{				
				list.add(new RechargeItem(offers.get(j)));		
			}
		}
        
		else
		{
				noOffers = true;
				DrawerItem2 placeholder = new DrawerItem2();
				placeholder.setTag("New offers coming soon!");
				placeholder.setTitle("Currently no offers available for you. We will send you new offers soon!");
				offers.add(placeholder);
				list.add(new RechargeItem(offers.get(0)));
		}
					
		
		
		offerAdapter = new RechargeListAdapter(this, R.layout.offer_item, list);
		offerList.setAdapter(offerAdapter); 	
        touchListener = new SwipeDismissListener(offerList, new OffersListener(this));
		offerList.setOnTouchListener(touchListener);
        offerList.setOnScrollListener(touchListener.makeScrollListener());
		offerList.setOnItemClickListener(new OfferItemClickListener(this));
		// Called last, once offerList is set, because it reads display metrics through it.
		createUndoPopup();        
		}
		catch (JSONException e) {			
			
		}        
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// This is called when the Home (Up) button is pressed
				// in the action bar.
				NavUtils.navigateUpFromSameTask(this);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
  
	@Override
	protected void onPause()
	{
		Log.d(this.getClass().getSimpleName(), "onPause");
		super.onPause();
		resumed = false;
		// A failed dismiss is only logged, so the save below still runs.
		try
		{
			undoPopup.dismiss();
		}
		catch (Exception e)
		{ e.printStackTrace(); }

			if (!noOffers)
			saveOffers();		
	}
  
    @Override
    protected void onResume()
    {
            Log.d(this.getClass().getSimpleName(), "onResume");
            super.onResume();
            resumed = true;
    }
        
  
    @Override
    protected void onStart()
    {
            super.onStart();
            // Relies on undoButton, which createUndoPopup sets in onCreate; the dismiss animator
            // is made anew on each start.
            undoButton.setOnClickListener(new ConfirmClickListener(this));
            swipeHandler = new ListDismissAnimator(offerList, new OffersRemoveCallback(this));
    }
  
	@Override
	protected void onStop() {
		Log.d(this.getClass().getSimpleName(), "onStop");
		super.onStop();
		
	}
}
