/*
 * Robolectric tests of OffersActivity. Offers are first stored through MainActivity.storeOffer,
 * then the activity is opened and idled. Helpers read items both from the adapter and from the
 * drawn list children. swipe sends real touch events through the list, so swipe-to-dismiss, the
 * undo popup and its hide timer run as they do on a device.
 */
package com.bridera.tneb.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.NavUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obbedex.RechargeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OffersActivityTest {
	/**
	 * Null until open runs; tests call receive before open so the offers are stored when the
	 * activity starts.
	 */
	private ActivityController<OffersActivity> controller;
	private OffersActivity activity;

	/** Offers arrive the way the app receives them: through MainActivity.storeOffer. */
	private void receive(String... offers)
	{
		// A MainActivity is built here only as a context to call storeOffer on.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (String offer : offers)
		{
			main.storeOffer(offer);
		}
	}

	private static String offer(String header, String title)
	{
		// Nothing is escaped, so header and title must not contain quotes or backslashes.
		return "{\"header\": \"" + header + "\", \"title\": \"" + title + "\"}";
	}

	private void open()
	{
		controller = Robolectric.buildActivity(OffersActivity.class).setup();
		activity = controller.get();
		// idle(0) runs the tasks posted during setup without moving the clock.
		idle(0);
	}

	private void idle(long millis)
	{
		// Moves the clock forward, running timed tasks that fall due in that span, then runs
		// whatever is left ready.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String heading(int position)
	{
		// Adapter order: position 0 is the newest offer, or the placeholder when none is stored.
		return ((RechargeItem) activity.offerAdapter.getItem(position)).getTitle();
	}

	private String row(int child)
	{
		// Reads a laid-out child, so child indexes count from the first visible row and reflect
		// the list after the last layout.
		View row = activity.offerList.getChildAt(child);
		return ((TextView) row.findViewById(R.id.title)).getText() + " / " + ((TextView) row.findViewById(R.id.msg)).getText();
	}

	/** Drags a row to the right across the list, as a finger does. */
	private void swipe(int child)
	{
		ListView list = activity.offerList;
		int[] at = new int[2];
		list.getLocationOnScreen(at);
		View row = list.getChildAt(child);
		// Starts 10 px inside the list's left edge, at the row's vertical middle, in screen
		// coordinates.
		float x = at[0] + 10, y = at[1] + row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Four moves of one fifth of the width each carry the finger 80% across; on a 500 px list
		// they land at x+100, x+200, x+300 and x+400. The up event lifts there, and 2000 ms of
		// idle lets the dismiss animation finish.
		for (int step = 1; step <= 4; step++)
		{
			list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x + step * list.getWidth() / 5f, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x + 4 * list.getWidth() / 5f, y, 0));
		idle(2000);
	}

	@Test
	public void storedOffersShowNewestFirst()
	{
		// Stored First then Second, so Second is at the top.
		receive(offer("First", "One"), offer("Second", "Two"));
		open();
		assertEquals(2, activity.offerAdapter.getCount());
		assertEquals("Second / Two", row(0));
		assertEquals("First / One", row(1));
	}

	@Test
	public void withNoOffersAPlaceholderShowsAndIsNotSaved()
	{
		// With nothing stored the adapter holds one placeholder, and pausing must not write it, so
		// the key stays absent.
		open();
		assertEquals("New offers coming soon!", heading(0));
		controller.pause();
		assertNull(activity.getSharedPreferences("OFFERLIST", 0).getString("OFFER", null));
	}

	@Test
	public void aSwipedOfferLeavesAndUndoPutsItBack()
	{
		receive(offer("First", "One"), offer("Second", "Two"), offer("Third", "Three"));
		open();
		// Swiping the middle of three offers leaves First at position 1, and the popup names the
		// removed offer. The list stays enabled, since setListEnabled only switches its scrolling
		// cache.
		swipe(1);
		assertEquals(2, activity.offerAdapter.getCount());
		assertEquals("First", heading(1));
		assertTrue(activity.undoPopup.isShowing());
		assertTrue(activity.undoText.getText().toString().contains("Second"));
		assertTrue(activity.offerList.isEnabled());

		// Undo inserts Second back at its old position 1, and the popup closes.
		activity.undoPopup.getContentView().findViewById(R.id.undo).performClick();
		idle(2000);
		assertEquals("Second", heading(1));
		assertEquals("Second / Two", row(1));
		assertFalse(activity.undoPopup.isShowing());

		swipe(0);
		assertEquals("Second", heading(0));
		assertTrue(activity.undoPopup.isShowing());
		// After 5000 ms the hide task has dismissed the popup, and the removal of Third stands.
		// Reopening shows the two remaining offers in stored order.
		idle(5000);
		assertFalse(activity.undoPopup.isShowing());
		controller.pause().stop().destroy();

		open();
		assertEquals(2, activity.offerAdapter.getCount());
		assertEquals("Second / Two", row(0));
		assertEquals("First / One", row(1));
	}

	@Test
	public void tappingAnOfferCopiesItsCodeAndOpensItsLink()
	{
		receive(offer("Plain link", "See www.example.com"), offer("Secure link", "Shop at https://www.example.com/deal"), MainActivityTest.OFFER, offer("Last word", "Quote the code"));
		open();
		activity.offerList.performItemClick(activity.offerList.getChildAt(0), 0, 0);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// A message with no code leaves the clipboard empty.
		assertFalse(clipboard.hasPrimaryClip());

		activity.offerList.performItemClick(activity.offerList.getChildAt(1), 1, 1);
		assertEquals("SAVE50", clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("SAVE50 Code Copied!", ShadowToast.getTextOfLatestToast());
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://example.com", browser.getDataString());

		activity.offerList.performItemClick(activity.offerList.getChildAt(2), 2, 2);
		assertEquals("https://www.example.com/deal", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.offerList.performItemClick(activity.offerList.getChildAt(3), 3, 3);
		assertEquals("http://www.example.com", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void theLastOffersCanBeSwipedAwayAndUndone()
	{
		receive(offer("First", "One"), offer("Second", "Two"));
		open();
		swipe(1);
		// Both offers can be removed, leaving an empty adapter. Undo then restores only the last
		// one removed, at position 0.
		assertEquals(1, activity.offerAdapter.getCount());
		swipe(0);
		assertEquals(0, activity.offerAdapter.getCount());
		activity.undoPopup.getContentView().findViewById(R.id.undo).performClick();
		idle(2000);
		assertEquals(1, activity.offerAdapter.getCount());
		assertEquals("Second / Two", row(0));
	}

	@Test
	public void upReturnsToMainActivity()
	{
		open();
		// Up is reported as handled, and the parent for Up navigation is MainActivity.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
	}
}
