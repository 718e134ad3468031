/*
 * A mutable record for one city's clock offset. It holds a main difference, split into hours,
 * minutes and a sign multiplier, and a separate daylight-saving adjustment with its own hours,
 * minutes and sign. OneTime adds these to the device's current time, and it applies the
 * daylight-saving part only while summerFlg is true.
 */
package jp.eldeza.apli.worldwatch;

public class OneCountry {
	private String	countryName;			// 国名
	private String	cityName;				// 都市名
	private int		diffHour;				// 時間差の時間
	private int		diffMinute;				// 時間差の分
	/**
	 * OneTime multiplies both diffHour and diffMinute by this value, so hours and minutes are kept
	 * as magnitudes and the sign carries the direction. For example, sign -1 with 5 and 30
	 * subtracts 5 hours 30 minutes.
	 */
	private int		diffKigou;				// 時間差の符号
	private int		summerHour;				// サマータイム時間
	private int		summerMinute;			// サマータイム分
	/**
	 * Multiplies summerHour and summerMinute in the same way as diffKigou. The product is added on
	 * top of the main difference.
	 */
	private int		summerKigou;			// サマータイム符号
	private boolean	summerFlg;				// サマータイムフラグ(true：実行中 false：解除中)

	/**
	 * Values are stored exactly as given, with no range or sign checks.
	 */
	public OneCountry(String countryName, String cityName,
	int diffHour, int diffMinute, int diffKigou,
	int summerHour, int summerMinute, int summerKigou, boolean summerFlg) {
		this.countryName = countryName;
		this.cityName = cityName;
		this.diffHour = diffHour;
		this.diffMinute = diffMinute;
		this.diffKigou = diffKigou;
		this.summerHour = summerHour;
		this.summerMinute = summerMinute;
		this.summerKigou = summerKigou;
		this.summerFlg = summerFlg;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCountryName() {
		return countryName;
	}

	public int getDiffHour() {
		return diffHour;
	}

	public int getDiffKigou() {
		return diffKigou;
	}

	public int getDiffMinute() {
		return diffMinute;
	}

	public boolean getSummerFlg() {
		return summerFlg;
	}

	public int getSummerHour() {
		return summerHour;
	}

	public int getSummerKigou() {
		return summerKigou;
	}

	public int getSummerMinute() {
		return summerMinute;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setDiffHour(int diffHour) {
		this.diffHour = diffHour;
	}

	public void setDiffKigou(int diffKigou) {
		this.diffKigou = diffKigou;
	}

	public void setDiffMinute(int diffMinute) {
		this.diffMinute = diffMinute;
	}

	public void setSummerFlg(boolean summerFlg) {
		this.summerFlg = summerFlg;
	}

	public void setSummerHour(int summerHour) {
		this.summerHour = summerHour;
	}

	public void setSummerKigou(int summerKigou) {
		this.summerKigou = summerKigou;
	}

	public void setSummerMinute(int summerMinute) {
		this.summerMinute = summerMinute;
	}
}
