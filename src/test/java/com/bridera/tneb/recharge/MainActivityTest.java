/*
 * Robolectric tests of MainActivity's drawer, home page, back handling and push offer storage,
 * each on a freshly set-up activity. Helpers click drawer rows through the adapter's own views,
 * drive the drawer's slide by hand, and read offers back from the OFFERLIST preferences as JSON.
 * The push tests feed the same OFFER JSON in through a broadcast, a new intent and a launch
 * intent, and OffersActivityTest reuses it.
 */
package com.bridera.tneb.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * In the push JSON, header carries the offer name and title its message, which is what
	 * DrawerItem2's swapped accessors read. The message holds both a code and an http link, for
	 * the tap test in OffersActivityTest.
	 */
	static final String OFFER = "{\"header\": \"Diwali offer\", \"title\": \"Use code SAVE50 at http://example.com\"}";

	/**
	 * Field initializers run once per test method, so each test gets its own activity already
	 * driven to resumed by setup.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();
	private final DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
	private final ListView drawerList = (ListView) activity.findViewById(R.id.left_drawer);

	/** Lets the drawer's slide finish: Robolectric draws nothing, so the scroller is driven here. */
	private void settle()
	{
		// 50 steps of 20 ms give one second of looper time for the drawer's open or close to
		// complete.
		for (int i = 0; i < 50; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			drawer.computeScroll();
		}
	}

	private void clickDrawerRow(int position)
	{
		// The row view comes from the adapter, so the click carries the same view a list would,
		// including the URL tag on its title.
		View row = drawerList.getAdapter().getView(position, null, drawerList);
		drawerList.performItemClick(row, position, position);
		settle();
	}

	private WebFragment page()
	{
		// Read fresh on each call, since tests compare the page's arguments before and after
		// navigating.
		return (WebFragment) activity.getSupportFragmentManager().findFragmentByTag("webFragment");
	}

	private WebView webView()
	{
		// Valid only for a page at a non-zero position, where the fragment's view is the WebView
		// itself; on the home page this cast fails.
		return (WebView) page().getView();
	}

	private void back()
	{
		activity.onBackPressed();
		// Idling runs work posted by the back press, such as a fragment change, before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static JSONArray storedOffers(Context context) throws Exception
	{
		// A missing key gives null, and parsing null throws, so any test that reads storage with
		// nothing stored fails here.
		String value = context.getSharedPreferences("OFFERLIST", 0).getString("OFFER", null);
		return new JSONObject(value).getJSONArray("values");
	}

	@Test
	public void startShowsHomeWithTheFilledDrawer()
	{
		assertEquals(activity.getTitle(), activity.getSupportActionBar().getTitle());
		String[] names = activity.getResources().getStringArray(R.array.drawerName_array);
		// The drawer adapter, the names array and PaymentUrls must all be the same length, so a
		// row added to only one of them fails here.
		assertEquals(names.length, drawerList.getAdapter().getCount());
		assertEquals(names.length, PaymentUrls.urls.length);
		assertEquals("Tata Sky", ((DrawerItem) drawerList.getAdapter().getItem(6)).getTitle());
		assertEquals(PaymentUrls.urls[6], ((DrawerItem) drawerList.getAdapter().getItem(6)).getUrl());
		assertEquals(0, page().getArguments().getInt("position"));
		assertFalse(drawer.isDrawerOpen(drawerList));
		// The home layout's offers button starts OffersActivity, which Robolectric records instead
		// of launching.
		activity.findViewById(R.id.offers).performClick();
		assertEquals(OffersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pickingAServiceOpensItsPageAndAHeadingDoesNothing()
	{
		drawer.openDrawer(drawerList);
		settle();
		clickDrawerRow(6);
		assertEquals("Tata Sky", activity.getSupportActionBar().getTitle());
		// The page loads exactly the PaymentUrls entry for the row, and the drawer closes after
		// the pick.
		assertEquals(PaymentUrls.urls[6], shadowOf(webView()).getLastLoadedUrl());
		assertFalse(drawer.isDrawerOpen(drawerList));

		// Row 5 is a heading, so clicking it leaves the title and the page's position as they
		// were.
		clickDrawerRow(5);
		assertEquals("Tata Sky", activity.getSupportActionBar().getTitle());
		assertEquals(6, page().getArguments().getInt("position"));
	}

	@Test
	public void homeShortcutsOpenTheDrawerAtTheirSections()
	{
		ViewGroup home = (ViewGroup) page().getView();
		// The heading row each home shortcut should scroll to, in the order of the home layout's
		// children. Each click must open the drawer with that heading visible.
		int[] rows = {28, 5, 21, 13, 33};
		for (int i = 0; i < rows.length; i++)
		{
			// Closing first makes each click prove that the shortcut itself opens the drawer.
			drawer.closeDrawer(drawerList);
			settle();
			home.getChildAt(i).performClick();
			settle();
			assertTrue(drawer.isDrawerOpen(drawerList));
			assertTrue(drawerList.getFirstVisiblePosition() <= rows[i] && rows[i] <= drawerList.getLastVisiblePosition());
			assertEquals(-1, ((DrawerItem) drawerList.getAdapter().getItem(rows[i])).getIconRes());
		}
	}

	@Test
	public void homeButtonTogglesTheDrawerAndTheTitle()
	{
		// Row 22's service name must come back as the title when the drawer closes; while the
		// drawer is open the title is drawerTitle.
		clickDrawerRow(22);
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		settle();
		assertTrue(drawer.isDrawerOpen(drawerList));
		assertEquals(activity.drawerTitle, activity.getSupportActionBar().getTitle());
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		settle();
		assertFalse(drawer.isDrawerOpen(drawerList));
		assertEquals("Airtel", activity.getSupportActionBar().getTitle());
	}

	@Test
	public void backGoesThroughHistoryThenHomeThenAdThenExit()
	{
		clickDrawerRow(7);
		// The shadow reports history, so back takes the goBack path and the page stays at position
		// 7.
		shadowOf(webView()).setCanGoBack(true);
		back();
		assertEquals(1, shadowOf(webView()).getGoBackInvocations());
		assertEquals(7, page().getArguments().getInt("position"));

		shadowOf(webView()).setCanGoBack(false);
		// With no history, back returns to the home page at position 0 and restores the app title.
		back();
		assertEquals(0, page().getArguments().getInt("position"));
		assertEquals(activity.getTitle(), activity.getSupportActionBar().getTitle());

		// From home, the first back only shows a toast and the second finishes the activity.
		back();
		assertEquals("Tab back again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pushedOffersAreStoredOnceEach() throws Exception
	{
		// The action is the package name plus a fixed suffix, and the offer JSON rides in
		// pw_data_json_string.
		activity.sendBroadcast(new Intent(activity.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE")
				.putExtra("pw_data_json_string", OFFER));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Check out the new offer in offer page!", ShadowToast.getTextOfLatestToast());
		JSONObject stored = storedOffers(activity).getJSONObject(0);
		assertEquals("Diwali offer", stored.getString("header"));
		assertEquals("Use code SAVE50 at http://example.com", stored.getString("title"));

		// The extra is gone as soon as the new intent arrives, so after the later pause and resume
		// the store holds two entries: the broadcast offer and this one, each stored once.
		controller.newIntent(new Intent(activity, MainActivity.class).putExtra("PUSH_RECEIVE_EVENT", OFFER));
		assertFalse(activity.getIntent().hasExtra("PUSH_RECEIVE_EVENT"));
		controller.pause().resume();
		assertEquals(2, storedOffers(activity).length());
	}

	@Test
	public void anOfferThatStartsTheAppIsStored() throws Exception
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("PUSH_RECEIVE_EVENT", OFFER);
		// Launched with the extra, setup stores the offer and clears the extra, leaving exactly
		// one entry.
		MainActivity started = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertEquals(1, storedOffers(started).length());
		assertFalse(started.getIntent().hasExtra("PUSH_RECEIVE_EVENT"));
	}

	@Test
	public void anOfferOverAStoredValueThatIsNotJsonIsDropped()
	{
		SharedPreferences prefs = activity.getSharedPreferences("OFFERLIST", 0);
		prefs.edit().putString("OFFER", "not json").commit();
		// Reset clears toasts from setup, so the null check proves storeOffer showed none. A
		// stored value that is not JSON is left untouched, and the new offer is dropped.
		ShadowToast.reset();
		activity.storeOffer(OFFER);
		assertEquals("not json", prefs.getString("OFFER", null));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void startRegistersForPushAndTheRegistrationBroadcastReachesHandleIntent()
	{
		// Starting the activity requests a push registration service; its action and sender extra
		// are checked against fixed values.
		Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", request.getAction());
		assertEquals("recharge-sender", request.getStringExtra("sender"));

		// The extra is first put on the activity's own intent; its removal after the broadcast
		// proves the registration broadcast reached handleIntent.
		activity.getIntent().putExtra("REGISTER_EVENT", "id");
		activity.sendBroadcast(new Intent(activity.getPackageName() + ".com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION")
				.putExtra("REGISTER_EVENT", "id"));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.getIntent().hasExtra("REGISTER_EVENT"));
	}
}
