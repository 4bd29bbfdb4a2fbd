/*
 * Inflates dam_layout_second, stores its progress bar, header, button, four cards and 27 text
 * views in public fields, and wires the button to KabiniHomeClickListener. a(Bundle) starts
 * LoadTask. Its onPreExecute hides the cards and texts and shows the progress bar. Its
 * doInBackground clears rows and refills it on a worker thread from CacheStore.queryAll. Its
 * onPostExecute reads displayRows on the main thread and either fills the texts from records 0 and
 * 7 or hides the cards and shows the button and header. rows and displayRows are the only state
 * passed between the two threads.
 */
package app.dam;

import android.database.Cursor;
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
import hemanth.com.enumdam.R;

import java.util.ArrayList;

/**
 * Dashboard screen that loads every cached DamRecord off the UI thread, then shows fields of the
 * first and eighth rows in fixed text views.
 */
public class KabiniFragment extends h {

    /**
     * Log tag shared by this fragment and its background task.
     */
    private static final String TAG = "Globalsix";

    /**
     * Filled by the background task and cleared at the start of each load.
     */
    public ArrayList<DamRecord> rows = new ArrayList<>();
    /**
     * Read by onPostExecute. After a successful load this is the same list object as rows, not a
     * copy, so a later rows.clear() empties it as well.
     */
    public ArrayList<DamRecord> displayRows = new ArrayList<>();

    /**
     * The progress bar is the only view checked for null before use; when it is missing,
     * onPostExecute changes neither the button nor the header.
     */
    public ProgressBar progressBar;
    /**
     * Shown with the button only in the empty branch, and hidden once eight or more rows arrive,
     * provided the progress bar exists.
     */
    public TextView headerText;
    /**
     * Hidden after a load of eight or more rows and shown again when fewer are available, in both
     * cases only if progressBar is not null.
     */
    public Button actionButton;

    /**
     * The four cards hold the text views; onPreExecute sets them GONE and only the full-data
     * branch of onPostExecute makes them VISIBLE again.
     */
    public CardView cardOne;
    public CardView cardTwo;
    public CardView cardThree;
    public CardView cardFour;
    /**
     * Texts one to twenty-seven are bound to ids of the same names, except textEleven, which uses
     * the id leven.
     */
    public TextView textOne;
    public TextView textTwo;
    public TextView textThree;
    public TextView textFour;
    public TextView textFive;
    public TextView textSix;
    public TextView textSeven;
    public TextView textEight;
    public TextView textNine;
    public TextView textTen;
    public TextView textEleven;
    public TextView textTwelve;
    public TextView textThirteen;
    public TextView textFourteen;
    public TextView textFifteen;
    public TextView textSixteen;
    public TextView textSeventeen;
    public TextView textEighteen;
    public TextView textNineteen;
    public TextView textTwenty;
    public TextView textTwentyOne;
    public TextView textTwentyTwo;
    public TextView textTwentyThree;
    public TextView textTwentyFour;
    public TextView textTwentyFive;
    public TextView textTwentySix;
    public TextView textTwentySeven;



    /**
     * Each call creates and starts a fresh LoadTask, so every run clears rows and reads the whole
     * cache again.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        E = true; // flag inherited from the base fragment
        // The task's pre and post steps touch the view fields, so the layout method below must
        // have assigned them before onPreExecute runs.
        new LoadTask().execute();
    }

    /**
     * Inflates dam_layout_second without attaching it to container, looks up every view by id,
     * attaches the button listener, and returns the root.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are looked up once here and kept in public fields so the task callbacks can reach
        // them.
        final View v = inflater.inflate(R.layout.dam_layout_second, container, false);

        // findViewById returns null when an id is absent from the inflated tree; of these fields
        // only progressBar is checked for null later.
        progressBar = v.findViewById(R.id.progress_bar);
        headerText = v.findViewById(R.id.textView);
        actionButton = v.findViewById(R.id.button);
        // The listener is given this fragment so it can act on it when the button is pressed.
        actionButton.setOnClickListener(new KabiniHomeClickListener(this));


        // Cards and texts come from the same inflated tree, and both task callbacks switch their
        // visibility together.
        cardOne = v.findViewById(R.id.card1);
        cardTwo = v.findViewById(R.id.card2);
        cardThree = v.findViewById(R.id.card3);
        cardFour = v.findViewById(R.id.card4);


        textOne = v.findViewById(R.id.one);
        textTwo = v.findViewById(R.id.two);
        textThree = v.findViewById(R.id.three);
        textFour = v.findViewById(R.id.four);
        textFive = v.findViewById(R.id.five);
        textSix = v.findViewById(R.id.six);
        textSeven = v.findViewById(R.id.seven);
        textEight = v.findViewById(R.id.eight);
        textNine = v.findViewById(R.id.nine);
        textTen = v.findViewById(R.id.ten);
        textEleven = v.findViewById(R.id.leven);
        textTwelve = v.findViewById(R.id.twelve);
        textThirteen = v.findViewById(R.id.thirteen);
        textFourteen = v.findViewById(R.id.fourteen);
        textFifteen = v.findViewById(R.id.fifteen);
        textSixteen = v.findViewById(R.id.sixteen);
        textSeventeen = v.findViewById(R.id.seventeen);
        textEighteen = v.findViewById(R.id.eighteen);
        textNineteen = v.findViewById(R.id.nineteen);
        textTwenty = v.findViewById(R.id.twenty);
        textTwentyOne = v.findViewById(R.id.twentyone);
        textTwentyTwo = v.findViewById(R.id.twentytwo);
        textTwentyThree = v.findViewById(R.id.twentythree);
        textTwentyFour = v.findViewById(R.id.twentyfour);
        textTwentyFive = v.findViewById(R.id.twentyfive);
        textTwentySix = v.findViewById(R.id.twentysix);
        textTwentySeven = v.findViewById(R.id.twentyseven);

        Logger.logDebug(TAG,"progressBar is not null");

        // The root is returned unattached, because inflate was called with attachToRoot false.
        return v;
    }

    /**
     * Load sequence: onPreExecute hides the result views, doInBackground reads the cache into
     * rows, and onPostExecute shows either the cards or the empty state.
     */
    private class LoadTask extends AsyncTask {
        /**
         * Runs on a worker thread and never reads its arguments. It fills rows and returns null
         * whatever happens, so onPostExecute has to inspect displayRows instead of its parameter.
         */
        @Override
        public Object doInBackground(Object[] params) {
            Logger.logDebug(TAG,"doInBackground db");
            // A new CacheStore is built for every load and closed on both the success path and the
            // failure path.
            CacheStore cacheStore = new CacheStore(k());
            // Starts as null so the catch block can tell whether queryAll returned before the
            // failure.
            Cursor cursor = null;
            try {

                // Clearing first makes a reload replace earlier rows instead of appending to them.
                rows.clear();
                // open must run before queryAll; if either throws, the catch block still calls
                // close on the store.
                cacheStore.open();
                // Column 0 is never read. Columns 1 to 15 map, in order, to the record fields
                // below.
                cursor = cacheStore.queryAll();
                // moveToNext advances from before the first row and returns false after the last,
                // so an empty result adds no records and leaves rows empty.
                while (cursor.moveToNext()) {
                    DamRecord record;
                    String s1 = cursor.getString(1);
                    String s2 = cursor.getString(2);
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

                    // Argument order must match both the column order read above and the DamRecord
                    // constructor. Every value stays a string, and a null column is passed on as
                    // null.
                    record = new  DamRecord(s1, s2, s3,s4,s5,
                            s6,s7,s8,s9,s10,
                            s11,s12,s13,s14,s15);

                    // Records keep the cursor's order, so index 0 is the first row returned and
                    // index 7 the eighth, the two rows onPostExecute reads.
                    rows.add(record);

                    // Only the second to fifth columns of each row are logged.
                    Logger.logDebug(TAG,"cccccccccccccccccccc---------"+s2);
                    Logger.logDebug(TAG,"cccccccccccccccccccc---------"+s3);
                    Logger.logDebug(TAG,"cccccccccccccccccccc---------"+s4);
                    Logger.logDebug(TAG,"cccccccccccccccccccc---------"+s5);
                }
                // Reached only when the whole loop finishes without throwing.
                cacheStore.close();
                // The store is closed before the cursor here; by this point every row is already
                // held in a DamRecord.
                cursor.close();
                // Hands the list to onPostExecute by reference.
                displayRows = rows;

                // Logs the loaded row count, which is what selects the branch in onPostExecute.
                Logger.logDebug(TAG,"Aysck shows reverseListOrder sizes from db-------"+displayRows.size());

            }catch (Exception e) {
                // A failure is only logged. displayRows keeps the list it held before; on the
                // first run that is still the empty initial list, so onPostExecute takes the empty
                // branch.
                Logger.logDebug(TAG, "" + e.getMessage());
                // On a later run displayRows already is rows, so a throw in the middle of the loop
                // leaves it with the records added so far; for example, three rows read and then a
                // throw gives size 3 and the empty branch.
                cacheStore.close();
                // cursor is still null when open or queryAll threw, so it is closed only if the
                // query returned.
                if (cursor != null) {
                    cursor.close();
                }
            }

            // This value is handed to onPostExecute but never read there.
            return null;
        }



        /**
         * Runs on the main thread after doInBackground. Worked case: a cache of 8 rows gives size
         * 8, 8 > 7 holds and the cards are filled; 7 rows give 7 > 7 false and the empty state,
         * even though rows were loaded.
         */
        @Override
        public void onPostExecute(Object result) {
                // This branch reads indexes 0 and 7, so it needs at least eight rows; fewer take
                // the empty branch.
                if (displayRows.size() > 7) {

                // Reverses the GONE that onPreExecute set on the cards.
                cardOne.setVisibility(View.VISIBLE);
                cardTwo.setVisibility(View.VISIBLE);
                cardThree.setVisibility(View.VISIBLE);
                cardFour.setVisibility(View.VISIBLE);

                // The texts were left INVISIBLE by onPreExecute and are made visible only here.
                textOne.setVisibility(View.VISIBLE);
                textTwo.setVisibility(View.VISIBLE);
                textThree.setVisibility(View.VISIBLE);
                textFour.setVisibility(View.VISIBLE);
                textFive.setVisibility(View.VISIBLE);
                textSix.setVisibility(View.VISIBLE);
                textSeven.setVisibility(View.VISIBLE);
                textEight.setVisibility(View.VISIBLE);
                textNine.setVisibility(View.VISIBLE);
                textTen.setVisibility(View.VISIBLE);
                textEleven.setVisibility(View.VISIBLE);
                textTwelve.setVisibility(View.VISIBLE);
                textThirteen.setVisibility(View.VISIBLE);
                textFourteen.setVisibility(View.VISIBLE);
                textFifteen.setVisibility(View.VISIBLE);
                textSixteen.setVisibility(View.VISIBLE);
                textSeventeen.setVisibility(View.VISIBLE);
                textEighteen.setVisibility(View.VISIBLE);
                textNineteen.setVisibility(View.VISIBLE);
                textTwenty.setVisibility(View.VISIBLE);
                textTwentyOne.setVisibility(View.VISIBLE);
                textTwentyTwo.setVisibility(View.VISIBLE);
                textTwentyThree.setVisibility(View.VISIBLE);
                textTwentyFour.setVisibility(View.VISIBLE);
                textTwentyFive.setVisibility(View.VISIBLE);
                textTwentySix.setVisibility(View.VISIBLE);
                textTwentySeven.setVisibility(View.VISIBLE);

                // Most fields are shown twice, once for row 0 and once for row 7, in alternating
                // views. first is shown only for row 7.
                textOne.setText(displayRows.get(7).first);
                // Each value is logged right after it is set; string concatenation writes a null
                // field as the text null.
                Logger.logDebug(TAG, "one----" + displayRows.get(7).first);
                // Even-numbered views from two to twenty-six take row 0 and odd-numbered views
                // from one to twenty-seven take row 7. For example, fourth goes to textSix from
                // row 0 and to textSeven from row 7. The fifteenth field of either row is never
                // shown.
                textTwo.setText(displayRows.get(0).second);
                Logger.logDebug(TAG, "two----" + displayRows.get(0).second);
                textThree.setText(displayRows.get(7).second);
                Logger.logDebug(TAG, "three----" + displayRows.get(7).second);
                textFour.setText(displayRows.get(0).third);
                Logger.logDebug(TAG, "four----" + displayRows.get(0).third);
                textFive.setText(displayRows.get(7).third);
                Logger.logDebug(TAG, "five----" + displayRows.get(7).third);
                textSix.setText(displayRows.get(0).fourth);
                Logger.logDebug(TAG, "getFive----" + displayRows.get(0).fourth);
                textSeven.setText(displayRows.get(7).fourth);
                Logger.logDebug(TAG, "seven----" + displayRows.get(7).fourth);
                textEight.setText(displayRows.get(0).fifth);
                Logger.logDebug(TAG, "getSix----" + displayRows.get(0).fifth);
                textNine.setText(displayRows.get(7).fifth);
                Logger.logDebug(TAG, "nine----" + displayRows.get(7).fifth);
                textTen.setText(displayRows.get(0).sixth);
                Logger.logDebug(TAG, "ten----" + displayRows.get(0).sixth);
                textEleven.setText(displayRows.get(7).sixth);
                Logger.logDebug(TAG, "eleven----" + displayRows.get(7).sixth);
                textTwelve.setText(displayRows.get(0).seventh);
                Logger.logDebug(TAG, "tweleve----" + displayRows.get(0).seventh);
                textThirteen.setText(displayRows.get(7).seventh);
                Logger.logDebug(TAG, "thirteen----" + displayRows.get(7).seventh);
                textFourteen.setText(displayRows.get(0).eighth);
                Logger.logDebug(TAG, "fourteen----" + displayRows.get(0).eighth);
                textFifteen.setText(displayRows.get(7).eighth);
                Logger.logDebug(TAG, "fifteen----" + displayRows.get(7).eighth);
                textSixteen.setText(displayRows.get(0).ninth);
                Logger.logDebug(TAG, "sixteen----" + displayRows.get(0).ninth);
                textSeventeen.setText(displayRows.get(7).ninth);
                Logger.logDebug(TAG, "seventeen----" + displayRows.get(7).ninth);
                textEighteen.setText(displayRows.get(0).tenth);
                Logger.logDebug(TAG, "eighteen----" + displayRows.get(0).tenth);
                textNineteen.setText(displayRows.get(7).tenth);
                Logger.logDebug(TAG, "nineteen----" + displayRows.get(7).tenth);
                textTwenty.setText(displayRows.get(0).eleventh);
                Logger.logDebug(TAG, "twenty----" + displayRows.get(0).eleventh);
                textTwentyOne.setText(displayRows.get(7).eleventh);
                Logger.logDebug(TAG, "twentyone----" + displayRows.get(7).eleventh);
                textTwentyTwo.setText(displayRows.get(0).twelfth);
                Logger.logDebug(TAG, "twentytwo----" + displayRows.get(0).twelfth);
                textTwentyThree.setText(displayRows.get(7).twelfth);
                Logger.logDebug(TAG, "twentytwo----" + displayRows.get(7).twelfth);
                textTwentyFour.setText(displayRows.get(0).thirteenth);
                Logger.logDebug(TAG, "twentyfour----" + displayRows.get(0).thirteenth);
                textTwentyFive.setText(displayRows.get(7).thirteenth);
                Logger.logDebug(TAG, "twentytfive----" + displayRows.get(7).thirteenth);
                textTwentySix.setText(displayRows.get(0).fourteenth);
                Logger.logDebug(TAG, "twentysix----" + displayRows.get(0).fourteenth);
                textTwentySeven.setText(displayRows.get(7).fourteenth);
                Logger.logDebug(TAG, "twentytseven----" + displayRows.get(7).fourteenth);
                // This null check on the progress bar also guards hiding the button and the
                // header.
                if (progressBar != null) {
                    // Hiding all three controls here leaves only the filled cards on screen.
                    Logger.logDebug(TAG, "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                    headerText.setVisibility(View.GONE);
                }
            } else if (progressBar != null) {
                // The empty state is applied only when the progress bar was found. It hides the
                // cards and shows the button and header instead.
                Logger.logDebug(TAG, "onPostExecute progressBar");
                // The cards were already set GONE in onPreExecute and are set GONE again here,
                // while the text views stay INVISIBLE.
                progressBar.setVisibility(View.GONE);
                cardOne.setVisibility(View.GONE);
                cardTwo.setVisibility(View.GONE);
                cardThree.setVisibility(View.GONE);
                cardFour.setVisibility(View.GONE);

                // These are the only views this branch makes visible, so with fewer than eight
                // rows the user sees just the header and the button.
                actionButton.setVisibility(View.VISIBLE);
                headerText.setVisibility(View.VISIBLE);
            }
        }

       /**
        * AsyncTask runs this on the thread that calls execute, before doInBackground starts.
        */
       @Override
        public void onPreExecute() {

            // Cards use GONE so they take no space. Text views use INVISIBLE so they keep their
            // layout space while hidden.
            cardOne.setVisibility(View.GONE);
            cardTwo.setVisibility(View.GONE);
            cardThree.setVisibility(View.GONE);
            cardFour.setVisibility(View.GONE);

            // All 27 texts are hidden so that values from an earlier load stay out of sight until
            // onPostExecute decides what to show.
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

            // The progress bar shows only while the load runs. Both branches of onPostExecute hide
            // it again.
            if (progressBar != null) {
                // A missing progress bar only skips this step; the cards and texts above are still
                // hidden.
                Logger.logDebug(TAG, "onPreExecute Async task");
                progressBar.setVisibility(View.VISIBLE);
            }

       }

   }
}
