/*
 * Handles a tap on an offer row: the tapped item's message goes to the activity's extractCode and
 * extractUrls, and only the first link found is opened.
 */
package com.bridera.tneb.recharge;

import android.view.View;
import android.widget.AdapterView;

import com.obbedex.RechargeItem;

import java.util.ArrayList;

/**
 * Copies the code in the offer's message and opens its first link.
 */
class OfferItemClickListener implements AdapterView.OnItemClickListener {
	final OffersActivity activity;

	OfferItemClickListener(OffersActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		String msg = ((RechargeItem) activity.offerAdapter.getItem(position)).getMessage();
		activity.extractCode(msg);
		ArrayList<String> urls = activity.extractUrls(msg);
		// An empty list means the message has no link, so nothing opens; extractCode has already
		// run either way.
		if (!urls.isEmpty())
		{
			activity.openUrl(urls.get(0));
		}
	}
}
