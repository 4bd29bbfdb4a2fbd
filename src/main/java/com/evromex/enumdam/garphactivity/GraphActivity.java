/*
 * Shows water level, inflow and outflow line charts for one dam, on an activity extending m.
 * onCreate binds the views, reads the selected index from the intent and starts LoadDataTask. The
 * task hides the charts, fills damList from CacheStore off the main thread, then either shows the
 * charts and runs the three load methods or shows the retry views. Each load method opens its own
 * DbHelper and reads cc_TB_GRAPH rows for the dam at selectedIndex in damList. For that reason,
 * damList must be filled before any chart is loaded.
 */
package com.evromex.enumdam.garphactivity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dam.data.CacheStore;
import app.dam.data.DbHelper;
import app.dam.data.Logger;
import app.nav.HomeClickListener;
import app.nav.Label;
import app.util.CrashReporter;

import b.b.a.m;

import c.b.a.a.e.i;
import c.b.a.a.e.j;
import c.b.a.a.e.k;

import com.github.mikephil.charting.charts.LineChart;

import hemanth.com.enumdam.R;

import java.util.ArrayList;

/*
 * 
 * Shows the water level, inflow and outflow graphs of a dam
 * 
 */
public class GraphActivity extends m {
	/**
	 * String form of an index into damList, parsed with Integer.parseInt by each load method; a
	 * non-numeric value or an index at or past damList.size() throws inside that method's try, so
	 * that chart gets no data.
	 */
	public String selectedIndex;
	public LineChart waterLevelChart;
	  /**
	   * Written by doInBackground on a worker thread and read on the main thread by onPostExecute
	   * and the load methods; its order follows the cursor order of CacheStore.queryAll.
	   */
	  public ArrayList<Label> damList = new ArrayList<Label>();
	public LineChart inflowChart;
	public LineChart outflowChart;
	public TextView labelOne;
	public TextView labelTwo;
	public TextView labelThree;
	public ProgressBar progressBar;
	public Button retryButton;
	public TextView noConnectionText;

	/*
	 * Loads the dam list from the local store in the background
	 */
	private class LoadDataTask extends AsyncTask<Void, Integer, String>{
		/*
		 * Hide the charts and show the progress bar
		 */
		@Override
		public void onPreExecute() {
			labelOne.setVisibility(View.GONE);
			labelTwo.setVisibility(View.GONE);
			labelThree.setVisibility(View.GONE);
			waterLevelChart.setVisibility(View.GONE);
			inflowChart.setVisibility(View.GONE);
			outflowChart.setVisibility(View.GONE);
			// The no-connection text and retry button are only changed when the progress bar was
			// found in the layout.
			if(progressBar!=null) {
				progressBar.setVisibility(View.VISIBLE);
				/*
				 * Hide the no connection views
				 */
				noConnectionText.setVisibility(View.GONE);
				retryButton.setVisibility(View.GONE);
			}
		}
		/*
		 * Read the dam names from the database
		 */
		@Override
		public String doInBackground(Void... arg0) {
			Logger.logDebug("GraphActivity", "doInBackground db");
			// Any failure is reported and swallowed, so damList can end up partly filled;
			// onPostExecute then still shows the charts if at least one label was added.
			try {
				/*
				 * Clear old data
				 */
				damList.clear();
				/*
				 * Open database
				 */
				CacheStore cacheStore = new CacheStore(getApplicationContext());
				cacheStore.open();
				// Column index 2 of each row becomes one Label's text.
				Cursor cursor = cacheStore.queryAll();
				while (cursor.moveToNext()) {
					/*
					 * put new data
					 */
					String text = cursor.getString(2);
					Label labelNew = new Label(text);
					damList.add(labelNew);
				}

				cacheStore.close();
				cursor.close();
				Logger.logDebug("GraphActivity", "Aysck shows reverseListOrder sizes from db" + "-------" + damList.size());
			} catch (Exception e) {
				/*
				 * Report exception 
				 */
				CrashReporter.report(e, new StringBuilder(""), "GraphActivity");
			}
			/*
			 * The result is not used
			 */
			return null;
		}
		@Override
		public void onPostExecute(String result) {
			// Runs on the main thread after doInBackground and ignores the null result; the branch
			// depends only on damList. For example, zero rows, or an exception before the first
			// add, leaves damList empty and shows the retry views instead of the charts.
			if(damList.size() != 0) {
				/*
				 * Make visible all the Labels
				 */
				labelOne.setVisibility(View.VISIBLE);
				labelTwo.setVisibility(View.VISIBLE);
				labelThree.setVisibility(View.VISIBLE);
				waterLevelChart.setVisibility(View.VISIBLE);
				inflowChart.setVisibility(View.VISIBLE);
				outflowChart.setVisibility(View.VISIBLE);
				if(progressBar!=null) {
					/*
					 * Set Progress bar invisible 
					 */
					progressBar.setVisibility(View.GONE);
					/*
					 * Set no connection text invisible
					 */
					noConnectionText.setVisibility(View.GONE);
					retryButton.setVisibility(View.GONE);
				}
				/*
				 * Set Waterlevel graph
				 */
				refreshWaterLevelGraph(GraphActivity.this);
				/*
				 * Set outflow graph
				 */
				refreshOutflowGraph(GraphActivity.this);
				/*
				 * Set inflow graph
				 */
				refreshInflowGraph(GraphActivity.this);
			}
			else {
				if(progressBar!=null) {
					/*
					 * Set progressBar invisble
					 */
					progressBar.setVisibility(View.GONE);
					/*
					 * Set Non connection text visible
					 */
					noConnectionText.setVisibility(View.VISIBLE);
					retryButton.setVisibility(View.VISIBLE);
				}
			}

		}
	}
	/**
	 * Each refresh method only forwards to the matching instance method; each load catches its own
	 * exceptions, so a failure in one chart does not stop the other two.
	 */
	public static void refreshWaterLevelGraph(GraphActivity activity) {
		activity.loadWaterLevelGraph();
	}

	public static void refreshOutflowGraph(GraphActivity activity) {
		activity.loadOutflowGraph();
	}

	public static void refreshInflowGraph(GraphActivity activity) {
		activity.loadInflowGraph();
	}
		
/**
 * Loads the chart data on the calling thread. Each WATERLEVEL value is parsed to a float and given
 * x positions 0, 1, 2 in row order. A second query reads DATE for the same dam, and the first two
 * characters of each date become the x labels. For example, values "45.2" and "46.0" with dates
 * "12-03" and "13-03" give points at x 0 and 1 labelled "12" and "13". Neither query sorts, so
 * values and labels line up only if both return rows in the same order.
 */
public final void loadWaterLevelGraph() {

	SQLiteOpenHelper dbHelper = null;
	try {
		/*
		 * Creates a LineDataSet of the corresponding LineChart
		 */      
        SQLiteDatabase database = null;
        Context context = getApplicationContext();
        // A failure to open the database is only printed; the method carries on with database
        // still null.
        dbHelper = new DbHelper(context);
		try {
     	   database = dbHelper.getWritableDatabase();
        } catch (Exception e) {
     	   e.printStackTrace();
        }

		
		// Concatenating with "" turns a null label text into the string "null" rather than failing
		// here.
		String damname = "" + damList.get(Integer.parseInt(selectedIndex)).text;
		// If opening the database failed, database is still null here and this call throws into
		// the outer catch.
		Cursor reader = database.rawQuery("SELECT WATERLEVEL FROM " + "" + "cc_TB_GRAPH" + " WHERE DAMNAME = ? ", new String[]{damname + ""});
		ArrayList<i> entries = new ArrayList<i>();
		int x = 0;
		
		while (reader.moveToNext()) {
			String data = reader.getString(0);
			// A null or non-numeric row aborts the whole chart.
			entries.add(new i(Float.parseFloat(data), x));
			// x counts only rows that parsed, matching each value's position in entries.
			x++;
			Logger.logDebug("GraphActivity", "dad " + " " + data);

		}
		reader.close();
		k dataset = new k(entries, "# of Calls");
		/*
		 * Creates a LineData of a corresponding LineDataSet
		 */      
		
		Cursor dateReader = database.rawQuery("SELECT DATE FROM " + "" + "cc_TB_GRAPH" + " WHERE DAMNAME = ? ", new String[]{damname + ""});
		ArrayList<String> xLabels = new ArrayList<String>();
		
		while (dateReader.moveToNext()) {
			String date = dateReader.getString(0);
			// A null date, or one shorter than two characters, throws here and abandons this
			// chart.
			xLabels.add(date.substring(0, 2));
			Logger.logDebug("GraphActivity", "dad 1 " + "0" + " " + date);
		}
		dateReader.close();
		// The helper is closed before the chart is filled; a close failure is only printed, so the
		// chart still receives its data.
		try {
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		j data = new j(xLabels, dataset);
	    /*
		 * Applies the dataset to the corresponding LineChart
		 */      
		dataset.a(c.b.a.a.k.a_2.a);
		dataset.G = true;
		dataset.y = true;
		waterLevelChart.setData(data);
		waterLevelChart.a(5000);
	} catch (Exception e) {

		Logger.logDebug("GraphActivity", "" + e.getLocalizedMessage());
		dbHelper.close();
	}

}

/**
 * Follows the same steps as loadWaterLevelGraph, but reads the INFLOW column and fills
 * inflowChart.
 */
public final void loadInflowGraph() {
	SQLiteOpenHelper dbHelper = null;
	try {
		/*
		 * Creates a LineDataSet of the corresponding LineChart
		 */         
        SQLiteDatabase database = null;
        Context context = getApplicationContext();
        dbHelper = new DbHelper(context);
		try {
     	   database = dbHelper.getWritableDatabase();
        } catch (Exception e) {
     	   e.printStackTrace();
        }

		String damname = "" + damList.get(Integer.parseInt(selectedIndex)).text;
		Cursor reader = database.rawQuery("SELECT INFLOW FROM " + "" + "cc_TB_GRAPH" + " WHERE DAMNAME = ? ", new String[]{damname + ""});
		ArrayList<i> entries = new ArrayList<i>();
		int x = 0;
		while (reader.moveToNext()) {
			String data = reader.getString(0);
			entries.add(new i(Float.parseFloat(data), x));
			x++;
			Logger.logDebug("GraphActivity", "dad " + " " + data);
		}
		reader.close();
		k dataset = new k(entries, "# of Calls");
		/*
		 * Creates a LineData of a corresponding LineDataSet
		 */
		
		Cursor dateReader = database.rawQuery("SELECT DATE FROM " + "" + "cc_TB_GRAPH" + " WHERE DAMNAME = ? ", new String[]{damname + ""});
		ArrayList<String> xLabels = new ArrayList<String>();
		while (dateReader.moveToNext()) {
			String date = dateReader.getString(0);
			xLabels.add(date.substring(0, 2));
			Logger.logDebug("GraphActivity", "dad 1 " + "0" + " " + date);

		}
		dateReader.close();
		
		try {
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		j data = new j(xLabels, dataset);
		/*
		 * Applies the dataset to the corresponding LineChart
		 */
		dataset.a(c.b.a.a.k.a_2.a);
		dataset.G = true;
		dataset.y = true;

		inflowChart.setData(data);
		inflowChart.a(5000);
	} catch (Exception e) {

		Logger.logDebug("GraphActivity", "" + e.getLocalizedMessage());
		dbHelper.close();

	}

}

/**
 * Follows the same steps as loadWaterLevelGraph, but reads the OUTFLOW column and fills
 * outflowChart.
 */
public final void loadOutflowGraph() {
	SQLiteOpenHelper dbHelper = null;
	try {
		/*
		 * Creates a LineDataSet of the corresponding LineChart
		 */

        SQLiteDatabase database = null;
        Context context = getApplicationContext();
        dbHelper = new DbHelper(context);
		try {
     	   database = dbHelper.getWritableDatabase();
        } catch (Exception e) {
     	   e.printStackTrace();
        }
			
		String damname = "" + damList.get(Integer.parseInt(selectedIndex)).text;
		Cursor reader = database.rawQuery("SELECT OUTFLOW FROM " + "" + "cc_TB_GRAPH" + " WHERE DAMNAME = ? ", new String[]{damname + ""});
		ArrayList<i> entries = new ArrayList<i>();
		int x = 0;
	
		while (reader.moveToNext()) {
			String data = reader.getString(0);
			entries.add(new i(Float.parseFloat(data), x));
			x++;
			Logger.logDebug("GraphActivity", "dad " + " " + data);
		}
		reader.close();
		k dataset = new k(entries, "# of Calls");
		/*
		 * Creates a LineData of a corresponding LineDataSet
		 */
		
		Cursor dateReader = database.rawQuery("SELECT DATE FROM " + "" + "cc_TB_GRAPH" + " WHERE DAMNAME = ? ", new String[]{damname + ""});
		ArrayList<String> xLabels = new ArrayList<String>();
		while (dateReader.moveToNext()) {
			String date = dateReader.getString(0);
			xLabels.add(date.substring(0, 2));
			Logger.logDebug("GraphActivity", "dad 1 " + "0" + " " + date);

		}
		dateReader.close();
		
		try {
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		j data = new j(xLabels, dataset);
		/*
		 * Applies the dataset to the corresponding LineChart
		 */
		dataset.a(c.b.a.a.k.a_2.a);
		dataset.G = true;
		dataset.y = true;

		outflowChart.setData(data);
		outflowChart.a(5000);
	} catch (Exception e) {
		Logger.logDebug("GraphActivity", "" + e.getLocalizedMessage());
		dbHelper.close();

	}

}
@Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_graph);
		// Uses "1" when the extras bundle has no "keyName" entry.
		selectedIndex = getIntent().getExtras().getString("keyName","1");
		// All views must be bound before the task starts, because onPreExecute and onPostExecute
		// use these fields directly.
		waterLevelChart = findViewById(R.id.chart);
		inflowChart = findViewById(R.id.inflow);
		outflowChart = findViewById(R.id.outflow);
		labelOne = findViewById(R.id.t50);
		labelTwo = findViewById(R.id.t51);
		labelThree = findViewById(R.id.t52);
		progressBar = findViewById(R.id.progress_bars); 
		noConnectionText = findViewById(R.id.noconnectionas);
		retryButton = findViewById(R.id.trys);
		/*
		 * create HomeClickListener
		 */
		retryButton.setOnClickListener(new HomeClickListener(this));
		// execute runs onPreExecute on this thread before it returns, so the charts are hidden
		// before the first frame is drawn.
		new LoadDataTask().execute();
		
		
	}
	
	
	
	

}
