package com.bridera.tneb.recharge;

/**
 * One offer as Gson reads it from the push JSON and writes it back: the tag is held in title and
 * the title in header.
 */
public class DrawerItem2 {

	private String title, header;

	public String getTag()
	{
		return title;
	}

	public void setTag(String tag)
	{
		title = tag;
	}

	public String getTitle()
	{
		return header;
	}

	public void setTitle(String title)
	{
		header = title;
	}
}
