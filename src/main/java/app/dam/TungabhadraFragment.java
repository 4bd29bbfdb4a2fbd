/*
 * Reads every row that CacheStore.queryAll returns into DamRecord objects on a worker thread. When
 * at least ten arrive, it shows fields of records 0 and 9 across twenty-seven text views.
 * a(LayoutInflater, ViewGroup, Bundle) binds all views into fields, and a(Bundle) starts
 * LoadRecordsTask, whose onPreExecute, doInBackground and onPostExecute share those fields and the
 * records and shownRecords lists. The view fields must be bound before the task starts, because
 * onPreExecute uses them at once. A short load leaves the cards hidden and shows the status text
 * and action button.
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

import java.util.ArrayList;

import app.dam.data.CacheStore;
import app.dam.data.DamRecord;
import app.dam.data.Logger;
import app.util.CrashReporter;
import hemanth.com.enumdam.R;

/**
 * Displays dam data read from the local database.
 * Data fetch task runs with progress bar displaying to user, updates data to each textview after
 * receiving from db. Cards stay hidden until the data has been fetched.
 */
public class TungabhadraFragment extends b.k.a.h {
    /**
     * progressBar is the only view the task null-checks. Whether it was found decides whether
     * onPostExecute touches actionButton and statusText at all.
     */
    public ProgressBar progressBar;
    /**
     * Hidden after a load of ten or more records and shown after a shorter one. Its listener is
     * attached in a(LayoutInflater, ViewGroup, Bundle).
     */
    public Button actionButton;
    /**
     * LoadRecordsTask fills records. After a load that gets past the cursor loop, shownRecords
     * refers to that same list object, not a copy.
     */
    public ArrayList<DamRecord> records = new ArrayList<DamRecord>();
    /**
     * shownRecords starts as a separate empty list, so a first load that throws before the
     * assignment in doInBackground leaves size 0, and onPostExecute takes the short branch.
     */
    public ArrayList<DamRecord> shownRecords = new ArrayList<DamRecord>();
    /**
     * statusText is bound to R.id.textView. valueOne to valueTwentySeven are bound to ids one to
     * twentyseven in order, with valueEleven on R.id.leven.
     */
    public TextView statusText,valueOne,valueTwo,valueThree,valueFour,valueFive,valueSix,
            valueSeven,valueEight,valueNine,valueTen,valueEleven,valueTwelve,valueThirteen,valueFourteen,
            valueFifteen,valueSixteen,valueSeventeen,valueEighteen,valueNineteen,valueTwenty,
            valueTwentyOne,valueTwentyTwo,valueTwentyThree,valueTwentyFour,valueTwentyFive,valueTwentySix,valueTwentySeven;

    /**
     * GONE during loading and after a short load; VISIBLE only when the ten-record check passes.
     */
    public CardView cardOne,cardTwo,cardThree,cardFour;

    // Starts loading the records as soon as the fragment is created.
    @Override
    public void a(Bundle savedInstanceState) {
        E = true;
        // Each call starts one load. The task writes records and shownRecords, and onPostExecute
        // then reads shownRecords to fill the views.
        new LoadRecordsTask().execute();
    }

    /**
     * Binds every field from a fresh inflation and returns the root. Each call reassigns all
     * fields, so the task's callbacks use the most recently bound views.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same dam_layout_second layout as SupaFragment, so both fragments rely on the
        // same ids. The fully qualified R names the same class as the import.
        View v = inflater.inflate(hemanth.com.enumdam.R.layout.dam_layout_second, container, false);
        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        statusText = (TextView) v.findViewById(R.id.textView);
        // actionButton is dereferenced on the next lines without a null check, so R.id.button must
        // exist in this layout.
        actionButton = (Button)v.findViewById(R.id.button);
        // The click calls MainActivity.showHomeFragment; it does not start another
        // LoadRecordsTask.
        actionButton.setOnClickListener(new TungabhadraHomeClickListener(this));
        cardOne = (CardView)v.findViewById(R.id.card1);
        cardTwo = (CardView)v.findViewById(R.id.card2);
        cardThree = (CardView)v.findViewById(R.id.card3);
        cardFour = (CardView)v.findViewById(R.id.card4);
        valueOne = (TextView) v.findViewById(R.id.one);
        valueTwo = (TextView) v.findViewById(R.id.two);
        valueThree = (TextView) v.findViewById(R.id.three);
        valueFour = (TextView) v.findViewById(R.id.four);
        valueFive = (TextView) v.findViewById(R.id.five);
        valueSix = (TextView) v.findViewById(R.id.six);
        valueSeven = (TextView) v.findViewById(R.id.seven);
        valueEight = (TextView) v.findViewById(R.id.eight);
        valueNine = (TextView) v.findViewById(R.id.nine);
        valueTen = (TextView) v.findViewById(R.id.ten);
        valueEleven = (TextView) v.findViewById(R.id.leven);
        valueTwelve = (TextView) v.findViewById(R.id.twelve);
        valueThirteen = (TextView) v.findViewById(R.id.thirteen);
        valueFourteen = (TextView) v.findViewById(R.id.fourteen);
        valueFifteen = (TextView) v.findViewById(R.id.fifteen);
        valueSixteen = (TextView) v.findViewById(R.id.sixteen);
        valueSeventeen = (TextView) v.findViewById(R.id.seventeen);
        valueEighteen = (TextView) v.findViewById(R.id.eighteen);
        valueNineteen = (TextView) v.findViewById(R.id.nineteen);
        valueTwenty = (TextView) v.findViewById(R.id.twenty);
        valueTwentyOne = (TextView) v.findViewById(R.id.twentyone);
        valueTwentyTwo = (TextView) v.findViewById(R.id.twentytwo);
        valueTwentyThree = (TextView) v.findViewById(R.id.twentythree);
        valueTwentyFour = (TextView) v.findViewById(R.id.twentyfour);
        valueTwentyFive = (TextView) v.findViewById(R.id.twentyfive);
        valueTwentySix = (TextView) v.findViewById(R.id.twentysix);
        valueTwentySeven = (TextView) v.findViewById(R.id.twentyseven);

        Logger.logDebug("Globaleight","progressBar is not null");
        return v;
    }

    /**
     * doInBackground runs on a worker thread and touches no views. onPreExecute and onPostExecute
     * run on the UI thread. AsyncTask makes the background writes to records and shownRecords
     * visible to onPostExecute.
     */
    private class LoadRecordsTask extends AsyncTask<Void, Void, String> {

        /**
         * The constructor is private, yet a(Bundle) in the enclosing class can still call it,
         * because Java lets an outer class use the private members of its inner classes.
         */
        private LoadRecordsTask() {
        }

        /**
         * Each row becomes one record, so the size of shownRecords equals the number of rows read.
         * A table of 12 rows gives 12 records and passes the check in onPostExecute.
         */
        @Override
        public String doInBackground(Void... args) {
            Logger.logDebug("Globaleight","doInBackground db");
            // A fresh store is built from k() on every run and closed before this method returns,
            // on success and on failure.
            CacheStore cacheStore = new CacheStore(k());
            // cursor stays null if queryAll is never reached or throws, which the catch block
            // checks before closing.
            Cursor cursor = null;
            try{
                // Cleared first so a repeated load replaces the list instead of appending to it.
                records.clear();
                // Data reader from the database is used for displaying data
                cacheStore.open();
                // queryAll's row order decides which records sit at indexes 0 and 9, the only two
                // onPostExecute displays.
                cursor = cacheStore.queryAll();
                while (cursor.moveToNext()) {
                    // Cursor columns 1 to 15 go to the constructor in column order, and column 0
                    // is never read. Reordering the table columns changes which field each view
                    // shows.
                    DamRecord item = new DamRecord(cursor.getString(1), cursor.getString(2), cursor.getString(3),cursor.getString(4),cursor.getString(5),
                            cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9),cursor.getString(10),
                            cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14),cursor.getString(15));
                    records.add(item);
                    // Columns 2 to 5 are read a second time for logging. Concatenation turns a
                    // null column into the text null instead of throwing.
                    Logger.logDebug("Globaleight", "cccccccccccccccccccc---------"+cursor.getString(2));
                    Logger.logDebug("Globaleight", "cccccccccccccccccccc---------"+cursor.getString(3));
                    Logger.logDebug("Globaleight", "cccccccccccccccccccc---------"+cursor.getString(4));
                    Logger.logDebug("Globaleight", "cccccccccccccccccccc---------"+cursor.getString(5));
                }
                // On success both are closed here. If any statement in the try throws, the catch
                // block closes the store and, when it was set, the cursor.
                cacheStore.close();
                cursor.close();
                // This assigns the same list, not a copy, so any later clearing of or adding to
                // records also changes shownRecords.
                shownRecords = records;
                // A logged size of ten or more means onPostExecute will fill the views.
                Logger.logDebug("Globaleight", "Aysck shows reverseListOrder sizes from db-------"+ shownRecords.size());
            } catch (Exception e){
                // Any exception is reported and swallowed. On a reload that follows a successful
                // load, shownRecords is already the same list as records, so a failure at the
                // fifth row leaves it with four records, and onPostExecute takes the short branch.
                CrashReporter.report(e, CrashReporter.newBuilder(""), "Globaleight");
                cacheStore.close();
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The result is unused; onPostExecute reads shownRecords instead of its argument.
            return null;
        }

        /**
         * execute() calls this on the UI thread before doInBackground starts, so every view field
         * used here must be non-null by then.
         */
        @Override
        public void onPreExecute() {
            // Cards use GONE so they take no space while loading. Value views use INVISIBLE and
            // keep their place in the layout.
            cardOne.setVisibility(View.GONE);
            cardTwo.setVisibility(View.GONE);
            cardThree.setVisibility(View.GONE);
            cardFour.setVisibility(View.GONE);
            valueOne.setVisibility(View.INVISIBLE);
            valueTwo.setVisibility(View.INVISIBLE);
            valueThree.setVisibility(View.INVISIBLE);
            valueFour.setVisibility(View.INVISIBLE);
            valueFive.setVisibility(View.INVISIBLE);
            valueSix.setVisibility(View.INVISIBLE);
            valueSeven.setVisibility(View.INVISIBLE);
            valueEight.setVisibility(View.INVISIBLE);
            valueNine.setVisibility(View.INVISIBLE);
            valueTen.setVisibility(View.INVISIBLE);
            valueEleven.setVisibility(View.INVISIBLE);
            valueTwelve.setVisibility(View.INVISIBLE);
            valueThirteen.setVisibility(View.INVISIBLE);
            valueFourteen.setVisibility(View.INVISIBLE);
            valueFifteen.setVisibility(View.INVISIBLE);
            valueSixteen.setVisibility(View.INVISIBLE);
            valueSeventeen.setVisibility(View.INVISIBLE);
            valueEighteen.setVisibility(View.INVISIBLE);
            valueNineteen.setVisibility(View.INVISIBLE);
            valueTwenty.setVisibility(View.INVISIBLE);
            valueTwentyOne.setVisibility(View.INVISIBLE);
            valueTwentyTwo.setVisibility(View.INVISIBLE);
            valueTwentyThree.setVisibility(View.INVISIBLE);
            valueTwentyFour.setVisibility(View.INVISIBLE);
            valueTwentyFive.setVisibility(View.INVISIBLE);
            valueTwentySix.setVisibility(View.INVISIBLE);
            valueTwentySeven.setVisibility(View.INVISIBLE);
            // If progressBar is null, the cards and values are still hidden but no spinner is
            // shown.
            if(progressBar != null) {
                Logger.logDebug("Globaleight", "onPreExecute Async task");
                // The spinner stays up until onPostExecute hides it, in either branch.
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * With exactly nine records, indexes 0 to 8 exist but the check fails and the short branch
         * runs. Ten records is the smallest count that shows the cards.
         */
        @Override
        public void onPostExecute(String s) {
            // This branch reads indexes 0 and 9, so the list must hold at least ten records
            // here.
            if (shownRecords.size() > 9) {
                // The cards and value views become visible again here after onPreExecute hid them.
                cardOne.setVisibility(View.VISIBLE);
                cardTwo.setVisibility(View.VISIBLE);
                cardThree.setVisibility(View.VISIBLE);
                cardFour.setVisibility(View.VISIBLE);
                // Views are made visible before their text is set. All of this runs on the UI
                // thread, so no frame is drawn between these calls.
                valueOne.setVisibility(View.VISIBLE);
                valueTwo.setVisibility(View.VISIBLE);
                valueThree.setVisibility(View.VISIBLE);
                valueFour.setVisibility(View.VISIBLE);
                valueFive.setVisibility(View.VISIBLE);
                valueSix.setVisibility(View.VISIBLE);
                valueSeven.setVisibility(View.VISIBLE);
                valueEight.setVisibility(View.VISIBLE);
                valueNine.setVisibility(View.VISIBLE);
                valueTen.setVisibility(View.VISIBLE);
                valueEleven.setVisibility(View.VISIBLE);
                valueTwelve.setVisibility(View.VISIBLE);
                valueThirteen.setVisibility(View.VISIBLE);
                valueFourteen.setVisibility(View.VISIBLE);
                valueFifteen.setVisibility(View.VISIBLE);
                valueSixteen.setVisibility(View.VISIBLE);
                valueSeventeen.setVisibility(View.VISIBLE);
                valueEighteen.setVisibility(View.VISIBLE);
                valueNineteen.setVisibility(View.VISIBLE);
                valueTwenty.setVisibility(View.VISIBLE);
                valueTwentyOne.setVisibility(View.VISIBLE);
                valueTwentyTwo.setVisibility(View.VISIBLE);
                valueTwentyThree.setVisibility(View.VISIBLE);
                valueTwentyFour.setVisibility(View.VISIBLE);
                valueTwentyFive.setVisibility(View.VISIBLE);
                valueTwentySix.setVisibility(View.VISIBLE);
                valueTwentySeven.setVisibility(View.VISIBLE);
                // Each call shows the value in its view and logs it with the given label.
                CrashReporter.logValue(CrashReporter.bindText(valueOne, shownRecords.get(9).first, "one----"), shownRecords.get(9).first, "Globaleight");
                // Views alternate between two records and walk the fields in step: even-numbered
                // views take record 0, and odd-numbered views from valueThree on take record 9.
                // For example, valueTwo and valueThree both show field second, from records 0 and
                // 9. valueOne alone shows record 9's first, and record 0's first is not shown.
                CrashReporter.logValue(CrashReporter.bindText(valueTwo, shownRecords.get(0).second, "two----"), shownRecords.get(0).second, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueThree, shownRecords.get(9).second, "three----"), shownRecords.get(9).second, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueFour, shownRecords.get(0).third, "four----"), shownRecords.get(0).third, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueFive, shownRecords.get(9).third, "five----"), shownRecords.get(9).third, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueSix, shownRecords.get(0).fourth, "getFive----"), shownRecords.get(0).fourth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueSeven, shownRecords.get(9).fourth, "seven----"), shownRecords.get(9).fourth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueEight, shownRecords.get(0).fifth, "getSix----"), shownRecords.get(0).fifth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueNine, shownRecords.get(9).fifth, "nine----"), shownRecords.get(9).fifth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueTen, shownRecords.get(0).sixth, "ten----"), shownRecords.get(0).sixth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueEleven, shownRecords.get(9).sixth, "eleven----"), shownRecords.get(9).sixth, "Globaleight");
                // For value view n, an even n reads field n/2 + 1 from record 0, and an odd n of 3
                // or more reads field (n + 1)/2 from record 9. For n = 16 that is record 0's ninth
                // field; for n = 17 it is record 9's ninth.
                CrashReporter.logValue(CrashReporter.bindText(valueTwelve, shownRecords.get(0).seventh, "tweleve----"), shownRecords.get(0).seventh, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueThirteen, shownRecords.get(9).seventh, "thirteen----"), shownRecords.get(9).seventh, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueFourteen, shownRecords.get(0).eighth, "fourteen----"), shownRecords.get(0).eighth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueFifteen, shownRecords.get(9).eighth, "fifteen----"), shownRecords.get(9).eighth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueSixteen, shownRecords.get(0).ninth, "sixteen----"), shownRecords.get(0).ninth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueSeventeen, shownRecords.get(9).ninth, "seventeen----"), shownRecords.get(9).ninth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueEighteen, shownRecords.get(0).tenth, "eighteen----"), shownRecords.get(0).tenth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueNineteen, shownRecords.get(9).tenth, "nineteen----"), shownRecords.get(9).tenth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueTwenty, shownRecords.get(0).eleventh, "twenty----"), shownRecords.get(0).eleventh, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueTwentyOne, shownRecords.get(9).eleventh, "twentyone----"), shownRecords.get(9).eleventh, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueTwentyTwo, shownRecords.get(0).twelfth, "twentytwo----"), shownRecords.get(0).twelfth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueTwentyThree, shownRecords.get(9).twelfth, "twentytwo----"), shownRecords.get(9).twelfth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueTwentyFour, shownRecords.get(0).thirteenth, "twentyfour----"), shownRecords.get(0).thirteenth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueTwentyFive, shownRecords.get(9).thirteenth, "twentytfive----"), shownRecords.get(9).thirteenth, "Globaleight");
                CrashReporter.logValue(CrashReporter.bindText(valueTwentySix, shownRecords.get(0).fourteenth, "twentysix----"), shownRecords.get(0).fourteenth, "Globaleight");
                // This is the last binding; no view shows the fifteenth field of either record.
                CrashReporter.logValue(CrashReporter.bindText(valueTwentySeven, shownRecords.get(9).fourteenth, "twentytseven----"), shownRecords.get(9).fourteenth, "Globaleight");
                // The button and status text are hidden only inside this check, so they keep their
                // current visibility when progressBar is null.
                if(progressBar  != null) {
                    Logger.logDebug("Globaleight", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);
                    // Hiding the button and status text undoes an earlier short load that made
                    // them visible.
                    actionButton.setVisibility(View.GONE);
                    statusText.setVisibility(View.GONE);
                }
            } else {
                // On an empty result the spinner and cards go away, and the button and status text
                // appear. Value views stay INVISIBLE from onPreExecute.
                if(progressBar != null) {
                    Logger.logDebug("Globaleight", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);
                    // These lines are skipped when progressBar is null, but the cards are still
                    // GONE from onPreExecute then. Only the button and status text keep their
                    // earlier visibility.
                    cardOne.setVisibility(View.GONE);
                    cardTwo.setVisibility(View.GONE);
                    cardThree.setVisibility(View.GONE);
                    cardFour.setVisibility(View.GONE);
                    // Only a(Bundle) starts a LoadRecordsTask in this class, so showing the button
                    // does not start another load.
                    actionButton.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
