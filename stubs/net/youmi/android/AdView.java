/*
 * Stand-in for the ad library's banner view (net.youmi.android.AdView). Ad services are not
 * rebuilt here: this is a plain view in the given colours that loads and shows no ads.
 */
package net.youmi.android;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, int backgroundColor, int textColor, int refreshInterval) {
		super(context);
		setBackgroundColor(backgroundColor);
		setTextColor(textColor);
		setGravity(Gravity.CENTER);
		setText("广告");
	}

	public void onDestroy() {
	}
}
