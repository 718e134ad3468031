// 広告 SDK の代用品（stand-in）: 本物の広告 SDK はここでは手に入らないので、広告を表示しない空の View。
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty View, unlike the SDK's ad-loading ViewGroup.
 */
public class AdView extends View {
	private AdSize adSize = null;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdUnitId(String adUnitId) {
	}

	// 広告は読み込まない
	public void loadAd(AdRequest adRequest) {
	}

	// 広告を持たないので手放すものはない
	public void destroy() {
	}
}
