/*
 * Builds this activity's three screens in code and switches among them with setContentView. The
 * main screen holds the MainView, a black strip and a banner. The settings table edits the current
 * country of view.getOneTime(). The list screen picks another country from view.getOneCountrys().
 * Menu item 1 opens the list and item 2 the filled-in settings; the OK button and a list tap write
 * to the view, set SCRN_MAIN and put the main layout back. Each switch destroys and rebuilds that
 * screen's banner. onStart starts the view's thread; onStop saves the view's data and stops it.
 */
package jp.eldeza.apli.worldwatch;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity {
    private static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;  //レイアウトパラメータの簡略化
    private static final int FP = ViewGroup.LayoutParams.FILL_PARENT;   //レイアウトパラメータの簡略化
    /**
     * Header rows span six cells because the offset and summer-time rows each hold six: a label,
     * the hour field, "時間", the minute field, "分" and the spinner.
     */
    private static final int SPAN = 6;                        //TableLayoutの列数

    /**
     * Adapter data for the two spinners. The listeners and the edit menu read this order back, so
     * reordering either array flips the stored sign.
     */
    private String[] msgsJisa = { "遅い", "早い"  };
    private String[] msgsSumr = { "遅らせる", "早める"  };

    /**
     * Set in onResume and used in onPause to clear the keep-screen-on flag; onResume always runs
     * before onPause.
     */
    Window  window = null;
    /**
     * Every screen reads and writes the current country and the country list through this view.
     */
    private MainView view = null;

    private LinearLayout layout_main = null;
    private TableLayout setLayout = null;
    private LinearLayout layout_list = null;
    private TableRow  row = null;
    private TableRow.LayoutParams layoutParams = null;
    private TextView  tv = null;
    private EditText  etKuni = null;
    private EditText  etToshi = null;
    private EditText  etJisaH = null;
    private EditText  etJisaM = null;
    private EditText  etSumrH = null;
    private EditText  etSumrM = null;
    private Spinner   spinnerJisa = null;
    private Spinner   spinnerSumr = null;
    private ArrayAdapter<String> adapter = null;
    private Button    button = null;
    private InputFilter[]         inputFilter = null;
    private ListView              listView = null;
    private ScrollView            scrollView = null;
    /**
     * Lets the anonymous listeners reach the activity, since "this" inside them means the
     * listener.
     */
    private Activity              acty = this;

    /**
     * Starts at -1 and is only changed by the spinner listener; the OK button stores whatever
     * value it holds at click time.
     */
    private int  jisa = -1;  //設定した国・都市と基準時間との時差の方向（1:＋時間　-1:－時間）
    private int  sumr = -1;  //サマータイム補正時間の方向（1:＋時間　-1:－時間）

    /**
     * Replaced by the view's list each time dispList runs; the list click handler indexes into it.
     */
    private ArrayList<OneCountry> oneCountrys = new ArrayList<OneCountry>();  //国・都市データ

    /**
     * adView1 sits on the main screen, adView2 on the settings table and adView3 on the list
     * screen; each is rebuilt when its screen is shown.
     */
    private AdView adView1 = null;
    private AdView adView2 = null;
    private AdView adView3 = null;
    private final String unitID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Returns 0 to range-1; a range of 0 or less makes nextInt throw IllegalArgumentException.
     */
    public int    rand(int range){ return(rndm.nextInt(range)); }  //乱数（0 ～ (range-1)） be included
    Random        rndm = new Random();                       //乱数生成: java.util.Random

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      //　ステータスバーを消す
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setTheme(android.R.style.Theme_Holo);

      view = new MainView(this);                               //MainView を使うよ!!

      adView1 = new AdView(this);
      adView1.setAdSize(AdSize.BANNER);
      adView1.setAdUnitId(unitID);
      // The completion listener is empty, so loadAd below does not wait for initialization to
      // finish.
      MobileAds.initialize(
        this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
      });
      AdRequest adRequest = new AdRequest.Builder().build();
      adView1.loadAd(adRequest);

      adView2 = new AdView(this);
      adView2.setAdSize(AdSize.BANNER);
      adView2.setAdUnitId(unitID);
      MobileAds.initialize(
        this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
      });
      AdRequest adRequest2 = new AdRequest.Builder().build();
      adView2.loadAd(adRequest2);

      layout_main = new LinearLayout(this);                      //ＬＩＮＥＡＲレイアウトを作成する
      layout_main.setOrientation(LinearLayout.VERTICAL);         //縦に配置
      // Adds a blank line above the MainView.
      br( layout_main );

      layoutParams  = new TableRow.LayoutParams(WC,FP);

      Point point = new Point();
      getWindowManager().getDefaultDisplay().getSize(point);
      // AdSize.BANNER reports a height of 50 (in dp), so on a display 1920 tall the view gets 1920
      // - 300 = 1620.
      layoutParams.height = point.y - (adView1.getAdSize().getHeight() * 6);

      layout_main.addView(view,layoutParams);                    //縦幅：画面の高さから広告分を引いた高さで､スクリーンを入れる
      // This TextView never gets text, so it only adds a black strip one 20-size line high between
      // the view and the banner.
      tv=new TextView(this);
      tv.setBackgroundColor(Color.BLACK);
      tv.setTextSize(20);
      layout_main.addView(tv,new TableRow.LayoutParams(WC,WC));
      layout_main.addView(adView1, new TableRow.LayoutParams(WC,WC));

      //設定レイアウトの作成
      setLayout = new TableLayout(this);
      setLayout.setBackgroundColor(Color.WHITE);
      layoutParams = new TableRow.LayoutParams(FP,WC);
      // With span set, a single-cell row stretches across all six columns.
      layoutParams.span = SPAN;
      tv = new TextView(this);
      tv.setText("国・都市名");
      tv.setTextColor(Color.BLACK);
      row = new TableRow(this); row.addView(tv,layoutParams);
      row.setGravity(Gravity.CENTER); row.setBackgroundColor(Color.GREEN); setLayout.addView(row);

      layoutParams = new TableRow.LayoutParams(FP,WC); layoutParams.span = SPAN;
      etKuni = new EditText(this); etKuni.setTextSize(18); etKuni.setWidth(18); etKuni.setTextColor(Color.BLACK);
      inputFilter = new InputFilter[1];  // フィルタを作成
      // Caps the country name at 9 characters; the city field below uses the same cap.
      inputFilter[0] = new InputFilter.LengthFilter(9);
      etKuni.setFilters(inputFilter); etKuni.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
      row = new TableRow(this);
      row.addView(etKuni,layoutParams);
      row.setGravity(Gravity.CENTER);
      setLayout.addView(row);

      layoutParams = new TableRow.LayoutParams(FP,WC); layoutParams.span = SPAN;
      etToshi = new EditText(this); etToshi.setTextSize(18); etToshi.setWidth(18); etToshi.setTextColor(Color.BLACK);
      inputFilter = new InputFilter[1];  // フィルタを作成
      inputFilter[0] = new InputFilter.LengthFilter(9);
      etToshi.setFilters(inputFilter); etToshi.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
      row = new TableRow(this);
      row.addView(etToshi,layoutParams);
      row.setGravity(Gravity.CENTER);
      setLayout.addView(row);

      br( setLayout );
      br( setLayout );

      layoutParams = new TableRow.LayoutParams(FP,WC); layoutParams.span = SPAN;
      tv = new TextView(this);
      tv.setText("基準時間との時差"); tv.setTextColor(Color.BLACK);
      row = new TableRow(this); row.addView(tv,layoutParams);
      row.setGravity(Gravity.CENTER); row.setBackgroundColor(Color.GREEN); setLayout.addView(row);

      layoutParams = new TableRow.LayoutParams(FP,WC); layoutParams.span = SPAN;
      tv = new TextView(this); tv.setText("※基準時間：スマホに設定されている時間");  tv.setTextColor(Color.BLACK);
      row = new TableRow(this); row.addView(tv,layoutParams);
      row.setGravity(Gravity.CENTER); row.setBackgroundColor(Color.GREEN); setLayout.addView(row);

      // The offset row has no span, so each of its six cells takes one table column.
      layoutParams = new TableRow.LayoutParams(FP,WC);
      row = new TableRow(this); row.setGravity(Gravity.CENTER);
      tv = new TextView(this); tv.setText("基準\n時間より");  tv.setTextColor(Color.BLACK); row.addView(tv,layoutParams);
      layoutParams = new TableRow.LayoutParams(FP,WC);
      etJisaH = new EditText(this); etJisaH.setTextSize(18); etJisaH.setWidth(40);
      inputFilter = new InputFilter[1];  // フィルタを作成
      // Two digits with number input allow 0 to 99. The sign is not typed here; it comes from the
      // spinner.
      inputFilter[0] = new InputFilter.LengthFilter(2);
      etJisaH.setFilters(inputFilter); etJisaH.setInputType(android.text.InputType.TYPE_CLASS_NUMBER); etJisaH.setTextColor(Color.BLACK);
      // The fixed 60-pixel width replaces the FILL_PARENT width the params were built with.
      layoutParams.width = 60;                                   // 表示の幅指定
      row.addView(etJisaH,layoutParams);
      layoutParams = new TableRow.LayoutParams(FP,WC);
      tv = new TextView(this); tv.setText("時間"); tv.setTextColor(Color.BLACK); row.addView(tv,layoutParams);
      layoutParams = new TableRow.LayoutParams(FP,WC);
      etJisaM = new EditText(this); etJisaM.setTextSize(18); etJisaM.setWidth(40);
      inputFilter = new InputFilter[1];  // フィルタを作成
      inputFilter[0] = new InputFilter.LengthFilter(2);
      etJisaM.setFilters(inputFilter); etJisaM.setInputType(android.text.InputType.TYPE_CLASS_NUMBER); etJisaM.setTextColor(Color.BLACK);
      layoutParams.width = 60;                                   // 表示の幅指定
      row.addView(etJisaM,layoutParams);
      layoutParams = new TableRow.LayoutParams(FP,WC);
      tv = new TextView(this); tv.setText("分"); tv.setTextColor(Color.BLACK); row.addView(tv,layoutParams);

      spinnerJisa = new Spinner(this);
      adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, msgsJisa);
      spinnerJisa.setAdapter(adapter);
      // The drop-down layout is set on the same adapter object after setAdapter, so the spinner
      // still uses it.
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

      spinnerJisa.setPrompt("選択して下さい");
      // Starts on index 0, which the listener maps to -1, the same value the field starts with.
      spinnerJisa.setSelection(0);
      spinnerJisa.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, //AdapterView
                                     View view,             //View
                                     int position,          //int
                                     long id){              //long
            String item = (String) parent.getSelectedItem();
            // The order of msgsJisa decides the sign: index 0 gives -1 and index 1 gives +1.
            // The edit menu relies on that order when it maps a stored 1 back to selection 1.
            if (msgsJisa[0].equals(item)) {
              jisa = -1;  //-時間
            }
            else {
              jisa = 1;   //+時間
            }
            ((TextView) view.findViewById(android.R.id.text1)).setTextColor(Color.BLACK);
          }

          @Override
          public void onNothingSelected(AdapterView<?> arg0){
          }
        });
      row.addView(spinnerJisa,layoutParams);
      setLayout.addView(row);


      br( setLayout );
      br( setLayout );

      layoutParams = new TableRow.LayoutParams(FP,WC); layoutParams.span = SPAN;
      tv = new TextView(this); tv.setText("サマータイム補正");  tv.setTextColor(Color.BLACK);
      row = new TableRow(this); row.addView(tv,layoutParams);
      row.setGravity(Gravity.CENTER); row.setBackgroundColor(Color.GREEN); setLayout.addView(row);

      layoutParams = new TableRow.LayoutParams(FP,WC);
      row = new TableRow(this); row.setGravity(Gravity.CENTER);
      tv = new TextView(this); tv.setText("基準\n時間を");  tv.setTextColor(Color.BLACK); row.addView(tv,layoutParams);
      layoutParams = new TableRow.LayoutParams(FP,WC);
      etSumrH = new EditText(this); etSumrH.setTextSize(18); etSumrH.setWidth(40);
      inputFilter = new InputFilter[1];  // フィルタを作成
      inputFilter[0] = new InputFilter.LengthFilter(2);
      etSumrH.setFilters(inputFilter); etSumrH.setInputType(android.text.InputType.TYPE_CLASS_NUMBER); etSumrH.setTextColor(Color.BLACK);
      // The summer-time fields are 120 pixels wide, twice the width of the offset fields.
      layoutParams.width = 120;                                   // 表示の幅指定
      row.addView(etSumrH,layoutParams);
      layoutParams = new TableRow.LayoutParams(FP,WC);
      tv = new TextView(this);  tv.setText("時間");  tv.setTextColor(Color.BLACK); row.addView(tv,layoutParams);
      layoutParams = new TableRow.LayoutParams(FP,WC);
      etSumrM = new EditText(this);etSumrM.setTextSize(18);etSumrM.setWidth(40);
      inputFilter = new InputFilter[1];  // フィルタを作成
      inputFilter[0] = new InputFilter.LengthFilter(2);
      etSumrM.setFilters(inputFilter); etSumrM.setInputType(android.text.InputType.TYPE_CLASS_NUMBER); etSumrM.setTextColor(Color.BLACK);
      layoutParams.width = 120;                                   // 表示の幅指定
      row.addView(etSumrM,layoutParams);
      layoutParams = new TableRow.LayoutParams(FP,WC);
      tv = new TextView(this); tv.setText("分"); tv.setTextColor(Color.BLACK); row.addView(tv,layoutParams);

      // Built the same way as the offset spinner, with msgsSumr as its data and its own listener.
      spinnerSumr = new Spinner(this);
      adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, msgsSumr);
      spinnerSumr.setAdapter(adapter);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

      spinnerSumr.setPrompt("選択して下さい");
      spinnerSumr.setSelection(0);
      spinnerSumr.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, //AdapterView
                                     View view,             //View
                                     int position,          //int
                                     long id){              //long
            String item = (String) parent.getSelectedItem();
            // Same rule as the offset spinner: msgsSumr index 0 gives -1 and index 1 gives +1.
            if (msgsSumr[0].equals(item)) {
              sumr = -1;  //サマータイム補正時間の方向：－時間
            }
            else {
              sumr = 1;   //サマータイム補正時間の方向：＋時間
            }
            ((TextView) view.findViewById(android.R.id.text1)).setTextColor(Color.BLACK);
          }

          @Override
          public void onNothingSelected(AdapterView<?> arg0){
          }
        });
      row.addView(spinnerSumr,layoutParams);
      setLayout.addView(row);

      br( setLayout );
      br( setLayout );

      layoutParams = new TableRow.LayoutParams(FP,WC); layoutParams.span = SPAN;
      tv = new TextView(this); tv.setText("確定");  tv.setTextColor(Color.BLACK);
      row = new TableRow(this); row.addView(tv,layoutParams);
      row.setGravity(Gravity.CENTER); row.setBackgroundColor(Color.GREEN); setLayout.addView(row);

      layoutParams = new TableRow.LayoutParams(FP,WC); layoutParams.span = SPAN;
      button = new Button(this); button.setText("OK");  button.setTextColor(Color.BLACK);
      button.setOnClickListener(new View.OnClickListener(){
          // Copies every settings field into the OneCountry of view.getOneTime(), then swaps the
          // main layout back in with a fresh banner.
          public void onClick(View v){   //入力内容を現在の国・都市に設定してメインスクリーンへ戻る
            String temp = "";
             
            temp = etKuni.getText().toString();
            view.getOneTime().getOneCountry().setCountryName(temp);
            temp = etToshi.getText().toString();
            view.getOneTime().getOneCountry().setCityName(temp);

            // The direction is the spinner's last value, -1 or 1. The hour and minute fields below
            // carry only the size.
            view.getOneTime().getOneCountry().setDiffKigou(jisa);
            
            temp = etJisaH.getText().toString();
            // An empty field becomes "0" before parsing. For example, hours left blank and minutes
            // "30" store 0 and 30.
            if("".equals(temp))
                temp = "0";
            view.getOneTime().getOneCountry().setDiffHour(Integer.parseInt(temp));  //Strings to Int

            temp = etJisaM.getText().toString();
            if("".equals(temp))
                temp = "0";
            view.getOneTime().getOneCountry().setDiffMinute(Integer.parseInt(temp));


            view.getOneTime().getOneCountry().setSummerKigou(sumr);
 
            temp = etSumrH.getText().toString();
            if("".equals(temp))
                temp = "0";
            view.getOneTime().getOneCountry().setSummerHour(Integer.parseInt(temp));  //Strings to Int
            temp = etSumrM.getText().toString();
            if("".equals(temp))
                temp = "0";
            view.getOneTime().getOneCountry().setSummerMinute(Integer.parseInt(temp));
            
            // Tells the view the main screen is active again; onPrepareOptionsMenu checks this
            // value with getScrn().
            view.setScrn(MainThread.SCRN_MAIN);

            // The old banner is removed and destroyed, and a new one is loaded. Adding it to the
            // end puts it back below the view and the strip.
            layout_main.removeView(adView1);
            adView1.destroy();
            adView1 = new AdView(acty);
            adView1.setAdSize(AdSize.BANNER);
            adView1.setAdUnitId(unitID);
            MobileAds.initialize(
              acty, new OnInitializationCompleteListener() {
              @Override
              public void onInitializationComplete(InitializationStatus initializationStatus) {
              }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView1.loadAd(adRequest);
            layout_main.addView(adView1);

            // Replaces the settings table with the main layout; the table keeps its views for the
            // next edit.
            setContentView(layout_main);
          }
        });
      row = new TableRow(this); row.addView(button,layoutParams);
      row.setGravity(Gravity.CENTER);
      setLayout.addView(row);

      br( setLayout );

      // The settings banner is the last child of the table, after the OK row and a blank line.
      setLayout.addView(adView2);

      // The app always opens on the main layout; the other screens are only reached from the menu.
      setContentView(layout_main);
    }

    @Override
        protected void onStart(){
      super.onStart();  //おまじない
      // Paired with stopThread in onStop, so the thread runs only while the activity is started.
      view.startThread();
    }
  
    @Override
       protected void onRestoreInstanceState(Bundle savedInstanceState){
      super.onRestoreInstanceState(savedInstanceState);  //おまじない
    }

    @Override
        protected void onResume(){
      super.onResume();  //おまじない
      // Each resume forces the main screen, even if the settings or list screen was showing
      // before.
      view.setScrn(MainThread.SCRN_MAIN);

      // This also runs on the first resume after onCreate, so the banner loaded there is at once
      // replaced.
      layout_main.removeView(adView1);
      adView1.destroy();
      adView1 = new AdView(this);
      adView1.setAdSize(AdSize.BANNER);
      adView1.setAdUnitId(unitID);
      MobileAds.initialize(
        this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
      });
      AdRequest adRequest = new AdRequest.Builder().build();
      adView1.loadAd(adRequest);
      layout_main.addView(adView1);

      setContentView(layout_main);  



      window = getWindow(); //=== Keep ScreenON ===
      // Keeps the display on while the activity is in the foreground; onPause clears the flag.
      window.addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
    }
  
    @Override
       protected void onSaveInstanceState(Bundle outState){
      super.onSaveInstanceState(outState);  //おまじない
    }

    @Override
        protected void onPause(){
      super.onPause();  //おまじない

      window.clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
    }

    @Override
        protected void onStop(){
      super.onStop();  //おまじない
      // Country and time data are saved on every stop, before the view's thread is stopped.
      view.saveOneCountrys();
      view.saveOneTimes();
      view.stopThread();
    }
  
    @Override
        protected void onDestroy(){
      // adView1 and adView2 exist from onCreate on. adView3 exists only after the list has been
      // opened, hence the null check.
      adView1.destroy();
      adView2.destroy();
      if(adView3 != null)
          adView3.destroy();
      super.onDestroy();  //おまじない
    }
  
    @Override
        protected void onRestart(){
      super.onRestart();  //おまじない
    }

    //オプションメニューを生成する
    @Override
        public boolean  onCreateOptionsMenu(Menu menu){
      super.onCreateOptionsMenu(menu);
      // The menu's items come from the view; this activity only adds behavior for item ids 1 and
      // 2.
      return(view.onCreateOptionsMenu(menu));
    }

    //メニューの選択状態を変更する時に呼ばれる
    @Override
     public boolean  onPrepareOptionsMenu(Menu menu){
      // Opening the menu from the settings or list screen first swaps back to the main layout with
      // a rebuilt banner.
      if(view.getScrn() == MainThread.SCRN_SET || view.getScrn() == MainThread.SCRN_LIST) {  //スクリーン1・2の場合はバナーを作り直してメインスクリーンを表示する
        layout_main.removeView(adView1);
        adView1.destroy();
        adView1 = new AdView(this);
        adView1.setAdSize(AdSize.BANNER);
        adView1.setAdUnitId(unitID);
        MobileAds.initialize(
          this, new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {
          }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        layout_main.addView(adView1);

        setContentView(layout_main);
      }

      // The view still decides what the menu shows, whichever screen was active.
      return(view.onPrepareOptionsMenu(menu));
      }

      
    //オプションメニューを選択した時共通処理
    @Override
        public boolean  onOptionsItemSelected(MenuItem item){

      // Only ids 1 and 2 switch screens here; every id, these two included, is then passed to
      // view.onOptionsItemSelected.
      switch(item.getItemId()){                                  //どのﾒﾆｭｰが選ばれたか判断
          case 1:                                                //国・都市リストを表示
              // The list screen is rebuilt on each open, so it shows the view's current countries.
              dispList();
              setContentView(layout_list);

              break;
          case 2:                                                //現在の国・都市を編集
              // Fills the settings fields from the current country, so pressing OK with no changes
              // writes the same values back.
              etKuni.setText(view.getOneTime().getOneCountry().getCountryName());
              etToshi.setText(view.getOneTime().getOneCountry().getCityName());

              // Numbers become text through string concatenation, so a stored 0 shows as "0", not
              // an empty field.
              etJisaH.setText(view.getOneTime().getOneCountry().getDiffHour() + "");
              etJisaM.setText(view.getOneTime().getOneCountry().getDiffMinute() + "");

              // A stored 1 selects index 1; any other value, such as -1, selects index 0, "遅い".
              if(view.getOneTime().getOneCountry().getDiffKigou() == 1)
                  spinnerJisa.setSelection(1);
              else
                  spinnerJisa.setSelection(0);

              etSumrH.setText(view.getOneTime().getOneCountry().getSummerHour() + "");
              etSumrM.setText(view.getOneTime().getOneCountry().getSummerMinute() + "");

              if(view.getOneTime().getOneCountry().getSummerKigou() == 1)
                  spinnerSumr.setSelection(1);
              else
                  spinnerSumr.setSelection(0);

              // The settings banner is destroyed and rebuilt each time the table is shown, then
              // added back as its last child.
              setLayout.removeView(adView2);
              adView2.destroy();
              adView2 = new AdView(this);
              adView2.setAdSize(AdSize.BANNER);
              adView2.setAdUnitId(unitID);
              MobileAds.initialize(
                this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
              });
              AdRequest adRequest = new AdRequest.Builder().build();
              adView2.loadAd(adRequest);
              setLayout.addView(adView2);
              setContentView(setLayout);

              break;
      }
      // The view's result is returned for every item.
      return(view.onOptionsItemSelected(item));
    }


    //--------------------------------------------------
    //
    // メソッド
    //
    //--------------------------------------------------
    public void br(ViewGroup vg){
      TextView  tv = null;
      tv = new TextView(this);
      tv.setText(""); tv.setSingleLine(); vg.addView(tv);
    }

    public void dispList(){
        // Destroys the banner from the previous list screen before building a new one.
        if(adView3 != null)  //前のリスト画面のバナーを破棄する
            adView3.destroy();
        adView3 = new AdView(acty);
        adView3.setAdSize(AdSize.BANNER);
        adView3.setAdUnitId(unitID);
        MobileAds.initialize(
          acty, new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {
          }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView3.loadAd(adRequest);

        scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);

        // This local layoutParams shadows the field, which keeps its last value from onCreate.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(WC, FP);

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // Same height rule as the main view: display height minus six banner heights.
        layoutParams.height = point.y - (adView3.getAdSize().getHeight() * 6);
        layout_list = new LinearLayout(this);                         //ＬＩＮＥＡＲレイアウトを作成する
        layout_list.setOrientation(LinearLayout.VERTICAL);            //縦に配置
        layout_list.setGravity(Gravity.TOP);
        layout_list.setScrollbarFadingEnabled(false);
        listView = new ListView(this);

        // The field now holds the view's list, and the click handler indexes into it.
        oneCountrys = view.getOneCountrys();

        ArrayList<String> items = new ArrayList<String>();
        int cnt = 1;
        String num = "";
        String space = " ";
        String countryName = "";
        String cityName = "";

        // The header takes position 0, so country k (from 1) sits at position k.
        items.add("国・都市リスト");   //リスト先頭の項目名

        for(OneCountry oneCountry : oneCountrys){   //表示文字列の作成
            num = cnt + "";
            // Single-digit numbers get a leading space: 7 becomes " 7" and 12 stays "12", so the
            // names line up.
            if(num.length() == 1)
                num = space + num;

            countryName = oneCountry.getCountryName();
            cityName = oneCountry.getCityName();

            // Each item has two lines: the number and country name, then the city name indented
            // below.
            items.add("Ｎｏ．" + num + "　" + countryName + "\n　　　　　　" + cityName);
            cnt++;
        }

        //layout_listにリストをセットする
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
            (this,R.layout.listview,items);

        listView.setAdapter(adapter);                               

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //リストをクリックした場合
                    if(position == 0)
                        return;  //項目名をクリックした場合はここで終わり

                    // Converts the position to a list index: position 3 gives index 2, the third
                    // country.
                    int cnt = position - 1;

                    OneCountry selectOneCountry = oneCountrys.get(cnt);

                    // The tapped OneCountry object itself becomes the current country, and its
                    // index is stored with setCountryNum.
                    MainActivity.this.view.getOneTime().setOneCountry(selectOneCountry);  //MainViewに対して選択された国を設定

                    MainActivity.this.view.getOneTime().setCountryNum(cnt);

                    // Returns to the main screen the same way the OK button does: set SCRN_MAIN,
                    // rebuild adView1, show layout_main.
                    MainActivity.this.view.setScrn(MainThread.SCRN_MAIN);

                    layout_main.removeView(adView1);
                    adView1.destroy();
                    adView1 = new AdView(acty);
                    adView1.setAdSize(AdSize.BANNER);
                    adView1.setAdUnitId(unitID);
                    MobileAds.initialize(
                      acty, new OnInitializationCompleteListener() {
                      @Override
                      public void onInitializationComplete(InitializationStatus initializationStatus) {
                      }
                    });
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView1.loadAd(adRequest);
                    layout_main.addView(adView1);

                    setContentView(layout_main);
                }
            });

        // The ListView is placed inside a ScrollView with fillViewport set, so it fills at least
        // the visible height.
        scrollView.addView(listView);

        // Below the list come a black strip and the banner, the same layout as the main screen.
        layout_list.addView(scrollView,layoutParams);  //縦幅：画面の高さから広告分を引いた高さで､リストを入れる
        tv=new TextView(this);
        tv.setBackgroundColor(Color.BLACK);
        tv.setTextSize(20);
        layout_list.addView(tv,new TableRow.LayoutParams(WC,WC));
        layout_list.addView(adView3, new TableRow.LayoutParams(WC,WC));
  }
}
