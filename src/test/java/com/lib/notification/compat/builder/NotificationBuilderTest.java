/*
 * Robolectric tests that a NotificationBuilder's settings reach the built Notification, checked
 * through its extras, ticker, time and small icon. One test goes through build with a big-picture
 * style; the other calls the Honeycomb and IceCream implementations directly on the same settings.
 */
package com.lib.notification.compat.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBuilderTest {
	/**
	 * A 4 by 4 ARGB bitmap, compared below with sameAs, pixel by pixel, not by reference.
	 */
	private final Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

	private NotificationBuilder builder()
	{
		// Each call returns a new builder with the same fixed settings, so the tests share no
		// state.
		return new NotificationBuilder(RuntimeEnvironment.getApplication())
				.setSmallIcon(android.R.drawable.star_on)
				.setWhen(1000L)
				.setContentTitle("New offer")
				.setContentText("Use code SAVE50")
				.setTicker("Offer")
				.setSubText("Offers");
	}

	@Test
	public void buildCarriesEachSettingAndTheBigPicture()
	{
		Notification n = builder().setStyle(new BigPictureStyle().setBigPicture(picture)).build();
		assertEquals("New offer", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Use code SAVE50", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("Offers", n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
		assertEquals("Offer", n.tickerText.toString());
		assertEquals(1000L, n.when);
		assertEquals(android.R.drawable.star_on, n.getSmallIcon().getResId());
		assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
		assertTrue(picture.sameAs((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)));
	}

	@Test
	public void theHoneycombAndIceCreamImplementationsBuildTheSameSettings()
	{
		// Both implementations are constructed directly instead of being chosen by API level, so
		// the older build paths run at the test's own API level.
		for (NotificationImpl impl : new NotificationImpl[] {new HoneycombNotificationImpl(), new IceCreamNotificationImpl()})
		{
			Notification n = impl.build(builder());
			assertEquals("New offer", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
			assertEquals("Use code SAVE50", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			assertEquals("Offer", n.tickerText.toString());
			assertEquals(1000L, n.when);
		}
	}
}
