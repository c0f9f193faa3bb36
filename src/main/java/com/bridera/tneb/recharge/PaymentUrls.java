/*
 * MainActivityTest checks that this array is as long as drawerName_array and that row 6's
 * DrawerItem carries urls[6], so adding or removing a drawer row means editing this array at the
 * same index.
 */
package com.bridera.tneb.recharge;

/**
 * The web page of each row of drawerName_array, in the same order; "" for home and the headings.
 */
public class PaymentUrls {

	/**
	 * The empty entries are at indexes 0, 5, 13, 21, 28 and 33. The last five are the heading rows
	 * that MainActivityTest's home shortcuts open. The 38 entries in all must match the drawer's
	 * row count.
	 */
	public static String[] urls = {
		"",
		"https://www.tnebnet.org/awp/login",
		"https://bescom.co.in/",
		"https://www.bsesdelhi.com/",
		"https://wss.mahadiscom.in/wss/wss",
		"",
		"https://www.tatasky.com/",
		"https://www.dishtv.in/",
		"https://www.sundirect.in/",
		"https://www.d2h.com/",
		"https://www.airtel.in/dth/",
		"https://www.reliancedigitaltv.com/",
		"https://www.dennetworks.com/",
		"",
		"https://www.tatadocomo.com/photon.aspx",
		"https://www.rcom.co.in/",
		"https://www.mtsindia.in/",
		"https://www.airtel.in/3g/",
		"https://www.vodafone.in/",
		"https://portal.bsnl.in/",
		"https://www.ideacellular.com/",
		"",
		"https://www.airtel.in/prepaid-recharge/",
		"https://www.vodafone.in/prepaid/recharge/",
		"https://portal.bsnl.in/myportal/quickrecharge.do",
		"https://www.ideacellular.com/recharge",
		"https://www.aircel.com/",
		"https://www.tatadocomo.com/",
		"",
		"https://incometaxindiaefiling.gov.in/",
		"https://onlineservices.tin.egov-nsdl.com/etaxnew/tdsnontds.jsp",
		"https://www.chennaicorporation.gov.in/",
		"https://www.aces.gov.in/",
		"",
		"https://www.irctc.co.in/",
		"https://www.redbus.in/",
		"https://www.makemytrip.com/",
		"https://www.cleartrip.com/"
	};
}
