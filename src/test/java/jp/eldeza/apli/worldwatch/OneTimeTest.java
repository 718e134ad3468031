/*
 * Tests OneTime on its own, without the activity. A panel's time is the device clock (or a given
 * Calendar) plus a signed offset, and plus the summer offset while summer time is on. Drawing goes
 * to a bitmap-less Canvas whose shadow records rectangles and texts for checking. OneCountry takes
 * name, city, offset hour, minute and sign, then summer hour, minute and sign, then the summer
 * flag.
 */
package jp.eldeza.apli.worldwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.util.Calendar;

/** 1枚のパネルの時刻計算と描画。 */
@RunWith(RobolectricTestRunner.class)
public class OneTimeTest {

	// 端末の時刻に符号×時差を足す（ニューヨーク -14時間）
	@Test
	public void timeIsDeviceTimePlusSignedOffset() {
		OneTime t = panel(0, new OneCountry("アメリカ合衆国", "ニューヨーク", 14, 0, -1, 1, 0, 1, false));
		Calendar expected = Calendar.getInstance();
		// expected is read before time() runs, so the 1000 ms tolerance covers the clock moving on
		// in between.
		t.time();
		expected.add(Calendar.HOUR_OF_DAY, -14);
		// Cloned so the time zone and milliseconds match; only the panel's fields are written over
		// them.
		Calendar got = (Calendar) expected.clone();
		got.set(t.getYear(), t.getMonth() - 1, t.getDay(), t.getHour(), t.getMinute(), t.getSecond());
		assertEquals(expected.getTimeInMillis(), got.getTimeInMillis(), 1000);
	}

	// 時差の分（インド -3時間30分）、サマータイム補正は実行中だけ、分は時と日付に繰り上がる
	@Test
	public void minutesSummerCorrectionAndCarry() {
		OneCountry india = new OneCountry("インド", "", 3, 30, -1, 1, 0, 1, false);
		OneTime t = panel(0, india);
		// India is -1 × 3:30, so 12:00 gives 8:30. With summer +1 × 1:00 it gives 9:30.
		t.setCalendar(at(2026, 12, 17, 12, 0));
		assertEquals("8:30", t.getHour() + ":" + t.getMinute());
		india.setSummerFlg(true);
		t.setCalendar(at(2026, 12, 17, 12, 0));
		assertEquals("9:30", t.getHour() + ":" + t.getMinute());

		t = panel(0, new OneCountry("", "", 0, 30, 1, 1, 0, 1, false));
		// +0:30 on 2026/12/31 23:50 carries through the hour, day, month and year to 2027/1/1
		// 0:20, a Friday.
		t.setCalendar(at(2026, 12, 31, 23, 50));
		assertEquals("2027/1/1 0:20(金)", t.getYear() + "/" + t.getMonth() + "/" + t.getDay() + " "
				+ t.getHour() + ":" + t.getMinute() + "(" + t.getYoubi() + ")");
	}

	// Calendar の曜日番号 1～7 は日～土、それ以外は null
	@Test
	public void youbiKanji() {
		OneTime t = panel(0, new OneCountry("", "", 0, 0, 1, 0, 0, 1, false));
		for (int i = 1; i <= 7; i++) {
			// Calendar numbers its days Sunday=1 to Saturday=7, and the i-th kanji matches.
			assertEquals("日月火水木金土".substring(i - 1, i), t.getYoubiString(i));
		}
		assertNull(t.getYoubiString(8));
	}

	// 非選択：黒地・緑枠・白文字、選択：オリーブ地・黄枠・黒文字、帯は実行中が赤・解除中が青、非表示は枠だけ
	@Test
	public void displayOneTimeDrawsBySelectionSummerAndDisplay() {
		OneCountry country = new OneCountry("アメリカ合衆国", "ニューヨーク", 14, 0, -1, 1, 0, 1, false);
		// Panel 3 on a 1080x1920 screen starts at left 660, top 300.
		OneTime t = panel(3, country);
		ShadowCanvas c = draw(t);
		// Background, frame and summer band. Eight texts: country, city, date, hour, one text left
		// unchecked, minute, second and summer label.
		assertEquals(3, c.getRectPaintHistoryCount());
		assertEquals(660f, c.getDrawnRect(0).left, 0f);
		assertEquals(300f, c.getDrawnRect(0).top, 0f);
		assertEquals(Color.BLACK, c.getDrawnRect(0).paint.getColor());
		assertEquals(Color.GREEN, c.getDrawnRect(1).paint.getColor());
		assertEquals(Color.BLUE, c.getDrawnRect(2).paint.getColor());
		assertEquals(8, c.getTextHistoryCount());
		assertEquals("アメリカ合衆国", c.getDrawnTextEvent(0).text);
		assertEquals("ニューヨーク", c.getDrawnTextEvent(1).text);
		// The month and day are padded with a space to two characters.
		assertTrue(c.getDrawnTextEvent(2).text.matches("\\d{4}年[ 1]\\d月[ 123]\\d日\\([日月火水木金土]\\)"));
		assertTrue(c.getDrawnTextEvent(3).text.matches("[0-2]\\d"));
		assertTrue(c.getDrawnTextEvent(5).text.matches("[0-5]\\d"));
		assertTrue(c.getDrawnTextEvent(6).text.matches("[0-5]\\d"));
		assertEquals("サマータイム解除中", c.getDrawnTextEvent(7).text);
		assertEquals(Color.WHITE, c.getDrawnTextEvent(0).paint.getColor());

		t.setSelFlg(true);
		country.setSummerFlg(true);
		c = draw(t);
		assertEquals(Color.rgb(150, 150, 0), c.getDrawnRect(0).paint.getColor());
		assertEquals(Color.YELLOW, c.getDrawnRect(1).paint.getColor());
		assertEquals(Color.RED, c.getDrawnRect(2).paint.getColor());
		assertEquals(Color.BLACK, c.getDrawnTextEvent(0).paint.getColor());
		assertEquals("サマータイム実行中", c.getDrawnTextEvent(7).text);

		t.setDispFlg(false);
		c = draw(t);
		// A hidden panel draws only two rectangles and no text, selected or not.
		assertEquals(2, c.getRectPaintHistoryCount());
		assertEquals(0, c.getTextHistoryCount());
		t.setSelFlg(false);
		c = draw(t);
		assertEquals(2, c.getRectPaintHistoryCount());
		assertEquals(0, c.getTextHistoryCount());
	}

	private static OneTime panel(int posNum, OneCountry country) {
		return new OneTime(posNum, 1080, 1920, country, 0);
	}

	private static ShadowCanvas draw(OneTime t) {
		Canvas canvas = new Canvas();
		t.displayOneTime(canvas);
		return shadowOf(canvas);
	}

	private static Calendar at(int year, int month, int day, int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		// Calendar months are 0-based. Seconds are set to 0, and milliseconds stay as they are
		// now.
		cal.set(year, month - 1, day, hour, minute, 0);
		return cal;
	}
}
