package com.bridera.tneb.recharge;

/**
 * Hides the undo popup once its time is up; the removal stands.
 */
class DismissProgressTask implements Runnable {
	final OffersActivity activity;

	DismissProgressTask(OffersActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.undoPopup.dismiss();
	}
}
