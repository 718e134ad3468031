// 広告 SDK の代用品（stand-in）: バナーの高さだけを持つ。
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Height only; the SDK's BANNER is 320x50.
	 */
	public static final AdSize BANNER = new AdSize(50);	// バナー（高さ50）

	private final int height;

	private AdSize(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}
}
