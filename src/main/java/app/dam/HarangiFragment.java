/*
 * Reads every cached row in LoadTask and fills 27 text views on four cards from rows 0 and 4, or
 * shows a button and info text when the list is short. a(Bundle) starts the task, and the
 * view-building a(...) stores every view in fields that the task's callbacks read.
 * AsyncTask.execute calls onPreExecute right away on the calling thread, so those fields must be
 * set before a(Bundle) starts the task. doInBackground fills loadedRecords and, on success, makes
 * displayedRecords the same list, which onPostExecute reads on the UI thread after doInBackground
 * returns.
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
import b.k.a.h;
import hemanth.com.enumdam.R;

/**
 * Loads every cached row and shows selected fields of rows 0 and 4 in four cards, or a button and
 * info text when no rows exist.
 */
public class HarangiFragment extends h {

    /**
     * The only view checked for null before use. When it is null, onPostExecute changes nothing in
     * the short-list case, and after a full fill it leaves the button and info text as they were.
     */
    public ProgressBar progressBar;
    /**
     * button and infoText are the short-list pair; the button's listener is built with this
     * fragment.
     */
    public Button button;
    /**
     * Hidden with GONE while loading, and shown only when at least five rows were loaded.
     */
    public CardView cardFirst, cardSecond, cardThird, cardFourth;
    /**
     * The 27 value views map to the ids one to twentyseven in order; the last three are named
     * textTwentyFive to textTwentySeven but are handled exactly like the rest.
     */
    public TextView infoText, valueOne, valueTwo, valueThree, valueFour, valueFive,
            valueSix, valueSeven, valueEight, valueNine, valueTen,valueEleven, valueTwelve,
            valueThirteen, valueFourteen,valueFifteen, valueSixteen,
            valueSeventeen, valueEighteen,valueNineteen, valueTwenty, valueTwentyOne, valueTwentyTwo,valueTwentyThree, valueTwentyFour,
            textTwentyFive, textTwentySix, textTwentySeven;

    /**
     * Filled only by doInBackground on the worker thread, and cleared at the start of each load.
     */
    public ArrayList<DamRecord> loadedRecords = new ArrayList<DamRecord>();
    /**
     * Starts as an empty list separate from loadedRecords. After a successful load it is the same
     * object as loadedRecords.
     */
    public ArrayList<DamRecord> displayedRecords = new ArrayList<DamRecord>();

    /**
     * Each call launches a new LoadTask whose reference is dropped, so it cannot be cancelled or
     * awaited from here.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        E = true;
        new LoadTask().execute();

    }
    /**
     * Inflates dam_layout_second and caches every view LoadTask needs; every field except
     * progressBar must be found, or the task's callbacks throw when they dereference it.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to container to the caller; this method only
        // returns it.
        View view = inflater.inflate(R.layout.dam_layout_second, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        infoText = (TextView) view.findViewById(R.id.textView);
        button = (Button) view.findViewById(R.id.button);
        // HarangiHomeClickListener receives this fragment as its constructor argument, not the
        // activity.
        button.setOnClickListener(new HarangiHomeClickListener(this));

        cardFirst = (CardView)view.findViewById(R.id.card1);
        cardSecond = (CardView)view.findViewById(R.id.card2);
        cardThird = (CardView)view.findViewById(R.id.card3);
        cardFourth = (CardView)view.findViewById(R.id.card4);

        valueOne = (TextView)view.findViewById(R.id.one);
        valueTwo = (TextView)view.findViewById(R.id.two);
        valueThree = (TextView)view.findViewById(R.id.three);
        valueFour = (TextView)view.findViewById(R.id.four);
        valueFive = (TextView)view.findViewById(R.id.five);
        valueSix = (TextView)view.findViewById(R.id.six);
        valueSeven = (TextView)view.findViewById(R.id.seven);
        valueEight = (TextView)view.findViewById(R.id.eight);
        valueNine = (TextView)view.findViewById(R.id.nine);
        valueTen = (TextView)view.findViewById(R.id.ten);
        // valueEleven takes the id leven; that name must match the layout resource exactly, or the
        // view is null and later visibility calls on it throw.
        valueEleven = (TextView)view.findViewById(R.id.leven);
        valueTwelve = (TextView)view.findViewById(R.id.twelve);
        valueThirteen = (TextView)view.findViewById(R.id.thirteen);
        valueFourteen = (TextView)view.findViewById(R.id.fourteen);
        valueFifteen = (TextView)view.findViewById(R.id.fifteen);
        valueSixteen = (TextView)view.findViewById(R.id.sixteen);
        valueSeventeen = (TextView)view.findViewById(R.id.seventeen);
        valueEighteen = (TextView)view.findViewById(R.id.eighteen);
        valueNineteen = (TextView)view.findViewById(R.id.nineteen);
        valueTwenty = (TextView)view.findViewById(R.id.twenty);
        valueTwentyOne = (TextView)view.findViewById(R.id.twentyone);
        valueTwentyTwo = (TextView)view.findViewById(R.id.twentytwo);
        valueTwentyThree = (TextView)view.findViewById(R.id.twentythree);
        valueTwentyFour = (TextView)view.findViewById(R.id.twentyfour);
        textTwentyFive = (TextView)view.findViewById(R.id.twentyfive);
        textTwentySix = (TextView)view.findViewById(R.id.twentysix);
        textTwentySeven = (TextView)view.findViewById(R.id.twentyseven);

        // Logged every time the view is built, under the Globalthree tag, whatever progressBar
        // holds.
        Logger.logDebug("Globalthree", "progressBar is not null");
        return view;
    }

    /**
     * doInBackground runs on a worker thread; onPreExecute and onPostExecute run on the UI thread,
     * so only they touch views.
     */
    private class LoadTask extends AsyncTask<Void,Void,String> {

        /**
         * Runs on the UI thread inside execute(), before doInBackground starts, and resets the
         * screen to its loading state.
         */
        @Override
        public void onPreExecute() {
            // Cards use GONE so they collapse and take no space. The value views use INVISIBLE so
            // they keep their place in the layout while empty.
            cardFirst.setVisibility(View.GONE);
            cardSecond.setVisibility(View.GONE);
            cardThird.setVisibility(View.GONE);
            cardFourth.setVisibility(View.GONE);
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
            textTwentyFive.setVisibility(View.INVISIBLE);
            textTwentySix.setVisibility(View.INVISIBLE);
            textTwentySeven.setVisibility(View.INVISIBLE);

            // findViewById returns null when the layout has no such id, so the bar is only touched
            // when it was found.
            if (progressBar != null) {
                Logger.logDebug("Globalthree","onPreExecute Async task");
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Runs on a worker thread and touches no views; its only outputs are loadedRecords and
         * displayedRecords.
         */
        @Override
        public String doInBackground(Void... params) {
            Logger.logDebug("Globalthree","doInBackground db");
            // A fresh CacheStore is made for each run from k(). It must be opened before
            // queryAll() and is closed on both the success path and the exception path.
            CacheStore cacheStore = new CacheStore(k());
            Cursor cursor = null;
            try {
                // Clearing first stops a repeated run from appending the same rows twice. When
                // displayedRecords already refers to this list, it is emptied too.
                loadedRecords.clear();
                // open() must precede queryAll() on the same store.
                cacheStore.open();
                cursor = cacheStore.queryAll();
                // Column 0 is never read. Columns 1 to 15 go into the record in that order.
                while (cursor.moveToNext()) {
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

                    DamRecord reading = new DamRecord(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15
                           );
                    // Records keep query order, so indexes 0 and 4 in onPostExecute are the first
                    // and fifth rows returned.
                    loadedRecords.add(reading);
                    // Only fields two to five are logged for each row.
                    Logger.logDebug("Globalthree","cccccccccccccccccccc---------"+s2);
                    Logger.logDebug("Globalthree","cccccccccccccccccccc---------"+s3);
                    Logger.logDebug("Globalthree","cccccccccccccccccccc---------"+s4);
                    Logger.logDebug("Globalthree","cccccccccccccccccccc---------"+s5);
                }
                // On success both are closed here, before displayedRecords is set; the catch block
                // repeats these closes for a failure partway through.
                cacheStore.close();
                cursor.close();
                // This copies the reference, not the list. Both fields then name one object, so a
                // later clear of either empties both.
                displayedRecords = loadedRecords;
                // The size logged here is the number onPostExecute compares against 4.
                Logger.logDebug("Globalthree","Aysck shows reverseListOrder sizes from db-------"+displayedRecords.size());

            } catch (Exception e) {
                // Any exception is reported and swallowed. onPostExecute then works from whatever
                // displayedRecords holds at that point.
                CrashReporter.report(e,CrashReporter.newBuilder(""),"Globalthree");
                // On a first run that fails, displayedRecords is still the initial empty list. On
                // a later run it already shares the list with loadedRecords, which was cleared and
                // may hold only the rows added before the failure.
                cacheStore.close();
                // cursor is still null if open() or queryAll() threw, so it is checked before
                // closing.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The result is always null. onPostExecute ignores its argument and reads
            // displayedRecords instead.
            return null;
        }

        @Override
        public void onPostExecute(String weatherString) {
            // A list that holds row 4 takes this branch, and the text below is read from rows 0
            // and 4 only.
            if (displayedRecords.size() > 4) {

                // Worked case: with 5 rows (indexes 0 to 4), get(4) succeeds and this branch runs;
                // with 4 rows, get(4) would fail, so the else branch runs instead.
                cardFirst.setVisibility(View.VISIBLE);
                cardSecond.setVisibility(View.VISIBLE);
                cardThird.setVisibility(View.VISIBLE);
                cardFourth.setVisibility(View.VISIBLE);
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
                textTwentyFive.setVisibility(View.VISIBLE);
                textTwentySix.setVisibility(View.VISIBLE);
                textTwentySeven.setVisibility(View.VISIBLE);

                // Each line sets the text view and logs the label together with the value
                CrashReporter.logValue(CrashReporter.bindText(valueOne,displayedRecords.get(4).first,"one----"),displayedRecords.get(4).first,"Globalthree");
                // Row 0 feeds the even-numbered views and row 4 the odd-numbered ones. Field n of
                // row 0 goes to view 2n-2 and of row 4 to view 2n-1, so second fills two and
                // three, and fourteenth fills twentysix and twentyseven. first is taken
                // from row 4 only.
                CrashReporter.logValue(CrashReporter.bindText(valueTwo,displayedRecords.get(0).second,"two----"),displayedRecords.get(0).second,"Globalthree");
                // Each line reads its row field twice, once for bindText and once for logValue,
                // under the Globalthree tag.
                CrashReporter.logValue(CrashReporter.bindText(valueThree,displayedRecords.get(4).second,"three----"),displayedRecords.get(4).second,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueFour,displayedRecords.get(0).third,"four----"),displayedRecords.get(0).third,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueFive,displayedRecords.get(4).third,"five----"),displayedRecords.get(4).third,"Globalthree");

                CrashReporter.logValue(CrashReporter.bindText(valueSix,displayedRecords.get(0).fourth,"getFive----"),displayedRecords.get(0).fourth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueSeven,displayedRecords.get(4).fourth,"seven----"),displayedRecords.get(4).fourth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueEight,displayedRecords.get(0).fifth,"getSix----"),displayedRecords.get(0).fifth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueNine,displayedRecords.get(4).fifth,"nine----"),displayedRecords.get(4).fifth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueTen,displayedRecords.get(0).sixth,"ten----"),displayedRecords.get(0).sixth,"Globalthree");

                CrashReporter.logValue(CrashReporter.bindText(valueEleven,displayedRecords.get(4).sixth,"eleven----"),displayedRecords.get(4).sixth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueTwelve,displayedRecords.get(0).seventh,"tweleve----"),displayedRecords.get(0).seventh,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueThirteen,displayedRecords.get(4).seventh,"thirteen----"),displayedRecords.get(4).seventh,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueFourteen,displayedRecords.get(0).eighth,"fourteen----"),displayedRecords.get(0).eighth,"Globalthree");
                // Worked case for this pair: eighth goes to valueFourteen from row 0 and to
                // valueFifteen from row 4.
                CrashReporter.logValue(CrashReporter.bindText(valueFifteen,displayedRecords.get(4).eighth,"fifteen----"),displayedRecords.get(4).eighth,"Globalthree");

                CrashReporter.logValue(CrashReporter.bindText(valueSixteen,displayedRecords.get(0).ninth,"sixteen----"),displayedRecords.get(0).ninth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueSeventeen,displayedRecords.get(4).ninth,"seventeen----"),displayedRecords.get(4).ninth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueEighteen,displayedRecords.get(0).tenth,"eighteen----"),displayedRecords.get(0).tenth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueNineteen,displayedRecords.get(4).tenth,"nineteen----"),displayedRecords.get(4).tenth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueTwenty,displayedRecords.get(0).eleventh,"twenty----"),displayedRecords.get(0).eleventh,"Globalthree");

                CrashReporter.logValue(CrashReporter.bindText(valueTwentyOne,displayedRecords.get(4).eleventh,"twentyone----"),displayedRecords.get(4).eleventh,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueTwentyTwo,displayedRecords.get(0).twelfth,"twentytwo----"),displayedRecords.get(0).twelfth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueTwentyThree,displayedRecords.get(4).twelfth,"twentytwo----"),displayedRecords.get(4).twelfth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(valueTwentyFour,displayedRecords.get(0).thirteenth,"twentyfour----"),displayedRecords.get(0).thirteenth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(textTwentyFive,displayedRecords.get(4).thirteenth,"twentytfive----"),displayedRecords.get(4).thirteenth,"Globalthree");
                CrashReporter.logValue(CrashReporter.bindText(textTwentySix,displayedRecords.get(0).fourteenth,"twentysix----"),displayedRecords.get(0).fourteenth,"Globalthree");
                // This is the last binding; no view shows row 0's first field, since valueOne
                // reads row 4.
                CrashReporter.logValue(CrashReporter.bindText(textTwentySeven,displayedRecords.get(4).fourteenth,"twentytseven----"),displayedRecords.get(4).fourteenth,"Globalthree");


                // The button and info text are hidden only together with the bar. With no bar
                // found, they keep whatever visibility they already had.
                if (progressBar != null) {
                    // Reached only after every view was bound. An exception thrown above would
                    // skip this block and leave the progress bar showing.
                    Logger.logDebug("Globalthree","onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);
                    button.setVisibility(View.GONE);
                    infoText.setVisibility(View.GONE);
                }
            } else if (progressBar != null) {
                // Worked case: with 3 rows this branch runs too, since any size up to 4 lands
                // here, not just an empty list. The value views stay INVISIBLE from onPreExecute.
                Logger.logDebug("Globalthree","onPostExecute progressBar");
                progressBar.setVisibility(View.GONE);
                // Cards are set to GONE again even though onPreExecute already hid them, so this
                // branch ends in the same state however the cards stood before.
                cardFirst.setVisibility(View.GONE);
                cardSecond.setVisibility(View.GONE);
                cardThird.setVisibility(View.GONE);
                cardFourth.setVisibility(View.GONE);
                // The button and info text become visible only when the load produced no rows.
                button.setVisibility(View.VISIBLE);
                infoText.setVisibility(View.VISIBLE);
            }
        }
    }
}
