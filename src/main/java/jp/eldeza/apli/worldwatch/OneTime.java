/*
 * One clock tile on the world-clock screen. It pairs a OneCountry with a slot number, places the
 * tile in a two-column grid, works out that city's current time and draws it on a Canvas.
 * displayOneTime recomputes the time through time() on every call. It then paints a filled box and
 * border, the country, city, date and time, and a daylight-saving bar; the colours depend on
 * selFlg and the country's summerFlg. isTouch maps a screen point to the daylight-saving bar, the
 * tile or nothing. dispFlg hides the text but still draws the box.
 */
package jp.eldeza.apli.worldwatch;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Calendar;

public class OneTime {
	private Calendar cal = null;				// カレンダー
	final static float WIDTH = 300.0f;			// 幅
	final static float HEIGHT = 280.0f;			// 高さ
	final static float SUMMER_X = 10.0f;		// サマータイム欄の左端X位置
	final static float SUMMER_Y = 230.0f;		// サマータイム欄の上端Y位置
	final static float SUMMER_RIGHT = 280.0f;	// サマータイム欄の右端X位置
	final static float SUMMER_BOTTOM = 260.0f;	// サマータイム欄の下端Y位置
	final static float SUMMER_SX = 15.0f;		// サマータイム文字のX位置
	final static float SUMMER_SY = 257.0f;		// サマータイム文字のY位置
	private float orgX = 0.0f;					// 左上X座標
	private float orgY = 0.0f;					// 左上Y座標
	private int posNum;							// 位置番号
	private boolean selFlg = false;				// 選択フラグ（true;選択状態、false：非選択状態）
	private float scrnWidth;					// スクリーンの横幅
	private OneCountry oneCountry = null;		// 1カ国
	private boolean dispFlg = true;				// 表示フラグ（true：表示OK、false：表示NG）
	private int countryNum = 0;					// 当初の国番号

	/**
	 * Return codes of isTouch.
	 */
	static final int TOUCH_NON = 0;				// タッチされなかった
	static final int TOUCH_ONETIME = 1;			// この国がタッチされた
	static final int TOUCH_SUMMER = 2;			// サマータイムがタッチされた

	/*--------------------------------------------------------------------------------------------*/
	/*	コンストラクタ																			*/
	/*--------------------------------------------------------------------------------------------*/
	public OneTime(int nPosNum, int nWidth, int nHeight, OneCountry oneCountry, int countryNum) {
		posNum = nPosNum;
		// The int width is stored as a float so the layout arithmetic below uses float division.
		scrnWidth = nWidth;
		// Even slots sit centred on the left quarter line and odd slots on the right one. With a
		// width of 1080, slot 0 gives 270-150=120 and slot 1 gives 810-150=660.
		orgX = (scrnWidth / 4.0f - WIDTH/2.0f) * (1-(nPosNum%2)) + ((scrnWidth * 3.0f / 4.0f) - WIDTH/2.0f) * (nPosNum%2);
		// Rows step by WIDTH (300) while a tile is 280 tall, which leaves a 20-pixel gap. Slots 2
		// and 3 start at y 300.
		orgY = (nPosNum / 2) * WIDTH;
		this.oneCountry = oneCountry;

		this.countryNum = countryNum;
	}

	/*--------------------------------------------------------------------------------------------*/
	/*	時刻計算																			*/
	/*--------------------------------------------------------------------------------------------*/
	public void time() {
		// A fresh Calendar is taken on each call, so offsets never pile up between frames.
		// Calendar.add carries over into the next day or month: 23:30 plus 1 hour becomes 00:30 on
		// the next date, which changes the date shown.
		cal = Calendar.getInstance();

		// タイムゾーンの補正
		cal.add(Calendar.HOUR_OF_DAY, oneCountry.getDiffKigou() * oneCountry.getDiffHour());
		// The sign applies to hours and minutes separately. A sign of -1 with 3 hours 30 minutes
		// subtracts 3 hours, then 30 minutes.
		cal.add(Calendar.MINUTE, oneCountry.getDiffKigou() * oneCountry.getDiffMinute());

		// サマータイムの補正
		if (oneCountry.getSummerFlg()) {
			cal.add(Calendar.HOUR_OF_DAY, oneCountry.getSummerKigou() * oneCountry.getSummerHour());
			cal.add(Calendar.MINUTE, oneCountry.getSummerKigou() * oneCountry.getSummerMinute());
		}
	}

	public void setCalendar(Calendar calendar) {
		// The caller's Calendar object itself is shifted in place, so passing the same instance
		// twice shifts it twice. The next displayOneTime call replaces it through time().
		cal = calendar;

		// タイムゾーンの補正
		cal.add(Calendar.HOUR_OF_DAY, oneCountry.getDiffKigou() * oneCountry.getDiffHour());
		cal.add(Calendar.MINUTE, oneCountry.getDiffKigou() * oneCountry.getDiffMinute());

		// サマータイムの補正
		if (oneCountry.getSummerFlg()) {
			cal.add(Calendar.HOUR_OF_DAY, oneCountry.getSummerKigou() * oneCountry.getSummerHour());
			cal.add(Calendar.MINUTE, oneCountry.getSummerKigou() * oneCountry.getSummerMinute());
		}
	}

	/**
	 * These getters read cal, so time() or setCalendar must have run first; before that cal is
	 * null.
	 */
	public int getYear() {
		return cal.get(Calendar.YEAR);
	}

	public int getMonth() {
		// Calendar.MONTH counts from zero, so adding 1 gives 1 to 12.
		return cal.get(Calendar.MONTH) + 1;
	}

	public int getDay() {
		return cal.get(Calendar.DATE);
	}

	public String getYoubi() {
		return getYoubiString(cal.get(Calendar.DAY_OF_WEEK));
	}

	public int getHour() {
		return cal.get(Calendar.HOUR_OF_DAY);
	}

	public int getMinute() {
		return cal.get(Calendar.MINUTE);
	}

	public int getSecond() {
		return cal.get(Calendar.SECOND);
	}

	/*--------------------------------------------------------------------------------------------*/
	/* 戻り値：	なし 																				*/
	/* パラメータ：Canvas canvas 																	*/
	/*--------------------------------------------------------------------------------------------*/
	void displayOneTime(Canvas canvas) {
		// 枠	(緑)
		Paint greenStroke = new Paint();
		greenStroke.setColor(Color.GREEN);			// 色設定（緑）
		greenStroke.setTextSize(16.0f);				// 文字サイズ（16px）
		greenStroke.setStrokeWidth(4.0f);			// 枠太さ
		greenStroke.setStyle(Paint.Style.STROKE);	// 枠
		greenStroke.setAntiAlias(true);				// アンチエイリアス　あり

		// 枠	(黄)
		Paint yellowStroke = new Paint();
		yellowStroke.setColor(Color.YELLOW);		// 色設定（黄）
		yellowStroke.setTextSize(16.0f);			// 文字サイズ（16px）
		yellowStroke.setStrokeWidth(4.0f);			// 枠太さ
		yellowStroke.setStyle(Paint.Style.STROKE);	// 枠
		yellowStroke.setAntiAlias(true);				// アンチエイリアス　あり

		// 黄土色ベタ
		Paint olivePaint = new Paint();
		olivePaint.setColor(Color.rgb(150,150,0));	// 色設定（黄土色）
		olivePaint.setTextSize(16.0f);				// 文字サイズ（16px）
		olivePaint.setAntiAlias(true);				// アンチエイリアス　あり

		// 白文字	(小)
		Paint whiteSmallPaint = new Paint();
		whiteSmallPaint.setColor(Color.WHITE);		// 色設定（白）
		whiteSmallPaint.setTextSize(32.0f);			// 文字サイズ（32px）
		
		// 白文字	(中)
		Paint white32Paint = new Paint();
		white32Paint.setColor(Color.WHITE);			// 色設定（白）
		white32Paint.setTextSize(32.0f);			// 文字サイズ（32px）
		white32Paint.setAntiAlias(true);			// アンチエイリアス　あり

		// 白文字	(大)
		Paint whitePaint = new Paint();
		whitePaint.setColor(Color.WHITE);			// 色設定（白）
		whitePaint.setTextSize(56.0f);				// 文字サイズ（56px）
		whitePaint.setAntiAlias(true);				// アンチエイリアス　あり

		// 青ベタ
		Paint bluePaint = new Paint();
		bluePaint.setColor(Color.BLUE);				// 色設定（青）
		bluePaint.setTextSize(16.0f);				// 文字サイズ（16px）
		bluePaint.setAntiAlias(true);				// アンチエイリアス　あり

		// 黒ペイント
		Paint blackPaint = new Paint();
		blackPaint.setColor(Color.BLACK);			// 色設定（黒）
		blackPaint.setTextSize(32.0f);				// 文字サイズ（32px）

		// 黒文字	(中)
		Paint black32Paint = new Paint();
		black32Paint.setColor(Color.BLACK);			// 色設定（黒）
		black32Paint.setTextSize(32.0f);			// 文字サイズ（32px）
		black32Paint.setAntiAlias(true);			// アンチエイリアス　あり

		// 黒文字	(大)
		Paint blackLargePaint = new Paint();
		blackLargePaint.setColor(Color.BLACK);		// 色設定（黒）
		blackLargePaint.setTextSize(56.0f);			// 文字サイズ（56px）
		blackLargePaint.setAntiAlias(true);			// アンチエイリアス　あり

		// 黒文字	(小)
		Paint blackSmallPaint = new Paint();
		blackSmallPaint.setColor(Color.BLACK);		// 色設定（黒）
		blackSmallPaint.setTextSize(28.0f);			// 文字サイズ（28px）
		blackSmallPaint.setAntiAlias(true);			// アンチエイリアス　あり

		// 赤ペイント
		Paint redPaint = new Paint();
		redPaint.setColor(Color.RED);				// 色設定（赤）
		bluePaint.setTextSize(32.0f);				// 文字サイズ（32px）
		bluePaint.setAntiAlias(true);				// アンチエイリアス　あり

		// 灰色（グレー）
		Paint grayPaint = new Paint();
		grayPaint .setColor(Color.GRAY);			// 色設定（灰色）
		grayPaint .setTextSize(28.0f);				// 文字サイズ（28px）
		grayPaint .setAntiAlias(true);				// アンチエイリアス　あり

		// 時刻算出
		time();

		// The border is drawn after the fill so that it stays on top. A selected tile gets an
		// olive fill, a yellow border and black text. An unselected tile gets a black fill, a
		// green border and white text.
		if (selFlg) {
			// 選択状態
			// オリーブベタ
			canvas.drawRect(orgX, orgY, orgX + WIDTH, orgY + HEIGHT, olivePaint);
			
			// 黄枠
			canvas.drawRect(orgX, orgY, orgX + WIDTH, orgY + HEIGHT, yellowStroke);
			
			// With display turned off, only the empty framed box is drawn. The time has still been
			// computed above.
			if (!dispFlg) {
				// 表示NG
				return;
			}

			// 国名
			canvas.drawText(oneCountry.getCountryName(),					orgX+8,	orgY+40,	blackPaint);

			// 都市名
			canvas.drawText(oneCountry.getCityName(),						orgX+8,	orgY+80,	blackPaint);

			String yearStr = "" + getYear();
			// 月
			String monthStr = "" + getMonth();
			// Month and day are padded with a space to two characters, for example 3 becomes " 3".
			// Hour, minute and second are padded with a zero, so 3 becomes "03".
			if (monthStr.length() == 1) {
				monthStr = " " + monthStr;
			}
			// 日 
			String dayStr = "" + getDay();
			if (dayStr.length() == 1) {
				dayStr = " " + dayStr;
			}
			// 年月日
			canvas.drawText(yearStr + "年" + monthStr + "月" + dayStr + "日(" + getYoubi() + ")",	orgX+4,	orgY+140,	black32Paint);

			// 時
			String hourStr = "" + getHour();
			if (hourStr.length() == 1) {
				hourStr = "0" + hourStr;
			}
			// 分
			String minuteStr = "" + getMinute();
			// 秒
			String secondStr = "" + getSecond();

			// 時
			canvas.drawText(hourStr,										orgX+22,orgY+200,	blackLargePaint);

			// ：
			canvas.drawText("：",											orgX+77,orgY+200,	blackLargePaint);

			// 分
			if (minuteStr.length() == 1) {
				minuteStr = "0" + minuteStr;
			}
			// The x offsets 22, 77, 115 and 190 place the hour, colon, minutes and the smaller
			// seconds in one row on the baseline y+200.
			canvas.drawText(minuteStr,										orgX+115,orgY+200,	blackLargePaint);

			// 秒
			if (secondStr.length() == 1) {
				secondStr = "0" + secondStr;
			}
			canvas.drawText(secondStr,										orgX+190,orgY+200,	black32Paint);
			
			// The bar uses the same rectangle that isTouch reports as TOUCH_SUMMER. It is red with
			// black text while daylight saving is on, and blue with gray text while it is off.
			if (oneCountry.getSummerFlg()) {
				// 赤ベタ
				canvas.drawRect(orgX + SUMMER_X, orgY + SUMMER_Y, orgX + SUMMER_RIGHT, orgY + SUMMER_BOTTOM, redPaint);

				// サマータイム
				canvas.drawText("サマータイム実行中",								orgX + SUMMER_SX, orgY + SUMMER_SY, blackSmallPaint);
			} else {
				// 青ベタ
				canvas.drawRect(orgX + SUMMER_X, orgY + SUMMER_Y, orgX + SUMMER_RIGHT, orgY + SUMMER_BOTTOM, bluePaint);
				
				// サマータイム
				canvas.drawText("サマータイム解除中",								orgX + SUMMER_SX, orgY + SUMMER_SY, grayPaint);
			}
		} else {
			// 非選択状態
			// 黒ベタ
			canvas.drawRect(orgX, orgY, orgX + WIDTH, orgY + HEIGHT, blackPaint);

			// 緑枠
			canvas.drawRect(orgX, orgY, orgX + WIDTH, orgY + HEIGHT, greenStroke);
			
			// This branch follows the same steps as the selected one, with white text on black.
			if (!dispFlg) {
				// 表示NG
				return;
			}

			// 国名
			canvas.drawText(oneCountry.getCountryName(),					orgX+8,	orgY+40,	whiteSmallPaint);

			// 都市名
			canvas.drawText(oneCountry.getCityName(),						orgX+8,	orgY+80,	whiteSmallPaint);

			String yearStr = "" + getYear();
			// 月
			String monthStr = "" + getMonth();
			if (monthStr.length() == 1) {
				monthStr = " " + monthStr;
			}
			// 日 
			String dayStr = "" + getDay();
			if (dayStr.length() == 1) {
				dayStr = " " + dayStr;
			}
			// 年月日
			canvas.drawText(yearStr + "年" + monthStr + "月" + dayStr + "日(" + getYoubi() + ")",	orgX+4,	orgY+140,	white32Paint);

			// 時
			String hourStr = "" + getHour();
			if (hourStr.length() == 1) {
				hourStr = "0" + hourStr;
			}
			// 分
			String minuteStr = "" + getMinute();
			// 秒
			String secondStr = "" + getSecond();

			// 時
			canvas.drawText(hourStr,										orgX+22,orgY+200,	whitePaint);

			// ：
			canvas.drawText("：",											orgX+77,orgY+200,	whitePaint);

			// 分
			if (minuteStr.length() == 1) {
				minuteStr = "0" + minuteStr;
			}
			canvas.drawText(minuteStr,										orgX+115,orgY+200,	whitePaint);

			// 秒
			if (secondStr.length() == 1) {
				secondStr = "0" + secondStr;
			}
			canvas.drawText(secondStr,										orgX+190,orgY+200,	white32Paint);

			if (oneCountry.getSummerFlg()) {
				// 赤ベタ
				canvas.drawRect(orgX + SUMMER_X, orgY + SUMMER_Y, orgX + SUMMER_RIGHT, orgY + SUMMER_BOTTOM, redPaint);

				// サマータイム実行中
				canvas.drawText("サマータイム実行中",								orgX + SUMMER_SX, orgY + SUMMER_SY, blackSmallPaint);
			} else {
				// 青ベタ
				canvas.drawRect(orgX + SUMMER_X, orgY + SUMMER_Y, orgX + SUMMER_RIGHT, orgY + SUMMER_BOTTOM, bluePaint);
				
				// サマータイム解除中
				canvas.drawText("サマータイム解除中",								orgX + SUMMER_SX, orgY + SUMMER_SY, grayPaint);
			}
		}
	}

	public int getCountryNum() {
		return countryNum;
	}

	public boolean getDispFlg() {
		return dispFlg;
	}

	public OneCountry getOneCountry() {
		return oneCountry;
	}

	public float getOrgX() {
		return orgX;
	}

	public float getOrgY() {
		return orgY;
	}

	public int getPosNum() {
		return posNum;
	}

	public boolean getSelFlg() {
		return selFlg;
	}

	/****************************************************/
	/*	戻り値：	String 											*/
	/*	パラメータ：int dayOfWeek（Calendarの曜日番号）				*/
	/*	機能：	Calendarの曜日番号から漢字1文字の曜日を戻す処理		*/
	/****************************************************/
	public String getYoubiString(int dayOfWeek) {
		// Calendar.DAY_OF_WEEK always gives one of these seven constants, so null comes back only
		// for other arguments.
		switch (dayOfWeek) {
		case Calendar.SUNDAY:						// 日曜日
			return "日";
		case Calendar.MONDAY:						// 月曜日
			return "月";
		case Calendar.TUESDAY:						// 火曜日
			return "火";
		case Calendar.WEDNESDAY:						// 水曜日
			return "水";
		case Calendar.THURSDAY:						// 木曜日
			return "木";
		case Calendar.FRIDAY:						// 金曜日
			return "金";
		case Calendar.SATURDAY:						// 土曜日
			return "土";
		}
		
		return null;
	}

	public int isTouch(float nX, float nY) {
		// The bar (x 10 to 280, y 230 to 260 within the tile) lies inside the 300 by 280 tile, so
		// it is checked first. Otherwise a hit on it would report TOUCH_ONETIME. Bounds are
		// inclusive. For a tile at (120, 0), the point (200, 240) gives TOUCH_SUMMER and (200,
		// 100) gives TOUCH_ONETIME.
		if (nX >= (orgX + SUMMER_X) && nX <= (orgX + SUMMER_RIGHT) && nY >= (orgY + SUMMER_Y) && nY <= (orgY + SUMMER_BOTTOM)) {
			return TOUCH_SUMMER;
		} else if (nX >= orgX && nX <= (orgX + WIDTH) && nY >= orgY && nY <= (orgY + HEIGHT)) {
			return TOUCH_ONETIME;
		} else {
			return TOUCH_NON;
		}
	}

	public void setCountryNum(int nCountryNum) {
		countryNum = nCountryNum;
	}

	public void setDispFlg(boolean b) {
		dispFlg = b;
	}

	public void setOneCountry(OneCountry oneCountry) {
		this.oneCountry = oneCountry;
	}

	public void setOrgX(float orgX) {
		this.orgX = orgX;
	}

	public void setOrgY(float orgY) {
		this.orgY = orgY;
	}

	/**
	 * Changing posNum does not recompute orgX or orgY. The tile moves only through setOrgX and
	 * setOrgY.
	 */
	public void setPosNum(int posNum) {
		this.posNum = posNum;
	}

	public void setSelFlg(boolean b) {
		selFlg = b;
	}
}
