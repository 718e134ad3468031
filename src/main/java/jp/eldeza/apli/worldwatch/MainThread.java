/*
 * Runs an Android world-clock screen on its own thread: it keeps a table of countries and cities,
 * six clock slots that each point at one table entry, and the selection, screen mode and
 * preferences these need. The constructor builds the table and slots and, if an earlier run saved
 * them, replaces both from preferences. run then redraws every slot on the SurfaceHolder canvas
 * until setThreadLoop(false). The activity forwards touch and menu events to the matching methods
 * here, which change the selected slot, its flags or the screen mode. The save and load methods
 * store both lists under keys suffixed with each list index.
 */
package jp.eldeza.apli.worldwatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.webkit.WebView;

import java.util.ArrayList;

/**
 * Drawing runs on this thread, while touch and menu handlers are called from outside it and change
 * the same fields; only the drawing step and setThreadLoop lock on holder.
 */
public class MainThread extends Thread {
	private SurfaceHolder holder;// SurfaceHolder
	private Activity context;
	/**
	 * Both sizes are read once from the default display in the constructor and passed to every
	 * slot, so the slots are laid out for that display size.
	 */
	private int SCREEN_WIDTH = 0;	// SurfaceViewサイズ
	private int SCREEN_HEIGHT = 0;	// SurfaceViewサイズ
	/**
	 * volatile so the value set by setThreadLoop on another thread is seen by the drawing loop.
	 */
	private volatile boolean loopFlg = true;
	
	private SharedPreferences preferences = null;  // preferences
	private Editor editor = null; // editor
	
	private ArrayList<OneTime> oneTimes = null;
	private ArrayList<OneCountry> oneCountrys = null;
	
	// システム系
	public static final int SCRN_MAIN = 0;
	public static final int SCRN_SET = 1;
	public static final int SCRN_LIST = 2;
	/**
	 * Holds one of the three SCRN_ constants; touches are handled only in SCRN_MAIN, and the menu
	 * handlers switch between the modes.
	 */
	private int scrn = SCRN_MAIN;
	
	// メイン
	private OneTime oneTime = null;
	/**
	 * Index into oneTimes of the selected slot; oneTime is meant to be the slot at this index,
	 * which menu item 3 then acts on.
	 */
	private int selNum = 0;	// 選択された場所

	public MainThread(SurfaceHolder holder, Activity context, Handler handler) {
		this.holder = holder;
		this.context = context;
		Display disp = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		SCREEN_WIDTH = disp.getWidth();
		SCREEN_HEIGHT = disp.getHeight();
		
		// environment
		preferences = context.getSharedPreferences("worldwatch", Activity.MODE_PRIVATE);
		editor = preferences.edit();
		
		// 各国情報の作成
		oneCountrys = new ArrayList<OneCountry>();
		// countryName,cityName,diffHour,diffMinute,diffKigou,summerHour,summerMinute,summerKigou,summerFlg
		OneCountry country = null;
		// Each entry follows the column order in the comment above. Its position in this list is
		// the country number that slots store and that the preference keys use, so inserting or
		// reordering entries changes what saved slot numbers point at.
		country = new OneCountry("日本","",0,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("アメリカ合衆国","ニューヨーク",14,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("アメリカ合衆国","シカゴ",15,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("アメリカ合衆国","デンバー",16,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("アメリカ合衆国","ロサンゼルス",17,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("アメリカ合衆国","ハワイ",19,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("アルゼンチン","",12,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("エクアドル","",14,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("カナダ","ケベック",14,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("カナダ","トロント",14,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("カナダ","ウィニペグ",15,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("カナダ","カルガリー",16,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("カナダ","バンクーバー",17,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("キューバ","",14,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("グアテマラ","",15,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ジャマイカ","",14,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ペルー","",14,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ブラジル","",12,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("メキシコ","",15,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("インド","",3,30,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("インドネシア","ジャカルタ",2,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("インドネシア","バリ島",1,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("韓国","",0,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("カンボジア","",2,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("シンガポール","",1,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ネパール","",3,15,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("パキスタン","",4,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ベトナム","",2,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("タイ","",2,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("中国","",1,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("マレーシア","",1,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("モルジブ","",4,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("オーストラリア","シドニー",1,0,1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("オーストラリア","ブリスベン",1,0,1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("オーストラリア","エアーズロック",0,30,1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("オーストラリア","アデレード",0,30,1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("オーストラリア","バース",1,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ニューカレドニア","",2,0,1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ニュージーランド","",3,0,1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("パプアニューギニア","",1,0,1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("パラオ","",0,0,1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("フィジー","",3,0,1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("タヒチ","",19,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("イギリス","",9,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("イタリア","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("オーストリア","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("オランダ","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ギリシャ","",7,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("スイス","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("スウェーデン","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("スペイン","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("スロヴァキア","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("チェコ","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("デンマーク","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ドイツ","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ノルウェー","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ハンガリー","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("フィンランド","",7,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("フランス","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ベルギー","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ポーランド","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ポルトガル","",9,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("マルタ","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("モナコ","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("リヒテンシュタイン","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ルクセンブルク","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ロシア","モスクワ",6,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("ロシア","ウラジオストック",1,0,1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("アラブ首長国連邦","",5,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("イスラエル","",7,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("イラン","",5,30,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("エジプト","",7,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("サウジアラビア","",6,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("シリア","",7,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("チュニジア","",8,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("トルコ","",7,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("南アフリカ","",7,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("モロッコ","",9,0,-1,1,0,1,false); oneCountrys.add(country);
		
		// The last two entries share the same name and values. loadOneCountrys reads back exactly
		// as many entries as this table holds, so the table's length also sets how many entries
		// are stored.
		country = new OneCountry("空き","",0,0,-1,1,0,1,false); oneCountrys.add(country);
		country = new OneCountry("空き","",0,0,-1,1,0,1,false); oneCountrys.add(country);
		
		// 位置情報の初期化
		oneTimes = new ArrayList<OneTime>();
	    // Slot i starts on table entry i and records i as its country number, which saveOneTimes
	    // later stores.
	    oneTimes.add(new OneTime(0,SCREEN_WIDTH,SCREEN_HEIGHT,oneCountrys.get(0),0));
	    oneTimes.add(new OneTime(1,SCREEN_WIDTH,SCREEN_HEIGHT,oneCountrys.get(1),1));
	    oneTimes.add(new OneTime(2,SCREEN_WIDTH,SCREEN_HEIGHT,oneCountrys.get(2),2));
	    oneTimes.add(new OneTime(3,SCREEN_WIDTH,SCREEN_HEIGHT,oneCountrys.get(3),3));
	    oneTimes.add(new OneTime(4,SCREEN_WIDTH,SCREEN_HEIGHT,oneCountrys.get(4),4));
	    oneTimes.add(new OneTime(5,SCREEN_WIDTH,SCREEN_HEIGHT,oneCountrys.get(5),5));
	    
	    // 選択値保持
		oneTimes.get(0).setSelFlg(true); // 最初の項目を選択済みにする。
		oneTime = oneTimes.get(0); // 最初の項目を選択中の場所として設定しておく。
		selNum = 0;
	    
		// 初期化済み（前回の保存あり）なら保存した内容を読み込む
		if (preferences.getBoolean("initFlg", false)) {
			// Countries must load first, because loadOneTimes looks up each slot's country by
			// index in the freshly loaded table.
			loadOneCountrys();
			loadOneTimes();
		}
		// 初期化しましたFlg
		editor.putBoolean("initFlg", true); // 初期化完了
		// Set after any loading, so every later construction takes the loading branch above.
		editor.commit();
	}
	/**
	 * Each pass locks the canvas, draws under the holder lock and posts the frame in finally. An
	 * exception is printed and the loop goes on to the next frame.
	 */
	public void run() {
		init();
        Canvas c = null;
		while(loopFlg){
			try {
				c = holder.lockCanvas();
				// lockCanvas can return null, for example while the surface is not ready; that
				// pass then draws nothing and loops again.
				if(c != null){
					synchronized (holder) {
						mainProc(c);
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				if(c != null){	// null時は描画できない
					holder.unlockCanvasAndPost(c);
				}
			}
		}
	}
	/*======================
	・init
	========================*/
	public void init() {
		
	}
	public void exit() {
	}
	/*======================
	・メインループ
	========================*/
	
	// スレッドの判断終了フラグ
    public void setThreadLoop(boolean loopFlgTemp) {
        // Taking the holder lock makes the call wait for a frame that is being drawn; the loop
        // checks the flag again at its next pass.
        synchronized (holder) {
            loopFlg = loopFlgTemp;
        }
    }
	
	/*======================
	・イベントリスナー（ここから下）
	========================*/
	
	// タッチしたときのイベントを管理
    public boolean onTouchEvent(MotionEvent event) {
    	// Acts only on ACTION_DOWN in the main screen, and always returns true whatever happens,
    	// including after a caught exception.
    	try {
    		int rtnFlg = OneTime.TOUCH_NON; // 0:なし、1:位置入れ替え、2:表示・非表示
	    	if (event.getAction() == MotionEvent.ACTION_DOWN){
				
	    		if (scrn == SCRN_MAIN) {
	    			// メイン画面の時のみ動作する
		    		// 位置入れ替えしたかをちぇっく
		    		int touchNum = 0;
		    		// touchNum counts the slots before the first one whose isTouch gives an area code
		    		// other than TOUCH_NON, so it ends up as that slot's index.
		    		for(OneTime o : oneTimes){
		    			rtnFlg = o.isTouch(event.getX(), event.getY());
		    			if (rtnFlg != OneTime.TOUCH_NON) {
		    				break;
		    			} else {
		    				touchNum++;
		    			}
		    		}
		    		// どの場所にも触れていなければ選択中の場所はそのまま
		    		if (rtnFlg != OneTime.TOUCH_NON) {
		    			// If no slot was hit, rtnFlg is still TOUCH_NON after the last slot, so
		    			// selNum keeps its old value and no case below matches. Example: if the
		    			// third slot reports TOUCH_ONETIME, touchNum stops at 2 and selNum becomes
		    			// 2.
		    			selNum = touchNum;
		    		}
		    		
		    		// 位置取得
		    		oneTime = oneTimes.get(selNum); // 表示・非表示設定とサマータイムの有の切替が着ように保持しておく
		    		switch(rtnFlg) {
		    			// Marks only the touched slot as selected and clears the flag on all the
		    			// others.
		    			case OneTime.TOUCH_ONETIME: // 位置入れ替えエリア
		    				// 選択領域を変更する。
		    				int i = 0;
		    				for(OneTime o : oneTimes){
		    					if (i == selNum) {
		    						o.setSelFlg(true);
				    			} else {
				    				o.setSelFlg(false);
				    			}
		    					i++;
			    			}
		    				break;
		    			// Selects the touched slot the same way, and toggles its country's
		    			// summerFlg only while that slot's dispFlg is true. The flag belongs to
		    			// the shared table entry, so every slot that shows that country sees the
		    			// change.
		    			case OneTime.TOUCH_SUMMER: // 表示・非表示エリア
		    				// 選択領域を変更する。
		    				for(int j = 0; j < oneTimes.size(); j++) {
		    					if (j == selNum) {
		    						oneTimes.get(j).setSelFlg(true);
		    						if (oneTimes.get(j).getDispFlg()) {
		    							// サマータイム有効化
		    							oneTimes.get(j).getOneCountry().setSummerFlg(!oneTimes.get(j).getOneCountry().getSummerFlg());
		    						}
				    			} else {
				    				oneTimes.get(j).setSelFlg(false);
				    			}
			    			}
		    				break;
		    		}
	    		}
	    	}
    	} catch (Exception e) {
			e.printStackTrace();
		}
       	return true;
    }
    
    /** 
     * オプションメニュー作成時のイベントハンドラ. 
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu) 
     */  
    public boolean onCreateOptionsMenu(Menu menu) {  
       // The item ids 1 to 5 are the ones onOptionsItemSelected tests.
       menu.add(0, 1, 0, "国・都市選択");
       menu.add(0, 2, 0, "内容変更");
       menu.add(0, 3, 0, "表示/非表示");
       menu.add(0, 4, 0, "プライバシーポリシー");
       menu.add(0, 5, 0, "Sample Apps Home Page");
       return true;
    }
    
    /*
     * オプションメニューの選択イベント
     */
    public boolean onOptionsItemSelected(MenuItem item) {
    	int id = item.getItemId();
    	// Items 1 and 2 only change scrn; the drawing in mainProc does not read it.
    	if (id == 1) { // 国・都市選択
    		scrn = SCRN_LIST;
    		// 画面をリスト選択画面に変更する。
    		return true;
        } else if (id == 2) { // 内容変更
    		// セットに画面遷移
    		scrn = SCRN_SET;
    		// 画面を設定選択画面に変更する。
        	return true;
        } else if (id == 3) { // 表示非表示
    		// Toggles display for the slot in oneTime, which is the selected one after a touch or
    		// a load.
    		oneTime.setDispFlg(!oneTime.getDispFlg());
        	return true;
        } else if (id == 4) { // プライバシーポリシー
    		// Replaces the activity's content with the main layout and loads a page into its
    		// WebView. The surface this thread draws on is no longer the shown view after this.
    		context.setContentView(R.layout.main);
    		WebView wv = context.findViewById(R.id.webview);
    		wv.loadUrl("https://sampleapps.example/android_appli/ex/privacy_policy.html");
        	return true;
        } else if (id == 5) { // home page
    		context.setContentView(R.layout.main);
    		// ブラウザ
    		WebView webview = context.findViewById(R.id.webview);
    		webview.getSettings().setJavaScriptEnabled(true);
    		webview.loadUrl("https://sampleapps.example/home/");
        	return true;
        } else {
        	// Unknown ids return false so the caller can handle them.
        	return false;
        }
    }
    /*
     * オプションメニューキーがタッチされた時
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
    	// In the main screen the menu is shown. From any other screen the menu key returns to the
    	// main screen instead, and the false result keeps the menu from opening.
    	if (scrn == SCRN_MAIN) {
    		return true;
    	}
    	scrn = SCRN_MAIN;
        return false;
    }
	/*======================
	・イベントリスナー（ここまで）
	========================*/
    
	/*======================
	・処理系（ここから下）
	========================*/
	
	private void mainProc(Canvas c) throws Exception {
		// A new Paint is made on every frame.
		Paint black = new Paint();	// 背景
		black.setColor(Color.BLACK);	// 色指定
		// 背景の描画
		c.drawRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, black);
		// 各時間の描画
		for(OneTime o : oneTimes){
			o.displayOneTime(c);
		}
	}
	
	/*======================
	・処理系（ここまで）
	========================*/
	
	/*======================
	・データ保持系（ここから下）
	========================*/
	public void saveOneTimes(){
		int idx = 0; // 設定用
		for(OneTime o : oneTimes){
			// Keys are the field name plus the list index. The country is stored as its table
			// index, not its contents, so it only matches the table saved by saveOneCountrys in
			// the same order.
			editor.putBoolean("oneTimesSelFlg"+idx, o.getSelFlg());
			editor.putBoolean("oneTimesDispFlg"+idx, o.getDispFlg());
			editor.putInt("oneTimesCountry"+idx, o.getCountryNum());
			idx++;
		}
		// commit writes synchronously on the calling thread.
		editor.commit();
	}
	public void loadOneTimes(){
		// Always rebuilds exactly six slots. A missing key gives country 0, not selected and not
		// displayed.
		oneTimes = new ArrayList<OneTime>();
		int idx = 0; // 設定用
		while(idx < 6) {
			int country = preferences.getInt("oneTimesCountry"+idx, 0);
			// 読み込んだ値で各時間を設定する。
			OneTime time = new OneTime(idx,SCREEN_WIDTH,SCREEN_HEIGHT,oneCountrys.get(country),country);
			time.setSelFlg(preferences.getBoolean("oneTimesSelFlg"+idx, false));
			time.setDispFlg(preferences.getBoolean("oneTimesDispFlg"+idx, false));
			// If several saved slots are selected, the last one wins. If none is, oneTime and
			// selNum keep the values they held before this call.
			if (time.getSelFlg()) {
				// 選択した項目の表示を追加する。
				oneTime = time;
				selNum = idx;
			}
			oneTimes.add(time);
			idx++;
		}
	}
	/**
	 * Returns the live list itself, so changes made by the caller show in the next drawn frame.
	 */
	public ArrayList<OneTime> getOneTimes(){
		return oneTimes;
	}
	public void setOneTimes(ArrayList<OneTime> oneTimes){
		// Replaces the list without touching selNum or oneTime, so the caller must keep them
		// pointing at a slot in the new list.
		this.oneTimes = oneTimes;
	}
	/*
	 * 各国情報をpreferenceに記録する。
	 */
	public void saveOneCountrys(){
		int idx = 0; // 設定用
		for(OneCountry o : oneCountrys){
			// Nine keys per entry, each suffixed with the entry's list index; loadOneCountrys
			// reads the same keys with the same suffixes.
			editor.putString("countryName"+idx, o.getCountryName());
			editor.putString("cityName"+idx, o.getCityName());
			editor.putInt("diffHour"+idx, o.getDiffHour());
			editor.putInt("diffMinute"+idx, o.getDiffMinute());
			editor.putInt("diffKigou"+idx, o.getDiffKigou());
			editor.putInt("summerHour"+idx, o.getSummerHour());
			editor.putInt("summerMinute"+idx, o.getSummerMinute());
			editor.putInt("summerKigou"+idx, o.getSummerKigou());
			editor.putBoolean("summerFlg"+idx, o.getSummerFlg());
			idx++;
		}
		editor.commit();
	}
	/**
	 * Reads back as many entries as the table holds, the count that saveOneCountrys writes. A
	 * missing key gives an empty name, all-zero numbers and summerFlg false.
	 */
	public void loadOneCountrys(){
		// The count must be read before the field is replaced by the new empty list.
		int size = oneCountrys.size(); // 国テーブルの件数
		oneCountrys = new ArrayList<OneCountry>();
		int idx = 0; // 設定用
		while(idx < size) {
			// countryName,cityName,diffHour,diffMinute,diffKigou,summerHour,summerMinute,summerKigou,summerFlg
			OneCountry country = new OneCountry(
					preferences.getString("countryName"+idx, ""), 
					preferences.getString("cityName"+idx, ""), 
					preferences.getInt("diffHour"+idx, 0), 
					preferences.getInt("diffMinute"+idx, 0), 
					preferences.getInt("diffKigou"+idx, 0), 
					preferences.getInt("summerHour"+idx, 0), 
					preferences.getInt("summerMinute"+idx, 0), 
					preferences.getInt("summerKigou"+idx, 0),
					preferences.getBoolean("summerFlg"+idx, false));
			// Entries are rebuilt as new objects, so any slot built before this call still points
			// at an entry from the old table.
			oneCountrys.add(country);
			idx++;
		}
	}
	public ArrayList<OneCountry> getOneCountrys(){
		return oneCountrys;
	}
	public void setOneCountrys(ArrayList<OneCountry> oneCountrys){
		// The country table is replaced without rebuilding the slots, which keep their own
		// references to entries.
		this.oneCountrys = oneCountrys;
	}

	public OneTime getOneTime() {
		return oneTime;
	}
	public void setOneTime(OneTime oneTime) {
		// Sets the slot that menu item 3 toggles, without changing selNum or any slot's selFlg.
		this.oneTime = oneTime;
	}
	public int getScrn() {
		return scrn;
	}
	public void setScrn(int scrn) {
		// Should be one of the SCRN_ constants; only SCRN_MAIN is tested for by the touch and menu
		// handlers.
		this.scrn = scrn;
	}
	public int getSelNum() {
		return selNum;
	}
	public void setSelNum(int selNum) {
		// Changes only the index; oneTime is updated from it at the next touch.
		this.selNum = selNum;
	}
	/*======================
	・データ保持系（ここまで）
	========================*/
}
