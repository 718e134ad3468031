/*
 * An Android SurfaceView that hands touch input, options-menu callbacks and the screen, selection,
 * OneTime and OneCountry state to a MainThread worker that it owns. The worker is built from this
 * view's SurfaceHolder, the Activity and a new Handler. The surface callbacks are empty, so the
 * worker lives only between explicit startThread and stopThread calls from the owner. Every
 * delegating method uses the current thread field, so startThread must run before any of them;
 * until then the field is null.
 */
package jp.eldeza.apli.worldwatch;

import android.app.Activity;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

public class MainView extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceHolder holder;
	private MainThread thread;
	private Activity context;

	public MainView(Activity context) {
		super(context);
		this.context = context;
		this.holder = getHolder();
		// Surface lifecycle events arrive at the empty callbacks below, so creating or destroying
		// the surface neither starts nor stops the worker.
		holder.addCallback(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return thread.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		return thread.onCreateOptionsMenu(menu);
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		return thread.onPrepareOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return thread.onOptionsItemSelected(item);
	}

	public void startThread() {
		// A finished Java thread cannot be started again, so a new MainThread is made when there
		// is none or the last one has terminated. A second call while the worker is alive leaves
		// it running and creates nothing.
		if (thread == null || thread.getState() == Thread.State.TERMINATED) {
			// The no-argument Handler binds to the calling thread's Looper, so startThread is
			// expected to run on a thread that has one, such as the UI thread.
			thread = new MainThread(holder, context, new Handler());
			thread.start();
		}
	}

	public void stopThread() {
		try {
			thread.exit();
			thread.setThreadLoop(false);
			// join blocks the caller until the worker's run method returns. If the wait is
			// interrupted, the trace is printed and the method returns without waiting any longer.
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public int getScrn() {
		return thread.getScrn();
	}

	public void setScrn(int nScrn) {
		thread.setScrn(nScrn);
	}

	public int getSelNum() {
		return thread.getSelNum();
	}

	public void setSelNum(int selNum) {
		thread.setSelNum(selNum);
	}

	public ArrayList<OneTime> getOneTimes() {
		return thread.getOneTimes();
	}

	public void setOneTimes(ArrayList <OneTime> oneTimes) {
		thread.setOneTimes(oneTimes);
	}

	public OneTime getOneTime() {
		return thread.getOneTime();
	}

	public void setOneTime(OneTime oneTime) {
		thread.setOneTime(oneTime);
	}

	public ArrayList<OneCountry> getOneCountrys() {
		return thread.getOneCountrys();
	}

	public void setOneCountrys(ArrayList <OneCountry> oneCountrys) {
		thread.setOneCountrys(oneCountrys);
	}

	public void saveOneTimes() {
		thread.saveOneTimes();
	}

	public void loadOneTimes() {
		thread.loadOneTimes();
	}

	public void saveOneCountrys() {
		thread.saveOneCountrys();
	}

	public void loadOneCountrys() {
		thread.loadOneCountrys();
	}
}
