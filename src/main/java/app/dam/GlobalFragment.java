/*
 * Shows the first two records of a dam data feed in four cards holding 27 numbered text views,
 * loaded either from a web feed or from a local SQLite cache. The activity-created method
 * a(Bundle) picks the source. It runs a FetchTask network request on the first call while
 * connected, otherwise a LoadTask cache read if any cached row exists, otherwise a retry state
 * with the button shown. FetchTask downloads a JSON feed, replaces the cached records, may append
 * graph rows and fills the shared items list, while LoadTask refills items from the cache. Both
 * tasks fill items on a worker thread and then bind fields of items 0 and 1 on the UI thread, so
 * the view-creation method must have assigned every view field before either task runs.
 */
package app.dam;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.dam.data.CacheStore;
import app.dam.data.DamRecord;
import app.dam.data.Logger;
import b.k.a.h;
import app.util.CrashReporter;
import hemanth.com.enumdam.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The four cards are always shown or hidden together by the tasks and by a(Bundle), so a new card
 * added to the layout needs the same visibility calls in each of those places.
 */
public class GlobalFragment extends h implements View.OnClickListener{public CardView cardFour;
    public CardView cardOne;
    public CardView cardThree;
    public CardView cardTwo;
    /**
     * Starts at 1, and every fetch, from a(Bundle) or from a click, adds one. a(Bundle) only goes
     * to the network while the value is still 1. For example, 1 leads to a fetch and becomes 2,
     * and the next activity-created call on the same instance, even when connected, then reads the
     * cache.
     */
    public int requestCount=1;
    public Button button;
    /**
     * Shared by both tasks: cleared at the start of each load, filled by doInBackground on a
     * worker thread and read by onPostExecute. Only the entries at index 0 and 1 ever reach the
     * screen.
     */
    public ArrayList<DamRecord> items = new ArrayList<>();
    public TextView statusText;
    public ProgressBar progressBar;
    /**
     * Assigned in the view-creation method; onClick reads the feed address from it under the key
     * "usa".
     */
    public SharedPreferences prefs;
    /**
     * The 27 numbered text views each receive one field of record 0 or record 1 in the
     * onPostExecute methods; the pairing is described there.
     */
    public TextView textEight;
    public TextView textEighteen;
    public TextView textEleven;
    public TextView textFifteen;
    public TextView textFive;
    public TextView textFour;
    public TextView textFourteen;
    public TextView textNine;
    public TextView textNineteen;
    public TextView textOne;
    public TextView textSeven;
    public TextView textSeventeen;
    public TextView textSix;
    public TextView textSixteen;
    public TextView textTen;
    public TextView textThirteen;
    public TextView textThree;
    public TextView textTwelve;
    public TextView textTwenty;
    public TextView textTwentyFive;
    public TextView textTwentyFour;
    public TextView textTwentyOne;
    public TextView textTwentySeven;
    public TextView textTwentySix;
    public TextView textTwentyThree;
    public TextView textTwentyTwo;
    public TextView textTwo;

    // Detach callback; E marks the base lifecycle call as handled.
    @Override
    public void A() {
        this.E = true;
        Logger.logDebug("Global","onDetach");

    }

    // Pause callback
    @Override
    public void B() {
        this.E = true;
        Logger.logDebug("Global", "onPause");

        // progressBar stands guard for statusText and button as well, since the view-creation
        // method assigns all three together; before that method runs, this method hides nothing.
        if (this.progressBar!=null) {
            this.progressBar.setVisibility(View.GONE);
            this.statusText.setVisibility(View.GONE);
            this.button.setVisibility(View.GONE);
        }



    }

    // Resume callback
    @Override
    public void C() {
        this.E = true;
        Logger.logDebug("Global", "onResume-");

    }



    // Activity-created callback: loads from the network on the first run, else from the cache
    @Override
    public void a(Bundle bundle) {
        this.E = true;
        Logger.logDebug("Global", "onActivityCreated");
        Logger.logDebug("Global", " Big method");
        // A separate store is opened here just to learn whether the cache has any row before a
        // source is chosen; each task then opens its own store.
        CacheStore cacheStore = new CacheStore(k());
        cacheStore.open();
        Cursor cursor = cacheStore.queryAll();
        // getActiveNetworkInfo gives null when there is no active network, which leaves
        // isConnected false and sends control to the cache branch.
        NetworkInfo activeNetworkInfo =((ConnectivityManager)  k().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected= false;
        if (activeNetworkInfo != null) {
            isConnected =activeNetworkInfo.isConnected();
        }
        // The network is used only when connected and requestCount is still 1. Disconnected with
        // requestCount 1, or connected with requestCount 2, both fall into this cache branch.
        if (!isConnected || this.requestCount!=1) {
            // moveToNext returning true proves at least one cached row exists; LoadTask then
            // rereads the whole table from the start with its own cursor, so this cursor's
            // position does not matter.
            if (cursor != null && cursor.moveToNext()) {
                Logger.logDebug("Global", " onCreate and data from DATABAse");
                cacheStore.close();
                new LoadTask().execute();
            } else {
                // No network fetch and no cached row: the cards and the progress bar are hidden
                // and the button with its status text is shown, and a click on the button starts a
                // fetch through onClick.
                this.cardOne.setVisibility(View.GONE);
                this.cardTwo.setVisibility(View.GONE);
                this.cardThree.setVisibility(View.GONE);
                this.cardFour.setVisibility(View.GONE);
                Logger.logDebug("Global", " onCreate no internet");
                this.button.setVisibility(View.VISIBLE);
                this.statusText.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
            }
        } else {
            Logger.logDebug("Global", " onCreate and data from net");
            // This path uses the built-in feed address, whereas onClick prefers the address stored
            // in prefs.
            new FetchTask().execute("http://www.damfeed.example/getdam.php");
            // Raising the count right after starting the fetch makes any later activity-created
            // call on this instance read the cache instead of fetching again.
            this.requestCount++;

        }
        // Runs after every branch, so the cursor opened above is released whichever source was
        // chosen.
        cursor.close();
        cacheStore.close();
    }

    // Destroy callback
    @Override
    public void x() {
        this.E = true;
        Logger.logDebug("Global", "onDestroy");

    }


    /**
     * AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
     * worker thread. The String result is always null here, so the outcome reaches onPostExecute
     * only through the shared items list. A new instance is created for each request because an
     * AsyncTask can be executed only once.
     */
    private class FetchTask extends AsyncTask<String, Void, String> {
        /**
         * Holds the raw body of the last address that answered with status 200.
         */
        public String response;


        private FetchTask() {
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clearing before the worker starts makes the size check in onPostExecute count only
            // records from this fetch, not leftovers from an earlier load.
            GlobalFragment.this.items.clear();
            // While loading, the cards are hidden and the button and status text become INVISIBLE,
            // which keeps their layout space, unlike the GONE used elsewhere.
            if (GlobalFragment.this.progressBar!=null) {
                Logger.logDebug("Global", "progress bar running in hii method");
                GlobalFragment.this.progressBar.setVisibility(View.VISIBLE);
                GlobalFragment.this.cardOne.setVisibility(View.GONE);
                GlobalFragment.this.cardTwo.setVisibility(View.GONE);
                GlobalFragment.this.cardThree.setVisibility(View.GONE);
                GlobalFragment.this.cardFour.setVisibility(View.GONE);
                GlobalFragment.this.button.setVisibility(View.INVISIBLE);
                GlobalFragment.this.statusText.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public String doInBackground(String... strArr) {
            Logger.logDebug("Global", "doing from http ----> ");
            CacheStore cacheStore = new CacheStore(GlobalFragment.this.k());
            try {
                for (String address : strArr) {
                    Logger.logDebug("Global", "doing from http -1---> " + address);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(address).openConnection();
                    // A non-200 answer moves on to the next address without touching the cache or
                    // items.
                    if (httpURLConnection.getResponseCode() != 200) {
                        continue;
                    }
                    InputStream inputStream = httpURLConnection.getInputStream();
                    StringBuilder body = new StringBuilder();
                    // readLine drops line breaks, so body is the lines joined with no separator;
                    // this is harmless for JSON but changes any multi-line string value.
                    BufferedReader bufferedReader = null;
                    try {
                        bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            body.append(readLine);
                        }
                    } catch (IOException e) {
                        // A read error is only printed; parsing then proceeds on whatever part of
                        // the body was read.
                        e.printStackTrace();
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    this.response = body.toString();
                    Logger.logDebug("Global", "response from http ----> " + this.response);
                    // The feed must be a JSON object holding an array under "name". A body without
                    // it throws a JSONException into the outer catch before the cache is touched.
                    JSONArray entries = new JSONObject(this.response).getJSONArray("name");
                    // Opened here for the delete below; the database is closed right after, and
                    // the store is opened again for each entry further down.
                    cacheStore.open();
                    try {
                        // The cached feed table is emptied only once the answer has parsed as a
                        // feed, so a failed request, a non-200 answer or a body that is no feed
                        // leaves the previous entries in place.
                        cacheStore.database.delete("cc_TB_GOBALL", null, null);
                        // Once this line has run, the old cached records are gone, so an exception
                        // on a later entry leaves only the entries saved before it.
                        cacheStore.database.close();
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    }
                    // State for graph rows. graphPending stops isNewDate from being recomputed
                    // once a graph row is saved, latestDate comes from entry 0, storedDate from
                    // the newest graph row, storedDateCount counts the rows that query returned,
                    // and isNewDate records whether the two dates differ.
                    boolean graphPending = true;
                    String latestDate = "";
                    String storedDate = "";
                    int storedDateCount = 0;
                    boolean isNewDate = true;
                    // Every entry must carry string values under the keys "1" to "15". A missing
                    // key throws and stops the loop at that entry, after the earlier entries were
                    // already saved and added to items.
                    for (int index = 0; index < entries.length(); index++) {
                        JSONObject entry = entries.getJSONObject(index);
                        String s1 = entry.getString("1");
                        String s2 = entry.getString("2");
                        String s3 = entry.getString("3");
                        String s4 = entry.getString("4");
                        String s5 = entry.getString("5");
                        String s6 = entry.getString("6");
                        String s7 = entry.getString("7");
                        String s8 = entry.getString("8");
                        String s9 = entry.getString("9");
                        String s10 = entry.getString("10");
                        String s11 = entry.getString("11");
                        String s12 = entry.getString("12");
                        String s13 = entry.getString("13");
                        String s14 = entry.getString("14");
                        String s15 = entry.getString("15");
                        // Reopens the store on every entry because the database was closed after
                        // the delete above.
                        cacheStore.open();
                        if (index == 0) {
                            // the first entry's date sits in the last ten characters of its fourth value
                            latestDate = s4.substring(s4.length() - 10, s4.length());
                            Logger.logDebug("Global", " dad 1");
                        }
                        // The query reruns on each entry until it returns a row. With an empty
                        // graph table it runs once per entry and storedDate keeps its starting
                        // value.
                        if (storedDateCount == 0) {
                            Logger.logDebug("dad", "dd");
                            // Reads the DATE column of the graph row with the largest id; each row
                            // returned raises storedDateCount, which stops later entries from
                            // querying again.
                            Cursor dateCursor = cacheStore.database.rawQuery("SELECT DATE FROM cc_TB_GRAPH WHERE id = (SELECT MAX(id) FROM cc_TB_GRAPH)", null);
                            while (dateCursor.moveToNext()) {
                                storedDate = dateCursor.getString(0);
                                Logger.logDebug("dad", " dad gs " + storedDate);
                                storedDateCount++;
                            }
                            dateCursor.close();
                        }
                        // graph rows are only written when the latest date differs from the stored one
                        if (isNewDate && graphPending) {
                            // The comparison is made at entry 0 and then again only while no graph
                            // row has been written. If the dates match, isNewDate turns false and
                            // stays false for the rest of the loop.
                            isNewDate = !storedDate.equals(latestDate);
                            Logger.logDebug("dad", "3 ");
                        }
                        // Entry 0 never gets a graph row. When the date is new, every later entry
                        // does, each stamped with latestDate. For example, six entries with a new
                        // date give five graph rows, and six entries with the stored date give
                        // none.
                        if (index > 0 && isNewDate) {
                            Logger.logDebug("dad", "4" + cacheStore.saveGraph(s2, s3, s4, s12, s13, latestDate));
                            graphPending = false;
                        }
                        // Every entry is written to the cache whatever the graph outcome, and the
                        // result of saveRecord is only logged.
                        Logger.logDebug("Global", "last internet :" + cacheStore.saveRecord(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15));
                        Logger.logDebug("Global", "internet: " + s2);
                        Logger.logDebug("Global", "internet:" + s3);
                        Logger.logDebug("Global", "internet:" + s4);
                        Logger.logDebug("Global", "calling the customAdapter=" + GlobalFragment.this.items.size());
                        // Records enter items in feed order, so the first two feed entries are the
                        // ones bound to the text views.
                        DamRecord damRecord = new DamRecord(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15);
                        GlobalFragment.this.items.add(damRecord);
                    }
                    // Closes the store after the last entry of this address.
                    cacheStore.close();
                }
            } catch (Exception e) {
                // Only the exception message is logged. items and the cache may hold a partial
                // set, and onPostExecute still displays it if two or more records got through.
                Logger.logError("Error: ", CrashReporter.newBuilder("").append(e.getMessage()).toString());
                cacheStore.close();
            }
            return null;
        }








        @Override
        public void onPostExecute(String str) {
            // At least two records are needed because fields of items 0 and 1 are read. With zero
            // or one record, for example after a failed request or a one-entry feed, the retry
            // state below is shown instead.
            if (GlobalFragment.this.items.size() > 1) {
                Logger.logDebug("Global", "onPostExecute");
                GlobalFragment.this.cardOne.setVisibility(View.VISIBLE);
                GlobalFragment.this.cardTwo.setVisibility(View.VISIBLE);
                GlobalFragment.this.cardThree.setVisibility(View.VISIBLE);
                GlobalFragment.this.cardFour.setVisibility(View.VISIBLE);
                if (GlobalFragment.this.progressBar != null) {
                    Logger.logDebug("Global", "onPostExecute progressBar");
                    GlobalFragment.this.progressBar.setVisibility(View.GONE);
                    GlobalFragment.this.button.setVisibility(View.GONE);
                    GlobalFragment.this.statusText.setVisibility(View.GONE);
                }
                // Pairing: textOne gets record 1's first field. From textTwo on, each
                // even-numbered view n gets field n/2+1 of record 0 and each odd-numbered view n
                // gets field (n-1)/2+1 of record 1. So textSix gets record 0's fourth field and
                // textSeven record 1's fourth. Each line passes the view, the value and a label to
                // CrashReporter.bindText and hands its result, with the same value, to logValue.
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textOne, GlobalFragment.this.items.get(1).first, "one----"), GlobalFragment.this.items.get(1).first, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwo, GlobalFragment.this.items.get(0).second, "two----"), GlobalFragment.this.items.get(0).second, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textThree, GlobalFragment.this.items.get(1).second, "three----"), GlobalFragment.this.items.get(1).second, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textFour, GlobalFragment.this.items.get(0).third, "four----"), GlobalFragment.this.items.get(0).third, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textFive, GlobalFragment.this.items.get(1).third, "five----"), GlobalFragment.this.items.get(1).third, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textSix, GlobalFragment.this.items.get(0).fourth, "getFive----"), GlobalFragment.this.items.get(0).fourth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textSeven, GlobalFragment.this.items.get(1).fourth, "seven----"), GlobalFragment.this.items.get(1).fourth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textEight, GlobalFragment.this.items.get(0).fifth, "getSix----"), GlobalFragment.this.items.get(0).fifth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textNine, GlobalFragment.this.items.get(1).fifth, "nine----"), GlobalFragment.this.items.get(1).fifth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTen, GlobalFragment.this.items.get(0).sixth, "ten----"), GlobalFragment.this.items.get(0).sixth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textEleven, GlobalFragment.this.items.get(1).sixth, "eleven----"), GlobalFragment.this.items.get(1).sixth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwelve, GlobalFragment.this.items.get(0).seventh, "tweleve----"), GlobalFragment.this.items.get(0).seventh, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textThirteen, GlobalFragment.this.items.get(1).seventh, "thirteen----"), GlobalFragment.this.items.get(1).seventh, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textFourteen, GlobalFragment.this.items.get(0).eighth, "fourteen----"), GlobalFragment.this.items.get(0).eighth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textFifteen, GlobalFragment.this.items.get(1).eighth, "fifteen----"), GlobalFragment.this.items.get(1).eighth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textSixteen, GlobalFragment.this.items.get(0).ninth, "sixteen----"), GlobalFragment.this.items.get(0).ninth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textSeventeen, GlobalFragment.this.items.get(1).ninth, "seventeen----"), GlobalFragment.this.items.get(1).ninth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textEighteen, GlobalFragment.this.items.get(0).tenth, "eighteen----"), GlobalFragment.this.items.get(0).tenth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textNineteen, GlobalFragment.this.items.get(1).tenth, "nineteen----"), GlobalFragment.this.items.get(1).tenth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwenty, GlobalFragment.this.items.get(0).eleventh, "twenty----"), GlobalFragment.this.items.get(0).eleventh, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentyOne, GlobalFragment.this.items.get(1).eleventh, "twentyone----"), GlobalFragment.this.items.get(1).eleventh, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentyTwo, GlobalFragment.this.items.get(0).twelfth, "twentytwo----"), GlobalFragment.this.items.get(0).twelfth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentyThree, GlobalFragment.this.items.get(1).twelfth, "twentytwo----"), GlobalFragment.this.items.get(1).twelfth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentyFour, GlobalFragment.this.items.get(0).thirteenth, "twentyfour----"), GlobalFragment.this.items.get(0).thirteenth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentyFive, GlobalFragment.this.items.get(1).thirteenth, "twentytfive----"), GlobalFragment.this.items.get(1).thirteenth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentySix, GlobalFragment.this.items.get(0).fourteenth, "twentysix----"), GlobalFragment.this.items.get(0).fourteenth, "Global");
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentySeven, GlobalFragment.this.items.get(1).fourteenth, "twentytseven----"), GlobalFragment.this.items.get(1).fourteenth, "Global");
                return;
            }
            // Failure path: the progress bar and cards are hidden and the button and status text
            // shown, so a click can start a new fetch. Nothing changes if progressBar was never
            // assigned.
            if (GlobalFragment.this.progressBar != null) {
                Logger.logDebug("Global", "onPostExecute progressBar");
                GlobalFragment.this.progressBar.setVisibility(View.GONE);
                GlobalFragment.this.cardOne.setVisibility(View.GONE);
                GlobalFragment.this.cardTwo.setVisibility(View.GONE);
                GlobalFragment.this.cardThree.setVisibility(View.GONE);
                GlobalFragment.this.cardFour.setVisibility(View.GONE);
                GlobalFragment.this.button.setVisibility(View.VISIBLE);
                GlobalFragment.this.statusText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads items from the cached table and binds them with the same field pairing as FetchTask;
     * a(Bundle) starts it only after seeing at least one cached row.
     */
    private class LoadTask extends AsyncTask<Void, Void, String> {
        private LoadTask(){

        }
        @Override
        public void onPreExecute() {
            // Unlike FetchTask, this hides all 27 text views as well as the cards; only this
            // task's onPostExecute turns them VISIBLE again.
            cardOne.setVisibility(View.GONE);
            cardTwo.setVisibility(View.GONE);
            cardThree.setVisibility(View.GONE);
            cardFour.setVisibility(View.GONE);
            textOne.setVisibility(View.INVISIBLE);
            textTwo.setVisibility(View.INVISIBLE);
            textThree.setVisibility(View.INVISIBLE);
            textFour.setVisibility(View.INVISIBLE);
            textFive.setVisibility(View.INVISIBLE);
            textSix.setVisibility(View.INVISIBLE);
            textSeven.setVisibility(View.INVISIBLE);
            textEight.setVisibility(View.INVISIBLE);
            textNine.setVisibility(View.INVISIBLE);
            textTen.setVisibility(View.INVISIBLE);
            textEleven.setVisibility(View.INVISIBLE);
            textTwelve.setVisibility(View.INVISIBLE);
            textThirteen.setVisibility(View.INVISIBLE);
            textFourteen.setVisibility(View.INVISIBLE);
            textFifteen.setVisibility(View.INVISIBLE);
            textSixteen.setVisibility(View.INVISIBLE);
            textSeventeen.setVisibility(View.INVISIBLE);
            textEighteen.setVisibility(View.INVISIBLE);
            textNineteen.setVisibility(View.INVISIBLE);
            textTwenty.setVisibility(View.INVISIBLE);
            textTwentyOne.setVisibility(View.INVISIBLE);
            textTwentyTwo.setVisibility(View.INVISIBLE);
            textTwentyThree.setVisibility(View.INVISIBLE);
            textTwentyFour.setVisibility(View.INVISIBLE);
            textTwentyFive.setVisibility(View.INVISIBLE);
            textTwentySix.setVisibility(View.INVISIBLE);
            textTwentySeven.setVisibility(View.INVISIBLE);


            if (GlobalFragment.this.progressBar!=null) {
                Logger.logDebug("Global", "onPreExecute Async task");
                GlobalFragment.this.progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public String doInBackground(Void... voids) {
            Logger.logDebug("Global", "doInBackground db");

            CacheStore cacheStore = new CacheStore(GlobalFragment.this.k());
            Cursor cursor = null;
            try {
                GlobalFragment.this.items.clear();
                cacheStore.open();
                cursor = cacheStore.queryAll();
                StringBuilder stringBuilder;
                // Rows arrive in whatever order queryAll returns, and the first two rows become
                // records 0 and 1 on screen.
                while (cursor.moveToNext()) {
                    DamRecord damRecord;
                    String s1 = cursor.getString(1);
                    String s2 =  cursor.getString(2);
                    String s3 = cursor.getString(3);
                    String s4 = cursor.getString(4);
                    String s5 = cursor.getString(5);
                    String s6 = cursor.getString(6);
                    String s7 = cursor.getString(7);
                    String s8 = cursor.getString(8);
                    String s9 = cursor.getString(9);
                    String s10 = cursor.getString(10);
                    String s11 = cursor.getString(11);
                    String s12 = cursor.getString(12);
                    String s13 = cursor.getString(13);
                    String s14 = cursor.getString(14);
                    String s15 = cursor.getString(15);
                    damRecord = new DamRecord(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15);
                    GlobalFragment.this.items.add(damRecord);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("cccccccccccccccccccc---------");
                    stringBuilder.append(s2);
                    Logger.logDebug("Global", stringBuilder.toString());
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("cccccccccccccccccccc---------");
                    stringBuilder.append(s3);
                    Logger.logDebug("Global", stringBuilder.toString());
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("cccccccccccccccccccc---------");
                    stringBuilder.append(s4);
                    Logger.logDebug("Global", stringBuilder.toString());
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("cccccccccccccccccccc---------");
                    stringBuilder.append(s5);
                    Logger.logDebug("Global", stringBuilder.toString());
                }
                 // The store is closed before the cursor on the success path; the catch below
                 // closes both if anything throws.
                 cacheStore.close();
                 cursor.close();
                stringBuilder = new StringBuilder();
                stringBuilder.append("Aysck shows reverseListOrder sizes from db-------");
                stringBuilder.append(GlobalFragment.this.items.size());
                Logger.logDebug("Global", stringBuilder.toString());
            } catch (Exception e) {
                // On any exception the store and cursor are closed, and items keeps the rows read
                // before the failure.
                CrashReporter.report(e, CrashReporter.newBuilder(""), "Global");

                cacheStore.close();
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // The same two-record rule as in FetchTask applies: with fewer rows the cards stay
            // hidden and the retry state is shown.
            if (GlobalFragment.this.items.size() > 1) {
                GlobalFragment.this.cardOne.setVisibility(View.VISIBLE);
                GlobalFragment.this.cardTwo.setVisibility(View.VISIBLE);
                GlobalFragment.this.cardThree.setVisibility(View.VISIBLE);
                GlobalFragment.this.cardFour.setVisibility(View.VISIBLE);
                // The text views hidden in onPreExecute are made visible before their values are
                // bound.
                GlobalFragment.this.textOne.setVisibility(View.VISIBLE);
                GlobalFragment.this.textTwo.setVisibility(View.VISIBLE);
                GlobalFragment.this.textThree.setVisibility(View.VISIBLE);
                GlobalFragment.this.textFour.setVisibility(View.VISIBLE);
                GlobalFragment.this.textFive.setVisibility(View.VISIBLE);
                GlobalFragment.this.textSix.setVisibility(View.VISIBLE);
                GlobalFragment.this.textSeven.setVisibility(View.VISIBLE);
                GlobalFragment.this.textEight.setVisibility(View.VISIBLE);
                GlobalFragment.this.textNine.setVisibility(View.VISIBLE);
                GlobalFragment.this.textTen.setVisibility(View.VISIBLE);
                GlobalFragment.this.textEleven.setVisibility(View.VISIBLE);
                GlobalFragment.this.textTwelve.setVisibility(View.VISIBLE);
                GlobalFragment.this.textThirteen.setVisibility(View.VISIBLE);
                GlobalFragment.this.textFourteen.setVisibility(View.VISIBLE);
                GlobalFragment.this.textFifteen.setVisibility(View.VISIBLE);
                GlobalFragment.this.textSixteen.setVisibility(View.VISIBLE);
                GlobalFragment.this.textSeventeen.setVisibility(View.VISIBLE);
                GlobalFragment.this.textEighteen.setVisibility(View.VISIBLE);
                GlobalFragment.this.textNineteen.setVisibility(View.VISIBLE);
                GlobalFragment.this.textTwenty.setVisibility(View.VISIBLE);
                GlobalFragment.this.textTwentyOne.setVisibility(View.VISIBLE);
                GlobalFragment.this.textTwentyTwo.setVisibility(View.VISIBLE);
                GlobalFragment.this.textTwentyThree.setVisibility(View.VISIBLE);
                GlobalFragment.this.textTwentyFour.setVisibility(View.VISIBLE);
                GlobalFragment.this.textTwentyFive.setVisibility(View.VISIBLE);
                GlobalFragment.this.textTwentySix.setVisibility(View.VISIBLE);
                GlobalFragment.this.textTwentySeven.setVisibility(View.VISIBLE);
                // Same pairing as in FetchTask: textOne takes record 1's first field,
                // even-numbered views take record 0's fields, and odd-numbered views from
                // textThree on take record 1's.
                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textOne,GlobalFragment.this.items.get(1).first,"one----"),GlobalFragment.this.items.get(1).first,"Global");


                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwo,GlobalFragment.this.items.get(0).second,"two----"),GlobalFragment.this.items.get(0).second,"Global");


                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textThree,GlobalFragment.this.items.get(1).second,"three----"),GlobalFragment.this.items.get(1).second,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textFour,GlobalFragment.this.items.get(0).third,"four----"),GlobalFragment.this.items.get(0).third,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textFive,GlobalFragment.this.items.get(1).third,"five----"),GlobalFragment.this.items.get(1).third,"Global");


                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textSix,GlobalFragment.this.items.get(0).fourth,"getFive----"),GlobalFragment.this.items.get(0).fourth,"Global");


                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textSeven,GlobalFragment.this.items.get(1).fourth,"seven----"),GlobalFragment.this.items.get(1).fourth,"Global");


                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textEight,GlobalFragment.this.items.get(0).fifth,"getSix----"),GlobalFragment.this.items.get(0).fifth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textNine,GlobalFragment.this.items.get(1).fifth,"nine----"),GlobalFragment.this.items.get(1).fifth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTen,GlobalFragment.this.items.get(0).sixth,"ten----"),GlobalFragment.this.items.get(0).sixth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textEleven,GlobalFragment.this.items.get(1).sixth,"eleven----"),GlobalFragment.this.items.get(1).sixth,"Global");



                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwelve,GlobalFragment.this.items.get(0).seventh,"tweleve----"),GlobalFragment.this.items.get(0).seventh,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textThirteen,GlobalFragment.this.items.get(1).seventh,"thirteen----"),GlobalFragment.this.items.get(1).seventh,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textFourteen,GlobalFragment.this.items.get(0).eighth,"fourteen----"),GlobalFragment.this.items.get(0).eighth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textFifteen,GlobalFragment.this.items.get(1).eighth,"fifteen----"),GlobalFragment.this.items.get(1).eighth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textSixteen,GlobalFragment.this.items.get(0).ninth,"sixteen----"),GlobalFragment.this.items.get(0).ninth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textSeventeen,GlobalFragment.this.items.get(1).ninth,"seventeen----"),GlobalFragment.this.items.get(1).ninth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textEighteen,GlobalFragment.this.items.get(0).tenth,"eighteen----"),GlobalFragment.this.items.get(0).tenth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textNineteen,GlobalFragment.this.items.get(1).tenth,"nineteen----"),GlobalFragment.this.items.get(1).tenth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwenty,GlobalFragment.this.items.get(0).eleventh,"twenty----"),GlobalFragment.this.items.get(0).eleventh,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentyOne,GlobalFragment.this.items.get(1).eleventh,"twentyone----"),GlobalFragment.this.items.get(1).eleventh,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentyTwo,GlobalFragment.this.items.get(0).twelfth,"twentytwo----"),GlobalFragment.this.items.get(0).twelfth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentyThree,GlobalFragment.this.items.get(1).twelfth,"twentytwo----"),GlobalFragment.this.items.get(1).twelfth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentyFour,GlobalFragment.this.items.get(0).thirteenth,"twentyfour----"),GlobalFragment.this.items.get(0).thirteenth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentyFive,GlobalFragment.this.items.get(1).thirteenth,"twentytfive----"),GlobalFragment.this.items.get(1).thirteenth,"Global");

                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentySix,GlobalFragment.this.items.get(0).fourteenth,"twentysix----"),GlobalFragment.this.items.get(0).fourteenth,"Global");


                CrashReporter.logValue(CrashReporter.bindText(GlobalFragment.this.textTwentySeven,GlobalFragment.this.items.get(1).fourteenth,"twentytseven----"),GlobalFragment.this.items.get(1).fourteenth,"Global");














                // Within the success branch, the progress bar, button and status text are hidden
                // only when progressBar is set; otherwise the method simply ends after binding.
                if (GlobalFragment.this.progressBar!=null) {
                    Logger.logDebug("Global", "onPostExecute progressBar");
                    GlobalFragment.this.progressBar.setVisibility(View.GONE);
                    GlobalFragment.this.button.setVisibility(View.GONE);
                    GlobalFragment.this.statusText.setVisibility(View.GONE);
                    return;
                }
            }else if (GlobalFragment.this.progressBar!=null) {
                Logger.logDebug("Global", "onPostExecute progressBar");
                GlobalFragment.this.progressBar.setVisibility(View.GONE);
                GlobalFragment.this.cardOne.setVisibility(View.GONE);
                GlobalFragment.this.cardTwo.setVisibility(View.GONE);
                GlobalFragment.this.cardThree.setVisibility(View.GONE);
                GlobalFragment.this.cardFour.setVisibility(View.GONE);
                GlobalFragment.this.button.setVisibility(View.VISIBLE);
                GlobalFragment.this.statusText.setVisibility(View.VISIBLE);

            }
        }
    }





    // View creation callback
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflates the layout, opens the private preferences file named "M" and looks up every
        // view field the tasks and lifecycle methods use. It must run before a(Bundle) or any
        // task, since those dereference these fields.
        Logger.logDebug("Global","onCreateView");
        View view = inflater.inflate(R.layout.dam_laypot_global, container, false);
        this.prefs = g().getSharedPreferences("M", Context.MODE_PRIVATE);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.statusText = (TextView) view.findViewById(R.id.textView);
        this.button = (Button) view.findViewById(R.id.button);
        // Registers this fragment as the button's listener, so a click ends in onClick and starts
        // a new fetch.
        this.button.setOnClickListener(this);
        this.cardOne = (CardView) view.findViewById(R.id.card1);
        this.cardTwo = (CardView) view.findViewById(R.id.card2);
        this.cardThree = (CardView) view.findViewById(R.id.card3);
        this.cardFour = (CardView) view.findViewById(R.id.card4);
        this.textOne = (TextView) view.findViewById(R.id.one);
        this.textTwo = (TextView) view.findViewById(R.id.two);
        this.textThree = (TextView) view.findViewById(R.id.three);
        this.textFour = (TextView) view.findViewById(R.id.four);
        this.textFive = (TextView) view.findViewById(R.id.five);
        this.textSix = (TextView) view.findViewById(R.id.six);
        this.textSeven = (TextView) view.findViewById(R.id.seven);
        this.textEight = (TextView) view.findViewById(R.id.eight);
        this.textNine = (TextView) view.findViewById(R.id.nine);
        this.textTen = (TextView) view.findViewById(R.id.ten);
        this.textEleven = (TextView) view.findViewById(R.id.leven);
        this.textTwelve = (TextView) view.findViewById(R.id.twelve);
        this.textThirteen = (TextView) view.findViewById(R.id.thirteen);
        this.textFourteen = (TextView) view.findViewById(R.id.fourteen);
        this.textFifteen = (TextView) view.findViewById(R.id.fifteen);
        this.textSixteen = (TextView) view.findViewById(R.id.sixteen);
        this.textSeventeen = (TextView) view.findViewById(R.id.seventeen);
        this.textEighteen = (TextView) view.findViewById(R.id.eighteen);
        this.textNineteen = (TextView) view.findViewById(R.id.nineteen);
        this.textTwenty = (TextView) view.findViewById(R.id.twenty);
        this.textTwentyOne = (TextView) view.findViewById(R.id.twentyone);
        this.textTwentyTwo = (TextView) view.findViewById(R.id.twentytwo);
        this.textTwentyThree = (TextView) view.findViewById(R.id.twentythree);
        this.textTwentyFour = (TextView) view.findViewById(R.id.twentyfour);
        this.textTwentyFive = (TextView) view.findViewById(R.id.twentyfive);
        this.textTwentySix = (TextView) view.findViewById(R.id.twentysix);
        this.textTwentySeven = (TextView) view.findViewById(R.id.twentyseven);
        Logger.logDebug("Global","progressBar is not null");
        return view;
    }

    // Create callback
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        Logger.logDebug("Global","onCreate");

    }

    @Override
    public void onClick(View view) {
        // Unlike a(Bundle), this runs no connectivity check; a failed request simply ends in the
        // retry state again through FetchTask's onPostExecute.
        Logger.logDebug("Global","onClick");
        // Uses the address saved under "usa", or the built-in feed address when none is stored,
        // and creates a new task for each click.
        new FetchTask().execute(this.prefs.getString("usa", "http://www.damfeed.example/getdam.php"));
        // Keeps requestCount counting every fetch, so later activity-created calls read the cache.
        this.requestCount++;
    }
}
