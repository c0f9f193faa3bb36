package com.bridera.tneb.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Position 0 is the home page with its shortcuts; any other position shows selectedURL in a
 * WebView that keeps the links it follows inside itself.
 */
public class WebFragment extends Fragment implements View.OnClickListener {
	private WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (getArguments().getInt("position") == 0)
		{
			View home = inflater.inflate(R.layout.home, container, false);
			home.findViewById(R.id.offers).setOnClickListener(this);
			return home;
		}
		webView = new WebView(getActivity());
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getArguments().getString("selectedURL"));
		return webView;
	}

	/**
	 * The home page's offers button.
	 */
	@Override
	public void onClick(View v)
	{
		startActivity(new Intent(getActivity(), OffersActivity.class));
	}

	/**
	 * Goes back in the page's history; false when there is none.
	 */
	boolean handleBack()
	{
		if (webView != null && webView.canGoBack())
		{
			webView.goBack();
			return true;
		}
		return false;
	}
}
