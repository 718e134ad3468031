// 広告 SDK の代用品（stand-in）: 初期化完了を受け取るリスナー。
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus initializationStatus);
}
