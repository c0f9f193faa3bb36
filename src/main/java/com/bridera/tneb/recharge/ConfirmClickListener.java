package com.bridera.tneb.recharge;

import android.view.View;

/**
 * The undo button: the last dismissed offer goes back to its position.
 */
class ConfirmClickListener implements View.OnClickListener {
	final OffersActivity activity;

	ConfirmClickListener(OffersActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.swipeHandler.prepareMove(null, activity.lastOfferPosition);
		activity.undoPopup.dismiss();
	}
}
