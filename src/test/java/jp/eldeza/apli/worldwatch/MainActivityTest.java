/*
 * Runs MainActivity under Robolectric and checks what a user would see. Each test starts from a
 * fresh activity that setup() has created and resumed, with the main looper idled. Tests drive the
 * app through menu item ids 1 to 5 and through touches on MainView. They find views by walking the
 * content tree and reach private state (the drawing thread, mainProc) through reflection. Saved
 * panel state lives in the "worldwatch" SharedPreferences, which outlive the activity for the
 * length of one test.
 */
package jp.eldeza.apli.worldwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowCanvas;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** 1080x1920 の画面で MainActivity を起動し、メニュー・タッチ・リスト・設定画面をユーザーと同じように使う。 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private MainView view;
	private boolean running;

	@Before
	public void start() {
		// setup() runs create, start, postCreate, resume and visible, so the layout and the
		// drawing thread exist when it returns.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Runs any work that startup posted to the main looper before the view tree is searched.
		idle();
		view = shown(MainView.class).get(0);
		running = true;
	}

	@After
	public void stop() {
		if (running) {
			controller.pause().stop().destroy();
		}
	}

	// 起動と終了: 時計画面（MainView・黒い帯・バナー）、描画スレッドが動き、停止で保存してスレッドが終わる
	@Test
	public void startShowsClockAndStopSavesAndEndsThread() throws Exception {
		ViewGroup layout = (ViewGroup) view.getParent();
		assertEquals(1620, view.getLayoutParams().height);
		assertEquals(4, layout.getChildCount());	// 空行・MainView・黒い帯・バナー
		assertSame(view, layout.getChildAt(1));
		assertEquals(Color.BLACK, ((ColorDrawable) layout.getChildAt(2).getBackground()).getColor());
		assertTrue(layout.getChildAt(3) instanceof AdView);
		MainThread thread = thread();
		assertTrue(thread.isAlive());

		// The thread is checked straight after stop() with no wait, so it must already have ended
		// by the time stop() returns.
		controller.pause().stop();
		running = false;
		assertFalse(thread.isAlive());
		SharedPreferences preferences = activity.getSharedPreferences("worldwatch", 0);
		// Each panel starts on the country with its own index, so panel 5 is saved as country 5.
		assertEquals(5, preferences.getInt("oneTimesCountry5", -1));
		// Expects one countryName key per country in the list. Any other key with that prefix
		// would also be counted.
		assertEquals(view.getOneCountrys().size(), preferences.getAll().keySet().stream()
				.filter(k -> k.startsWith("countryName")).count());
		controller.destroy();
	}

	// 時計パネル: メインループの1コマで6枚のパネルが描かれる
	@Test
	public void mainProcDrawsSixPanels() throws Exception {
		Canvas canvas = new Canvas();
		Method mainProc = MainThread.class.getDeclaredMethod("mainProc", Canvas.class);
		mainProc.setAccessible(true);
		// Invokes one frame of the loop from the test thread on a canvas with no bitmap;
		// ShadowCanvas records every draw call.
		mainProc.invoke(thread(), canvas);
		ShadowCanvas shadow = shadowOf(canvas);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
			texts.add(shadow.getDrawnTextEvent(i).text);
		}
		// The first rectangle drawn spans the full 1080 px width.
		assertEquals(1080f, shadow.getDrawnRect(0).right, 0f);
		// One summer-time label per panel, whichever state it is in, gives six.
		assertEquals(6, texts.stream().filter(t -> t.startsWith("サマータイム")).count());
		assertTrue(texts.contains("日本"));
		assertTrue(texts.contains("ハワイ"));
	}

	// パネルの選択: タッチしたパネルだけが選択される
	@Test
	public void touchSelectsPanel() {
		// Even panels lie at x 200 and odd ones at x 700; y 350 hits the row of panels 2 and 3.
		touch(700, 350);	// パネル3
		assertEquals(3, view.getSelNum());
		assertSame(view.getOneTimes().get(3), view.getOneTime());
		// Exactly one panel may carry the selection flag, the one at the selected position.
		for (OneTime o : view.getOneTimes()) {
			assertEquals(o.getPosNum() == 3, o.getSelFlg());
		}
	}

	// サマータイム: 帯のタッチで選択と切替、非表示のパネルは選択だけ
	@Test
	public void touchOnSummerBarSwitchesSummerTime() {
		// y 245 is the summer band of the top row. The first touch both selects panel 1 and turns
		// summer time on, and the second turns it off again.
		touch(700, 245);	// パネル1の帯
		assertTrue(view.getOneTimes().get(1).getSelFlg());
		assertTrue(view.getOneTimes().get(1).getOneCountry().getSummerFlg());
		touch(700, 245);
		assertFalse(view.getOneTimes().get(1).getOneCountry().getSummerFlg());

		// A hidden panel's band touch only moves the selection; its summer flag stays false.
		view.getOneTimes().get(2).setDispFlg(false);
		touch(200, 545);	// パネル2の帯
		assertEquals(2, view.getSelNum());
		assertTrue(view.getOneTimes().get(2).getSelFlg());
		assertFalse(view.getOneTimes().get(2).getOneCountry().getSummerFlg());
	}

	// オプションメニュー: 5項目、id 1～5
	@Test
	public void optionsMenuHasFiveItems() {
		Menu menu = new RoboMenu(activity);
		// RoboMenu is a standalone fake menu. A true result means the menu would be shown.
		assertTrue(activity.onCreateOptionsMenu(menu));
		String[] titles = { "国・都市選択", "内容変更", "表示/非表示", "プライバシーポリシー", "Sample Apps Home Page" };
		assertEquals(titles.length, menu.size());
		for (int i = 0; i < titles.length; i++) {
			// Ids run 1 to 5 in order; the other tests rely on them through clickMenuItem.
			assertEquals(i + 1, menu.getItem(i).getItemId());
			assertEquals(titles[i], menu.getItem(i).getTitle().toString());
		}
	}

	// 国・都市リスト: 見出しと全件の番号付き一覧、選んだ国が選択中のパネルに入り時計画面に戻る
	@Test
	public void countryListPutsPickedCountryOnSelectedPanel() {
		ListView list = openList();
		List<OneCountry> countrys = view.getOneCountrys();
		// Row 0 is the heading, so row p shows "No. p" but holds country p-1. For example, the
		// last row, 80, is the empty slot and is country 79.
		assertEquals(countrys.size() + 1, list.getAdapter().getCount());
		assertEquals("国・都市リスト", list.getAdapter().getItem(0));
		assertEquals("Ｎｏ． 2　アメリカ合衆国\n　　　　　　ニューヨーク", list.getAdapter().getItem(2));
		assertTrue(((String) list.getAdapter().getItem(countrys.size())).startsWith("Ｎｏ．" + countrys.size() + "　空き"));

		// The heading row does nothing. Panel 0 keeps country 0, and the list stays up because
		// MainView is not in the tree.
		click(list, 0);	// 見出しは何もしない
		assertSame(countrys.get(0), view.getOneTime().getOneCountry());
		assertTrue(shown(MainView.class).isEmpty());

		// Row 60 puts country 59 on the selected panel 0. The same MainView instance is then put
		// back.
		click(list, 60);
		assertSame(countrys.get(59), view.getOneTime().getOneCountry());
		assertEquals(59, view.getOneTime().getCountryNum());
		assertEquals(MainThread.SCRN_MAIN, view.getScrn());
		assertSame(view, shown(MainView.class).get(0));
	}

	// 内容変更: 選択中のパネルから入力欄を埋め、OKで入力内容（空欄は0）を保存して時計画面に戻る
	@Test
	public void editFormStoresWhatWasTyped() {
		shadowOf(activity).clickMenuItem(2);
		// Lets the form's posted setup run before its fields are read.
		idle();
		List<EditText> et = shown(EditText.class);
		List<Spinner> spinners = shown(Spinner.class);
		// Fields in tree order: country, city, offset hour and minute, summer hour and minute.
		// Spinner 0 is the offset sign and spinner 1 the summer sign. Japan's defaults read offset
		// 0 on position 0 and summer 1 on position 1.
		assertEquals("日本", et.get(0).getText().toString());
		assertEquals("0", et.get(2).getText().toString());
		assertEquals(0, spinners.get(0).getSelectedItemPosition());
		assertEquals("1", et.get(4).getText().toString());
		assertEquals(1, spinners.get(1).getSelectedItemPosition());

		et.get(0).setText("ペルー");
		et.get(1).setText("リマ");
		et.get(2).setText("14");
		et.get(3).setText("");
		// Spinner position 1 gives sign 1 and position 0 gives sign -1, as the assertions on
		// diffKigou and summerKigou show.
		spinners.get(0).setSelection(1);	// 早い
		et.get(4).setText("");
		et.get(5).setText("30");
		spinners.get(1).setSelection(0);	// 遅らせる
		// Lets the selection changes settle before the first button, OK, is pressed.
		idle();
		shown(Button.class).get(0).performClick();

		OneCountry country = view.getOneTime().getOneCountry();
		assertEquals("ペルー", country.getCountryName());
		assertEquals("リマ", country.getCityName());
		assertEquals(14, country.getDiffHour());
		// The emptied minute and summer-hour fields are stored as 0.
		assertEquals(0, country.getDiffMinute());
		assertEquals(1, country.getDiffKigou());
		assertEquals(0, country.getSummerHour());
		assertEquals(30, country.getSummerMinute());
		assertEquals(-1, country.getSummerKigou());
		assertEquals(MainThread.SCRN_MAIN, view.getScrn());
		assertSame(view, shown(MainView.class).get(0));
	}

	// 表示/非表示: 選択中のパネルの表示を切り替える
	@Test
	public void showHideSwitchesSelectedPanel() {
		touch(200, 350);	// パネル2
		// Item 3 flips the display flag of the selected panel only; a second click flips it back.
		shadowOf(activity).clickMenuItem(3);
		assertFalse(view.getOneTimes().get(2).getDispFlg());
		assertTrue(view.getOneTimes().get(0).getDispFlg());
		shadowOf(activity).clickMenuItem(3);
		assertTrue(view.getOneTimes().get(2).getDispFlg());
	}

	// Webページ: プライバシーポリシーとホームページ（JavaScript有効）
	@Test
	public void webPagesLoad() {
		shadowOf(activity).clickMenuItem(4);
		WebView web = shown(WebView.class).get(0);
		assertEquals("https://sampleapps.example/android_appli/ex/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
		// The privacy page loads with JavaScript off; the home page in item 5 turns it on.
		assertFalse(web.getSettings().getJavaScriptEnabled());

		shadowOf(activity).clickMenuItem(5);
		web = shown(WebView.class).get(0);
		assertEquals("https://sampleapps.example/home/", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}

	// 時計画面に戻る: リスト・設定画面でメニューキー（メニューは出ない）、再開
	@Test
	public void menuKeyAndResumeBringClockBack() {
		for (int item = 1; item <= 2; item++) {
			shadowOf(activity).clickMenuItem(item);
			assertTrue(shown(MainView.class).isEmpty());
			// On the list or edit screen the menu is refused, and the same call puts MainView
			// back. Once the clock is showing again, the menu is allowed.
			assertFalse(activity.onPrepareOptionsMenu(new RoboMenu(activity)));
			assertSame(view, shown(MainView.class).get(0));
			assertTrue(activity.onPrepareOptionsMenu(new RoboMenu(activity)));
		}
		openList();
		// Pausing and resuming while the list is up also returns to the clock.
		controller.pause().resume();
		assertSame(view, shown(MainView.class).get(0));
	}

	// 保存したパネル: 停止→開始でも新しいアクティビティでも戻る、初回は初期値
	@Test
	public void savedPanelsComeBack() {
		// First-run state: panel 0 selected, panel i on country i, every panel visible.
		assertEquals(0, view.getSelNum());
		for (OneTime o : view.getOneTimes()) {
			assertSame(view.getOneCountrys().get(o.getPosNum()), o.getOneCountry());
			assertTrue(o.getDispFlg());
		}
		click(openList(), 60);	// パネル0に国59
		// Changes the shared country object itself, the one the edit form would change, so the
		// change must survive through the country list.
		view.getOneTime().getOneCountry().setCityName("首都");	// 内容変更と同じ国データ
		touch(700, 245);	// パネル1のサマータイム
		touch(200, 350);	// パネル2を選択して非表示
		shadowOf(activity).clickMenuItem(3);

		// Round trip through stop and restart on the same activity.
		controller.pause().stop();
		controller.restart().resume();
		idle();
		assertRestored();

		controller.pause().stop().destroy();
		// A new activity reads back what the old one saved; preferences persist within the test.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = shown(MainView.class).get(0);
		assertRestored();
		// The country list is not duplicated on reload; it still has 80 entries plus the heading.
		assertEquals(view.getOneCountrys().size() + 1, openList().getAdapter().getCount());
	}

	private void assertRestored() {
		List<OneTime> times = view.getOneTimes();
		assertEquals(59, times.get(0).getCountryNum());
		// The restored panel must point at the list's own entry, not at a copy.
		assertSame(view.getOneCountrys().get(59), times.get(0).getOneCountry());
		assertEquals("首都", times.get(0).getOneCountry().getCityName());
		assertTrue(times.get(1).getOneCountry().getSummerFlg());
		assertEquals(2, view.getSelNum());
		assertSame(times.get(2), view.getOneTime());
		assertTrue(times.get(2).getSelFlg());
		assertFalse(times.get(0).getSelFlg());
		assertFalse(times.get(2).getDispFlg());
		assertEquals(80, view.getOneCountrys().size());
	}

	private MainThread thread() throws Exception {
		// MainView keeps its drawing thread in a private field, so it is read by reflection.
		Field field = MainView.class.getDeclaredField("thread");
		field.setAccessible(true);
		return (MainThread) field.get(view);
	}

	private ListView openList() {
		shadowOf(activity).clickMenuItem(1);
		return shown(ListView.class).get(0);
	}

	private void click(ListView list, int position) {
		// Builds the row view from the adapter and passes the position as both position and id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private void touch(float x, float y) {
		// Sends only ACTION_DOWN, at time 0 with no meta state; no ACTION_UP follows.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private void idle() {
		// Runs every task that is due on the paused main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// 表示中の画面にある type のビューを並び順に集める
	private <T extends View> List<T> shown(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(activity.findViewById(android.R.id.content), type, found);
		return found;
	}

	/**
	 * Depth-first, with a parent before its children, so get(0) is the first match in tree order.
	 */
	private <T extends View> void collect(View v, Class<T> type, List<T> found) {
		if (type.isInstance(v)) {
			found.add(type.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), type, found);
			}
		}
	}
}
