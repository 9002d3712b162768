/*
 * Binds a list of product maps to purchase rows, one per map, showing a title, a detail line and a
 * price button. Each row's button carries its row position in its tag, and one shared click
 * listener uses that tag to look up the map and pass its "subscriptionID" to the host activity's
 * purchase flow. The host passed to the constructor must be a PurchaseActivity, or the click
 * handler's cast fails.
 */
package com.prisanix.common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class PurchaseAdapter extends BaseAdapter
{
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater=null;

	public PurchaseAdapter(Activity a, ArrayList<HashMap<String, String>> d)
	{
		activity = a;
		data = d;
		// The inflater is fetched once here and reused for every row that getView has to create.
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public Object getItem(int position) { return position; }

	@Override
	public long getItemId(int position) { return position; }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View vi=convertView;
		// A recycled row already has the right layout, so only new rows are inflated; every field
		// below is still reassigned, because a recycled row holds the previous product's values.
		if(convertView==null)
			vi = inflater.inflate(R.layout.purchase_list_row, null);

		TextView tvTitle = (TextView)vi.findViewById(R.id.title); // title
		TextView tvDetail = (TextView)vi.findViewById(R.id.detail); // detail
		Button btnPurchase = (Button)vi.findViewById(R.id.purchase_button); // purchase button
		btnPurchase.setOnClickListener(mPurchaseButtonClickListener);
		// The tag must be reset on every bind, or a recycled button would purchase the product of
		// the row it was first built for.
		btnPurchase.setTag(position);
		
		HashMap<String, String> hmProduct = new HashMap<String, String>();

		hmProduct = data.get(position);

		tvTitle.setText(hmProduct.get("title"));
		// Only the plan titled exactly "Basic Monthly Plan" (case ignored) shows its detail as is;
		// every other plan gets " + job" appended, e.g. "10 users" becomes "10 users + job".
		if (hmProduct.get("title").equalsIgnoreCase("Basic Monthly Plan") == true)
		{
			tvDetail.setText(hmProduct.get("detail"));
		}
		else
		{
			String strDetail = hmProduct.get("detail") + " + job";
			tvDetail.setText(strDetail);
		}
		// The button label is the price; below, a "current_plan" value of "true" (any case)
		// disables it, and anything else, including a missing key, enables it.
		btnPurchase.setText(hmProduct.get("price"));
		// the current plan can't be purchased again
		if (Boolean.parseBoolean(hmProduct.get("current_plan")) == true)
			btnPurchase.setEnabled(false);
		else
			btnPurchase.setEnabled(true);

		return vi;
	}
	
	// the row position of the purchase button is kept in its tag

	private View.OnClickListener mPurchaseButtonClickListener = new View.OnClickListener(){
		public void onClick(View view)
		{
			// launch acquisition for this product
			int pos = (Integer) view.getTag(); // retrieve position
			@SuppressWarnings("unchecked")
			HashMap<String, String> tblProduct = new HashMap<String, String>();
			tblProduct = (HashMap<String, String>) data.get(pos);
			// The subscription ID is passed to launchPurchaseFlow.
			String strProductID = tblProduct.get("subscriptionID");
			((PurchaseActivity)activity).launchPurchaseFlow(strProductID);
		}
	};
}
