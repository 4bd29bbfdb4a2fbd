/*
 * Loads every row from CacheStore into DamRecord objects on an AsyncTask, then shows four cards
 * whose 27 labels take fields from the first and the fourth record. a(Bundle) starts the task.
 * AsyncTask.execute runs onPreExecute at once on the calling thread, so the view-binding method
 * must already have run when a(Bundle) is called, or the first setVisibility call meets a null
 * field. The background step refills items and points shownItems at it, and onPostExecute reads
 * only shownItems. With four or more records the cards show and the header and button hide. With
 * fewer, the cards stay hidden and the header and button appear.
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

import app.util.CrashReporter;

import b.k.a.h;

import hemanth.com.enumdam.R;

import java.util.ArrayList;

/**
 * Screen that loads every cached DamRecord on a background thread and then fills the cards and
 * labels from that list.
 */
public class VarahiFragment extends h {

    /**
     * Shown by onPreExecute and hidden by onPostExecute, and both check it for null first. In
     * onPostExecute the button and header changes sit inside that same check, so a null here also
     * leaves them untouched.
     */
    public ProgressBar progressBar;
    /**
     * Hidden after a load of four or more records and shown after a smaller one, in both cases
     * only when progressBar is non-null.
     */
    public TextView headerText;
    public Button actionButton;

    /**
     * Set GONE before every load, and set VISIBLE only when at least four records came back.
     */
    public CardView cardOne, cardTwo, cardThree, cardFour;
    /**
     * These are declared out of numeric order, which has no effect because each is bound by its
     * own id. All are set INVISIBLE before the load, then VISIBLE and filled when four or more
     * records exist. With fewer they stay INVISIBLE.
     */
    public TextView labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve, labelThirteen, labelFourteen, labelFifteen, labelSixteen, labelSeventeen, labelEighteen, labelTwenty, labelTwentyOne, labelTwentyTwo, labelNineteen, labelTwentyThree, labelTwentyFour, labelTwentyFive, labelTwentySix, labelTwentySeven;

    /**
     * The background task fills items; onPostExecute reads only shownItems.
     */
    public ArrayList<DamRecord> items = new ArrayList<DamRecord>();
    /**
     * onPostExecute indexes positions 0 and 3 of this list, so it must hold at least four records
     * whenever the label blocks run. The size check in onPostExecute is what guarantees that.
     */
    public ArrayList<DamRecord> shownItems = new ArrayList<DamRecord>();

    @Override
    public void a(Bundle savedInstanceState) {
        this.E = true;

        // Each call starts a new load. The task clears items before reading, so running it again
        // does not add duplicate rows.
        new LoadDamTask().execute();
    }

    /**
     * Binds every view that the load task later shows or hides. onPreExecute and onPostExecute
     * read these fields.
     */
    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // With false, the inflated layout is returned unattached, and the container adds it
        // itself.
        View view = layoutInflater.inflate(R.layout.dam_layout_second, viewGroup, false);
        // This is the only view that the task checks for null. Every other field bound here is
        // used without a check, so it must be found in the layout.
        this.progressBar = view.findViewById(R.id.progress_bar);
        headerText = view.findViewById(R.id.textView);
        actionButton = view.findViewById(R.id.button);

        // onPreExecute leaves this button as the layout set it. onPostExecute hides it after a
        // load of four or more records and shows it after a smaller one, but only when progressBar
        // is non-null.
        actionButton.setOnClickListener(new VarahiHomeClickListener(this));

        // Each id must exist in dam_layout_second. findViewById returns null for a missing id, and
        // the first setVisibility on that field in onPreExecute would then throw.
        cardOne = view.findViewById(R.id.card1);
        cardTwo = view.findViewById(R.id.card2);
        cardThree = view.findViewById(R.id.card3);
        cardFour = view.findViewById(R.id.card4);
        labelOne = view.findViewById(R.id.one);
        labelTwo = view.findViewById(R.id.two);
        labelThree = view.findViewById(R.id.three);
        labelFour = view.findViewById(R.id.four);
        labelFive = view.findViewById(R.id.five);
        labelSix = view.findViewById(R.id.six);
        labelSeven = view.findViewById(R.id.seven);
        labelEight = view.findViewById(R.id.eight);
        labelNine = view.findViewById(R.id.nine);
        labelTen = view.findViewById(R.id.ten);
        labelEleven = view.findViewById(R.id.leven);
        labelTwelve = view.findViewById(R.id.twelve);
        labelThirteen = view.findViewById(R.id.thirteen);
        labelFourteen = view.findViewById(R.id.fourteen);
        labelFifteen = view.findViewById(R.id.fifteen);
        labelSixteen = view.findViewById(R.id.sixteen);
        labelSeventeen = view.findViewById(R.id.seventeen);
        labelEighteen = view.findViewById(R.id.eighteen);
        labelNineteen = view.findViewById(R.id.nineteen);
        labelTwenty = view.findViewById(R.id.twenty);
        labelTwentyOne = view.findViewById(R.id.twentyone);
        labelTwentyTwo = view.findViewById(R.id.twentytwo);
        labelTwentyThree = view.findViewById(R.id.twentythree);
        labelTwentyFour = view.findViewById(R.id.twentyfour);
        labelTwentyFive = view.findViewById(R.id.twentyfive);
        labelTwentySix = view.findViewById(R.id.twentysix);
        labelTwentySeven = view.findViewById(R.id.twentyseven);

        Logger.logDebug("Globaltwo", "progressBar is not null");
        return view;
    }

    /**
     * The result is always null and the String progress type is never published. Only the shared
     * lists carry data to the main thread.
     */
    private class LoadDamTask extends AsyncTask<Void, String, String> {
        @Override
        public String doInBackground(Void... params) {
            Logger.logDebug("Globaltwo", "doInBackground db");
            // A new store is made on each run from k(). It is closed after the loop on success, or
            // in the catch on failure.
            CacheStore cacheStore = new CacheStore(VarahiFragment.this.k());
            // Starts as null so that the catch can tell whether queryAll returned before it closes
            // the cursor.
            Cursor cursor = null;
            // The try covers clearing, opening, querying, reading and closing. The catch takes
            // every exception and does not rethrow it, so doInBackground still returns normally
            // and onPostExecute still runs after a failure.
            try {

            // Cleared first so that a second run replaces the rows instead of appending to them.
            items.clear();

            // After a successful run, shownItems refers to this same list, so the clear above has
            // already emptied it. If open or queryAll then throws, onPostExecute sees size 0 and
            // takes the else branch.
            cacheStore.open();
            cursor = cacheStore.queryAll();

            // Column 0 is never read. Columns 1 to 15 go in order into the 15 constructor
            // arguments, so a change to the column order changes every field.
            while (cursor.moveToNext()) {
                // Indexes 1 to 15 are read by position, so the query must return at least 16
                // columns. If any read throws, the rows added before it stay in items.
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

                // The argument order sets first to fifteenth, and the label blocks below depend on
                // those positions.
                DamRecord record = new DamRecord(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15);
                // Rows keep the cursor's order, so record 0 is the first row returned and record 3
                // is the fourth row.
                VarahiFragment.this.items.add(record);

                // Only fields two to five of each row are logged, once per row.
                Logger.logDebug("Globaltwo", "cccccccccccccccccccc---------" + s2 );
                Logger.logDebug("Globaltwo", "cccccccccccccccccccc---------" + s3 );
                Logger.logDebug("Globaltwo", "cccccccccccccccccccc---------" + s4 );
                Logger.logDebug("Globaltwo", "cccccccccccccccccccc---------" + s5 );
            }
            // On this path each resource is closed once. On a failure the catch closes them
            // instead.
            cacheStore.close();
            cursor.close();

            // This assigns the same list object, not a copy. After this point, clearing items also
            // empties shownItems.
            shownItems = VarahiFragment.this.items;

            Logger.logDebug("Globaltwo", "Aysck shows reverseListOrder sizes from db-------" + shownItems.size());

            } catch (Exception e) {
                // Any failure, even one partway through the loop, lands here. The assignment above
                // is then skipped, so shownItems keeps whatever it held before this run.
                CrashReporter.report(e, CrashReporter.newBuilder(""), "Globaltwo");
                cacheStore.close();
                // The cursor is still null when the failure came from open or queryAll, so only a
                // cursor that was returned gets closed.
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Always null, and onPostExecute ignores its argument.
            return null;
        }

        /**
         * Runs on the main thread before the load. GONE frees the space the cards take, while
         * INVISIBLE keeps each label's space in the layout.
         */
        @Override
        public void onPreExecute() {
            cardOne.setVisibility(View.GONE);
            cardTwo.setVisibility(View.GONE);
            cardThree.setVisibility(View.GONE);
            cardFour.setVisibility(View.GONE);

            labelOne.setVisibility(View.INVISIBLE);
            labelTwo.setVisibility(View.INVISIBLE);
            labelThree.setVisibility(View.INVISIBLE);
            labelFour.setVisibility(View.INVISIBLE);
            labelFive.setVisibility(View.INVISIBLE);
            labelSix.setVisibility(View.INVISIBLE);
            labelSeven.setVisibility(View.INVISIBLE);
            labelEight.setVisibility(View.INVISIBLE);
            labelNine.setVisibility(View.INVISIBLE);
            labelTen.setVisibility(View.INVISIBLE);
            labelEleven.setVisibility(View.INVISIBLE);
            labelTwelve.setVisibility(View.INVISIBLE);
            labelThirteen.setVisibility(View.INVISIBLE);
            labelFourteen.setVisibility(View.INVISIBLE);
            labelFifteen.setVisibility(View.INVISIBLE);
            labelSixteen.setVisibility(View.INVISIBLE);
            labelSeventeen.setVisibility(View.INVISIBLE);
            labelEighteen.setVisibility(View.INVISIBLE);
            labelNineteen.setVisibility(View.INVISIBLE);
            labelTwenty.setVisibility(View.INVISIBLE);
            labelTwentyOne.setVisibility(View.INVISIBLE);
            labelTwentyTwo.setVisibility(View.INVISIBLE);
            labelTwentyThree.setVisibility(View.INVISIBLE);
            labelTwentyFour.setVisibility(View.INVISIBLE);
            labelTwentyFive.setVisibility(View.INVISIBLE);
            labelTwentySix.setVisibility(View.INVISIBLE);
            labelTwentySeven.setVisibility(View.INVISIBLE);
            // Guarded so that a missing progress bar does not stop the rest of this step.
            if (progressBar != null) {
                Logger.logDebug("Globaltwo", "onPreExecute Async task");
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Runs on the main thread after doInBackground returns. With exactly four records the
         * check passes and get(3) is the last record. With three records the check fails, so index
         * 3 is never read past the end.
         */
        @Override
        public void onPostExecute(String result) {

            // An empty list, such as the one left by a first run that failed, takes the else
            // branch and shows the button and header instead of the cards.
            if (shownItems.size() > 3) {
                // The cards and labels are made visible first, then filled by the blocks below in
                // the same call.
                cardOne.setVisibility( View.VISIBLE);
                cardTwo.setVisibility(View.VISIBLE);
                cardThree.setVisibility(View.VISIBLE);
                cardFour.setVisibility(View.VISIBLE);

                labelOne.setVisibility(View.VISIBLE);
                labelTwo.setVisibility(View.VISIBLE);
                labelThree.setVisibility(View.VISIBLE);
                labelFour.setVisibility(View.VISIBLE);
                labelFive.setVisibility(View.VISIBLE);
                labelSix.setVisibility(View.VISIBLE);
                labelSeven.setVisibility(View.VISIBLE);
                labelEight.setVisibility(View.VISIBLE);
                labelNine.setVisibility(View.VISIBLE);
                labelTen.setVisibility(View.VISIBLE);
                labelEleven.setVisibility(View.VISIBLE);
                labelTwelve.setVisibility(View.VISIBLE);
                labelThirteen.setVisibility(View.VISIBLE);
                labelFourteen.setVisibility(View.VISIBLE);
                labelFifteen.setVisibility(View.VISIBLE);
                labelSixteen.setVisibility(View.VISIBLE);
                labelSeventeen.setVisibility(View.VISIBLE);
                labelEighteen.setVisibility(View.VISIBLE);
                labelNineteen.setVisibility(View.VISIBLE);
                labelTwenty.setVisibility(View.VISIBLE);
                labelTwentyOne.setVisibility(View.VISIBLE);
                labelTwentyTwo.setVisibility(View.VISIBLE);
                labelTwentyThree.setVisibility(View.VISIBLE);
                labelTwentyFour.setVisibility(View.VISIBLE);
                labelTwentyFive.setVisibility(View.VISIBLE);
                labelTwentySix.setVisibility(View.VISIBLE);
                labelTwentySeven.setVisibility(View.VISIBLE);

                // Labels alternate between the first and the fourth record
                {
                    // Even-numbered labels read record 0 and odd-numbered ones read record 3.
                    // Label n reads field n/2 + 1 using integer division. For example, labelOne
                    // reads first, labelTen and labelEleven both read sixth, and
                    // labelTwentySeven reads fourteenth. fifteenth is loaded, but no label reads it.
                    final String value = shownItems.get(3).first;
                    CrashReporter.logValue(CrashReporter.bindText(labelOne, value, "one----"), shownItems.get(3).first, "Globaltwo");
                }

                {
                    // labelTwo is even, so it reads record 0, and 2/2 + 1 = 2 gives second.
                    final String value = shownItems.get(0).second;
                    CrashReporter.logValue(CrashReporter.bindText(labelTwo,  value, "two----"), shownItems.get(0).second, "Globaltwo");
                }

                {
                    // labelThree is odd, so it reads record 3, and 3/2 + 1 = 2 gives second.
                    // labelTwo and labelThree therefore show the same field from the two records.
                    final String value = shownItems.get(3).second;
                    CrashReporter.logValue(CrashReporter.bindText(labelThree, value, "three----"), shownItems.get(3).second, "Globaltwo");
                }

                {
                    final String value = shownItems.get(0).third;
                    // labelFour: 4/2 + 1 = 3, so third of record 0.
                    CrashReporter.logValue(CrashReporter.bindText(labelFour, value, "four----"), shownItems.get(0).third, "Globaltwo");
                }

                {
                    final String value = shownItems.get(3).third;
                    CrashReporter.logValue(CrashReporter.bindText(labelFive, value, "five----"), shownItems.get(3).third, "Globaltwo");
                }

                {
                    final String value = shownItems.get(0).fourth;
                    CrashReporter.logValue(CrashReporter.bindText(labelSix, value, "getFive----"), shownItems.get(0).fourth, "Globaltwo");
                }

                {
                    final String value = shownItems.get(3).fourth;
                    // labelSeven: 7/2 + 1 = 4, so fourth of record 3.
                    CrashReporter.logValue(CrashReporter.bindText(labelSeven, value, "seven----"), shownItems.get(3).fourth, "Globaltwo");
                }

                {
                    final String value = shownItems.get(0).fifth;
                    CrashReporter.logValue(CrashReporter.bindText(labelEight, value, "getSix----"), shownItems.get(0).fifth, "Globaltwo");
                }

                {
                    final String value = shownItems.get(3).fifth;
                    CrashReporter.logValue(CrashReporter.bindText(labelNine, value, "nine----"), shownItems.get(3).fifth, "Globaltwo");
                }

                {
                    final String value = shownItems.get(0).sixth;
                    CrashReporter.logValue(CrashReporter.bindText(labelTen, value, "ten----"), shownItems.get(0).sixth, "Globaltwo");
                }

                {
                    final String value = shownItems.get(3).sixth;
                    CrashReporter.logValue(CrashReporter.bindText(labelEleven, value, "eleven----"), shownItems.get(3).sixth, "Globaltwo");
                }
                {
                    // labelTwelve: 12/2 + 1 = 7, so seventh of record 0.
                    final String value = shownItems.get(0).seventh;
                    CrashReporter.logValue(CrashReporter.bindText(labelTwelve, value, "tweleve----"), shownItems.get(0).seventh, "Globaltwo");
                }
                {
                    final String value = shownItems.get(3).seventh;
                    CrashReporter.logValue(CrashReporter.bindText(labelThirteen, value, "thirteen----"), shownItems.get(3).seventh, "Globaltwo");
                }

                {
                    final String value = shownItems.get(0).eighth;
                    // labelFourteen: 14/2 + 1 = 8, so eighth of record 0.
                    CrashReporter.logValue(CrashReporter.bindText(labelFourteen, value, "fourteen----"), shownItems.get(0).eighth, "Globaltwo");
                }

                {
                    final String value = shownItems.get(3).eighth;
                    CrashReporter.logValue(CrashReporter.bindText(labelFifteen, value, "fifteen----"), shownItems.get(3).eighth, "Globaltwo");
                }

                {
                    final String value = shownItems.get(0).ninth;
                    CrashReporter.logValue(CrashReporter.bindText(labelSixteen, value, "sixteen----"), shownItems.get(0).ninth, "Globaltwo");
                }

                {
                    final String value = shownItems.get(3).ninth;
                    CrashReporter.logValue(CrashReporter.bindText(labelSeventeen, value, "seventeen----"), shownItems.get(3).ninth, "Globaltwo");
                }

                {
                    final String value = shownItems.get(0).tenth;
                    CrashReporter.logValue(CrashReporter.bindText(labelEighteen, value, "eighteen----"), shownItems.get(0).tenth, "Globaltwo");
                }

                {
                    final String value = shownItems.get(3).tenth;
                    // labelNineteen: 19/2 + 1 = 10, so tenth of record 3.
                    CrashReporter.logValue(CrashReporter.bindText(labelNineteen, value, "nineteen----"), shownItems.get(3).tenth, "Globaltwo");
                }
                {
                    final String value = shownItems.get(0).eleventh;
                    CrashReporter.logValue(CrashReporter.bindText(labelTwenty, value, "twenty----"), shownItems.get(0).eleventh, "Globaltwo");
                }
                {
                    final String value = shownItems.get(3).eleventh;
                    // labelTwentyOne: 21/2 + 1 = 11, so eleventh of record 3.
                    CrashReporter.logValue(CrashReporter.bindText(labelTwentyOne, value, "twentyone----"), shownItems.get(3).eleventh, "Globaltwo");
                }
                {
                    final String value = shownItems.get(0).twelfth;
                    CrashReporter.logValue(CrashReporter.bindText(labelTwentyTwo, value, "twentytwo----"), shownItems.get(0).twelfth, "Globaltwo");
                }
                {
                    final String value = shownItems.get(3).twelfth;
                    // labelTwentyThree: 23/2 + 1 = 12, so twelfth of record 3.
                    CrashReporter.logValue(CrashReporter.bindText(labelTwentyThree, value, "twentytwo----"), shownItems.get(3).twelfth, "Globaltwo");
                }
                {
                    final String value = shownItems.get(0).thirteenth;
                    CrashReporter.logValue(CrashReporter.bindText(labelTwentyFour, value, "twentyfour----"), shownItems.get(0).thirteenth, "Globaltwo");
                }
                {
                    final String value = shownItems.get(3).thirteenth;
                    CrashReporter.logValue(CrashReporter.bindText(labelTwentyFive, value, "twentytfive----"), shownItems.get(3).thirteenth, "Globaltwo");
                }
                {
                    final String value = shownItems.get(0).fourteenth;
                    // labelTwentySix: 26/2 + 1 = 14, so fourteenth of record 0.
                    CrashReporter.logValue(CrashReporter.bindText(labelTwentySix, value, "twentysix----"), shownItems.get(0).fourteenth, "Globaltwo");
                }
                {
                    final String value = shownItems.get(3).fourteenth;
                    CrashReporter.logValue(CrashReporter.bindText(labelTwentySeven, value, "twentytseven----"), shownItems.get(3).fourteenth, "Globaltwo");
                }

                // The cards and labels above stay visible whether or not this check passes. Only
                // the progress bar, the button and the header depend on it.
                if (progressBar != null) {
                    // After a full load the screen keeps only the cards, because the spinner, the
                    // button and the header all go.
                    Logger.logDebug("Globaltwo", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);

                    actionButton.setVisibility(View.GONE);
                    headerText.setVisibility(View.GONE);
                }
            }else {
                // In the empty case, the cards are hidden and the button and header are shown only
                // when progressBar is non-null.
                if (progressBar != null) {
                    // The cards were already set GONE in onPreExecute, and setting them again here
                    // keeps them hidden on this path. The labels are not touched here, so they
                    // keep the INVISIBLE state from onPreExecute.
                    Logger.logDebug("Globaltwo", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);
                    cardOne.setVisibility(View.GONE);
                    cardTwo.setVisibility(View.GONE);
                    cardThree.setVisibility(View.GONE);
                    cardFour.setVisibility(View.GONE);

                    // The button and header appear only on this path, that is, only when fewer
                    // than four records were loaded and progressBar is non-null.
                    actionButton.setVisibility(View.VISIBLE);
                    headerText.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
