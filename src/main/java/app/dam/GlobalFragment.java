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
 * Shows fields of the first two feed entries across 27 text views in four cards. The entries are
 * loaded from the network on the first connected pass and from the local cache otherwise.
 */
public class GlobalFragment extends h implements View.OnClickListener{public CardView cardFour;
    public CardView cardOne;
    public CardView cardThree;
    public CardView cardTwo;
    public int requestCount=1;
    public Button button;
    public ArrayList<DamRecord> items = new ArrayList<>();
    public TextView statusText;
    public ProgressBar progressBar;
    public SharedPreferences prefs;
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

        // progressBar, statusText and button are bound together in the view-creation method, so a
        // non-null progressBar stands for all three.
        if (this.progressBar!=null) {
            // The values 8, 4 and 0 are View.GONE, View.INVISIBLE and View.VISIBLE.
            this.progressBar.setVisibility(8);
            this.statusText.setVisibility(8);
            this.button.setVisibility(8);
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
        CacheStore cacheStore = new CacheStore(k());
        cacheStore.open();
        Cursor cursor = cacheStore.queryAll();
        // A null active network counts as offline.
        NetworkInfo activeNetworkInfo =((ConnectivityManager)  k().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected= false;
        if (activeNetworkInfo != null) {
            isConnected =activeNetworkInfo.isConnected();
        }
        // requestCount starts at 1 and every fetch raises it. Only the first pass with a
        // connection goes to the network; later passes, and any pass while offline, read the
        // cache.
        if (!isConnected || this.requestCount!=1) {
            Cursor cursor2 = cursor;
            // A single row is enough to take the cache path. LoadTask opens its own store and
            // rereads every row from the start.
            if (cursor2 != null && cursor2.moveToNext()) {
                Logger.logDebug("Global", " onCreate and data from DATABAse");
                cacheStore.close();
                new LoadTask().execute(new Void[0]);
            } else {
                // With nothing cached and no fetch, the cards are hidden and the retry button and
                // status text are shown.
                this.cardOne.setVisibility(8);
                this.cardTwo.setVisibility(8);
                this.cardThree.setVisibility(8);
                this.cardFour.setVisibility(8);
                Logger.logDebug("Global", " onCreate no internet");
                this.button.setVisibility(0);
                this.statusText.setVisibility(0);
                this.progressBar.setVisibility(8);
            }
        } else {
            Logger.logDebug("Global", " onCreate and data from net");
            // requestCount is raised as soon as the task starts, so a pass that runs before the
            // task finishes also reads the cache.
            new FetchTask().execute("http://www.damfeed.example/getdam.php");
            this.requestCount++;

        }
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
     * Clears the cached feed table and downloads the feed from each given address. It saves every
     * entry to the cache, plus graph rows when the date is new, then shows the first two entries.
     */
    private class FetchTask extends AsyncTask<String, Void, String> {
        public String response;


        private FetchTask() {
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // items is cleared here, before the background step appends to it, so it holds only
            // this response's entries.
            GlobalFragment.this.items.clear();
            if (GlobalFragment.this.progressBar!=null) {
                Logger.logDebug("Global", "progress bar running in hii method");
                GlobalFragment.this.progressBar.setVisibility(0);
                GlobalFragment.this.cardOne.setVisibility(8);
                GlobalFragment.this.cardTwo.setVisibility(8);
                GlobalFragment.this.cardThree.setVisibility(8);
                GlobalFragment.this.cardFour.setVisibility(8);
                // INVISIBLE keeps the button's and status text's layout space while the progress
                // bar shows.
                GlobalFragment.this.button.setVisibility(4);
                GlobalFragment.this.statusText.setVisibility(4);
            }
        }

        @Override
        public String doInBackground(String... strArr) {
            Logger.logDebug("Global", "doing from http ----> ");
            CacheStore cacheStore = new CacheStore(GlobalFragment.this.k());
            try {
                for (String str4 : strArr) {
                    Logger.logDebug("Global", "doing from http -1---> " + str4);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str4).openConnection();
                    // Non-200 answers are skipped. With the single address the callers pass, items
                    // then stays empty and onPostExecute shows the retry state.
                    if (httpURLConnection.getResponseCode() != 200) {
                        continue;
                    }
                    InputStream inputStream = httpURLConnection.getInputStream();
                    StringBuilder stringBuilder2 = new StringBuilder();
                    BufferedReader bufferedReader = null;
                    try {
                        bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // readLine drops line breaks, so the lines are joined with nothing
                            // between them, which JSON parsing does not need.
                            stringBuilder2.append(readLine);
                        }
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException e2) {
                            }
                        }
                    }
                    this.response = stringBuilder2.toString();
                    Logger.logDebug("Global", "response from http ----> " + this.response);
                    // The response must be a top-level object with an array under "name". Each
                    // element needs string keys "1" to "15", and a missing key throws into the
                    // outer catch.
                    JSONArray jSONArray = new JSONObject(String.valueOf(this.response)).getJSONArray("name");
                    cacheStore.open();
                    try {
                        // The cached feed table is emptied only once the answer has parsed as a
                        // feed, so a failed request, a non-200 answer or a body that is no feed
                        // leaves the previous entries in place.
                        cacheStore.database.delete("cc_TB_GOBALL", null, null);
                        cacheStore.database.close();
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    }
                    boolean graphPending = true;
                    String latestDate = "";
                    String storedDate = "";
                    int storedDateCount = 0;
                    boolean isNewDate = true;
                    for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i3);
                        String string = jSONObject.getString("1");
                        String string2 = jSONObject.getString("2");
                        String string3 = jSONObject.getString("3");
                        String string4 = jSONObject.getString("4");
                        String string5 = jSONObject.getString("5");
                        String string6 = jSONObject.getString("6");
                        String string7 = jSONObject.getString("7");
                        String string8 = jSONObject.getString("8");
                        String string9 = jSONObject.getString("9");
                        String string10 = jSONObject.getString("10");
                        String string11 = jSONObject.getString("11");
                        String string12 = jSONObject.getString("12");
                        String string13 = jSONObject.getString("13");
                        String string14 = jSONObject.getString("14");
                        String string15 = jSONObject.getString("15");
                        // The store is reopened on every entry because the delete step above
                        // closed its database. It is closed once after the loop.
                        cacheStore.open();
                        // For example, a fourteen-character fourth value gives substring(4, 14),
                        // its last ten characters. A value shorter than ten characters throws, and
                        // the outer catch ends parsing with the entries added so far.
                        if (i3 == 0) {
                            // the first entry's date sits in the last ten characters of its fourth value
                            latestDate = string4.substring(string4.length() - 10, string4.length());
                            Logger.logDebug("Global", " dad 1");
                        }
                        // This query repeats on every entry until the graph table yields a row.
                        // With an empty table, storedDate keeps its initial value, so the date
                        // always counts as new.
                        if (storedDateCount == 0) {
                            Logger.logDebug("dad", "dd");
                            Cursor cursor2 = cacheStore.database.rawQuery("SELECT DATE FROM cc_TB_GRAPH WHERE id = (SELECT MAX(id) FROM cc_TB_GRAPH)", null);
                            while (cursor2.moveToNext()) {
                                storedDate = cursor2.getString(0);
                                Logger.logDebug("dad", " dad gs " + storedDate);
                                storedDateCount++;
                            }
                            cursor2.close();
                        }
                        // graph rows are only written when the latest date differs from the stored one
                        if (isNewDate && graphPending) {
                            // The values compared here do not change after entry 0, so the first
                            // result holds for the whole response. Once this is false it stays
                            // false, and nothing is written to the graph table.
                            isNewDate = !storedDate.equals(latestDate);
                            Logger.logDebug("dad", "3 ");
                        }
                        // Entry 0 never gets a graph row. When the date is new, every later entry
                        // gets one, each stamped with entry 0's date. For example, six entries
                        // with a new date give five graph rows.
                        if (i3 > 0 && isNewDate) {
                            Logger.logDebug("dad", "4" + cacheStore.saveGraph(string2, string3, string4, string12, string13, latestDate));
                            graphPending = false;
                        }
                        // Every entry is cached and added to items whether or not a graph row was
                        // written for it.
                        Logger.logDebug("Global", "last internet :" + cacheStore.saveRecord(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15));
                        Logger.logDebug("Global", "internet: " + string2);
                        Logger.logDebug("Global", "internet:" + string3);
                        Logger.logDebug("Global", "internet:" + string4);
                        Logger.logDebug("Global", "calling the customAdapter=" + GlobalFragment.this.items.size());
                        DamRecord damRecord = new DamRecord(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15);
                        GlobalFragment.this.items.add(damRecord);
                    }
                    cacheStore.close();
                }
            } catch (Exception e42) {
                // Every network or parse failure ends here. The task always returns null, so
                // onPostExecute judges the outcome only by the size of items.
                Logger.logError("Error: ", CrashReporter.newBuilder("").append(e42.getMessage()).toString());
                cacheStore.close();
            }
            return null;
        }








        @Override
        public void onPostExecute(String str) {
            // Entries 0 and 1 are both read below, so this branch needs at least two entries, not
            // just one.
            if (GlobalFragment.this.items.size() > 1) {
                Logger.logDebug("Global", "onPostExecute");
                GlobalFragment.this.cardOne.setVisibility(0);
                GlobalFragment.this.cardTwo.setVisibility(0);
                GlobalFragment.this.cardThree.setVisibility(0);
                GlobalFragment.this.cardFour.setVisibility(0);
                if (GlobalFragment.this.progressBar != null) {
                    Logger.logDebug("Global", "onPostExecute progressBar");
                    GlobalFragment.this.progressBar.setVisibility(8);
                    GlobalFragment.this.button.setVisibility(8);
                    GlobalFragment.this.statusText.setVisibility(8);
                }
                // The text views alternate between the two entries field by field. Odd-numbered
                // views take entry 1 and even-numbered views take entry 0. textOne shows entry 1's
                // first field, and entry 0's first field is not shown anywhere.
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
            // With no entries, the cards are hidden and the retry button and status text are shown
            // again.
            if (GlobalFragment.this.progressBar != null) {
                Logger.logDebug("Global", "onPostExecute progressBar");
                GlobalFragment.this.progressBar.setVisibility(8);
                GlobalFragment.this.cardOne.setVisibility(8);
                GlobalFragment.this.cardTwo.setVisibility(8);
                GlobalFragment.this.cardThree.setVisibility(8);
                GlobalFragment.this.cardFour.setVisibility(8);
                GlobalFragment.this.button.setVisibility(0);
                GlobalFragment.this.statusText.setVisibility(0);
            }
        }
    }

    /**
     * Fills items from the cached feed table and shows the first two entries, or shows the retry
     * state when the table is empty.
     */
    private class LoadTask extends AsyncTask<Void, Void, String> {
        private LoadTask(){

        }
        @Override
        public void onPreExecute() {
            // The cards and text views stay hidden until the cached rows are read. onPostExecute
            // shows them again only when rows exist.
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
                GlobalFragment.this.progressBar.setVisibility(0);
            }
        }

        @Override
        public String doInBackground(Void... voids) {
            Logger.logDebug("Global", "doInBackground db");

            CacheStore cacheStore = new CacheStore(GlobalFragment.this.k());
            Cursor queryAll = null;
            try {
                GlobalFragment.this.items.clear();
                cacheStore.open();
                queryAll = cacheStore.queryAll();
                StringBuilder stringBuilder;
                // Every cached row is turned into a record in cursor order. Column 0 is not read,
                // and columns 1 to 15 fill the record's fifteen fields in order.
                while (queryAll.moveToNext()) {
                    DamRecord damRecord;
                    String string = queryAll.getString(1);
                    String string2 =  queryAll.getString(2);
                    String string3 = queryAll.getString(3);
                    String string4 = queryAll.getString(4);
                    String string5 = queryAll.getString(5);
                    String string6 = queryAll.getString(6);
                    String string7 = queryAll.getString(7);
                    String string8 = queryAll.getString(8);
                    String string9 = queryAll.getString(9);
                    String string10 = queryAll.getString(10);
                    String string11 = queryAll.getString(11);
                    String string12 = queryAll.getString(12);
                    String string13 = queryAll.getString(13);
                    String string14 = queryAll.getString(14);
                    String string15 = queryAll.getString(15);
                    damRecord = new DamRecord(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15);
                    GlobalFragment.this.items.add(damRecord);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("cccccccccccccccccccc---------");
                    stringBuilder.append(string2);
                    Logger.logDebug("Global", stringBuilder.toString());
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("cccccccccccccccccccc---------");
                    stringBuilder.append(string3);
                    Logger.logDebug("Global", stringBuilder.toString());
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("cccccccccccccccccccc---------");
                    stringBuilder.append(string4);
                    Logger.logDebug("Global", stringBuilder.toString());
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("cccccccccccccccccccc---------");
                    stringBuilder.append(string5);
                    Logger.logDebug("Global", stringBuilder.toString());
                }
                 cacheStore.close();
                 queryAll.close();
                stringBuilder = new StringBuilder();
                stringBuilder.append("Aysck shows reverseListOrder sizes from db-------");
                stringBuilder.append(GlobalFragment.this.items.size());
                Logger.logDebug("Global", stringBuilder.toString());
            } catch (Exception e) {
                // A failure is logged and leaves items holding the rows read so far.
                CrashReporter.report(e, CrashReporter.newBuilder(""), "Global");

                cacheStore.close();
                if (queryAll != null) {
                    queryAll.close();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            if (GlobalFragment.this.items.size() > 1) {
                GlobalFragment.this.cardOne.setVisibility(View.VISIBLE);
                GlobalFragment.this.cardTwo.setVisibility(View.VISIBLE);
                GlobalFragment.this.cardThree.setVisibility(View.VISIBLE);
                GlobalFragment.this.cardFour.setVisibility(View.VISIBLE);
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
                // This uses the same pairing as FetchTask: odd-numbered views show entry 1 and
                // even-numbered views show entry 0. At least two cached rows are needed.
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














                if (GlobalFragment.this.progressBar!=null) {
                    Logger.logDebug("Global", "onPostExecute progressBar");
                    GlobalFragment.this.progressBar.setVisibility(8);
                    GlobalFragment.this.button.setVisibility(8);
                    GlobalFragment.this.statusText.setVisibility(8);
                    return;
                }
            }else if (GlobalFragment.this.progressBar!=null) {
                Logger.logDebug("Global", "onPostExecute progressBar");
                GlobalFragment.this.progressBar.setVisibility(8);
                GlobalFragment.this.cardOne.setVisibility(8);
                GlobalFragment.this.cardTwo.setVisibility(8);
                GlobalFragment.this.cardThree.setVisibility(8);
                GlobalFragment.this.cardFour.setVisibility(8);
                GlobalFragment.this.button.setVisibility(0);
                GlobalFragment.this.statusText.setVisibility(0);

            }
        }
    }





    public GlobalFragment() {
        super();
        new ArrayList<>();
    }
    // View creation callback
    @Override
    public View a(LayoutInflater viewInflater, ViewGroup rootlayout, Bundle bundle) {
        Logger.logDebug("Global","onCreateView");
        View view = viewInflater.inflate(R.layout.dam_laypot_global, rootlayout, false);
        // Mode 0 opens the preferences file as private to the app.
        this.prefs = g().getSharedPreferences("M", 0);
        this.prefs.edit();
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.statusText = (TextView) view.findViewById(R.id.textView);
        this.button = (Button) view.findViewById(R.id.button);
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
        Logger.logDebug("Global","onClick");
        // The address comes from the "usa" preference, falling back to the built-in feed address.
        // Each tap starts a new fetch and raises requestCount, so later passes of a() read the
        // cache. Repeated taps queue tasks that execute() runs one after another.
        new FetchTask().execute(new String[]{this.prefs.getString("usa", "http://www.damfeed.example/getdam.php")});
        this.requestCount++;
    }
}
