/*
 * Has no assertions, so it passes unless startup, the posted work or shutdown throws. It uses the
 * same qualifiers as MainActivityTest, so sizes match.
 */
package jp.eldeza.apli.worldwatch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * アプリの起動（テストではない）: ランチャーと同じく MainActivity を作成・開始・再開し、
 * メインルーパーを回してから、アプリを離れた時と同じく一時停止・停止・破棄する。
 * mvn -q test -Dtest=Start で動かす。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
	@Test
	public void start() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Runs the work posted during startup; without it, that work would never run before
		// teardown.
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop().destroy();
	}
}
