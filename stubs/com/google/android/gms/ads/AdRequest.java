// 広告 SDK の代用品（stand-in）: 中身のない広告リクエスト。
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			// Empty request, unlike the SDK's.
			return new AdRequest();
		}
	}
}
