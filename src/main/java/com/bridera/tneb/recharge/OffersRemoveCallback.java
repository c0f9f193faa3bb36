package com.bridera.tneb.recharge;

import android.view.Gravity;

import com.obbedex.ListAdapterCallback;
import com.obbedex.RechargeItem;

class OffersRemoveCallback implements ListAdapterCallback {
	final OffersActivity activity;

	OffersRemoveCallback(OffersActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public long getStableId(int position)
	{
		return activity.offerAdapter.itemIdAt(position);
	}

	@Override
	public void notifyDataChanged()
	{
		activity.offerAdapter.rebuildPositionMap();
		activity.offerAdapter.notifyDataSetChanged();
	}

	/**
	 * Puts the last dismissed offer back where it was.
	 */
	@Override
	public void notifyItemMoved(int position)
	{
		activity.offerAdapter.insert(activity.lastOffer, position);
	}

	/**
	 * Keeps the offer in lastOffer and its position in lastOfferPosition for Undo, and shows the
	 * undo popup near the bottom of the list.
	 */
	@Override
	public void onItemDismissed(int position, Object item)
	{
		activity.lastOffer = (RechargeItem) item;
		activity.lastOfferPosition = position;
		activity.offerAdapter.remove(item);
		activity.undoText.setText(activity.lastOffer.getTitle() + " removed");
		activity.undoPopup.showAtLocation(activity.offerList, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (16 * activity.density));
		activity.scheduleHideUndo();
	}

	/**
	 * The undo button takes input only while no dismiss or undo animation runs.
	 */
	@Override
	public void setInputEnabled(boolean enabled)
	{
		activity.undoPopup.getContentView().findViewById(R.id.undo).setEnabled(enabled);
	}
}
