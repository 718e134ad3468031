// 広告 SDK の代用品（stand-in）: 初期化の結果（中身なし）。
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
