/*
 * Loads every cached row on a background thread and presents record 0 and record 12 across
 * twenty-seven labels in four cards. The view-creating overload binds every view field, and the
 * other a() then starts LoadRecordsTask. The task moves through onPreExecute, doInBackground and
 * onPostExecute in AsyncTask's fixed order: the screen is reset to a loading look, the shared
 * records list is filled from the CacheStore cursor, and the outcome is chosen from the size of
 * displayedRecords. The two list fields are the only channel from the background work to the
 * display, and the empty-state button passes control to AlmattiHomeClickListener.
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
import hemanth.com.enumdam.R;

import java.util.ArrayList;

/**
 * Shows two loaded records side by side in four cards of labels, or an empty state with a button
 * and status text when the cache yields no rows.
 */
public class AlmattiFragment extends b.k.a.h {
    /**
     * Filled by LoadRecordsTask on a background thread and cleared at the start of each load.
     */
    public ArrayList<DamRecord> records = new ArrayList<DamRecord>();
    /**
     * After a successful load this is the same list object as records, not a copy, so clearing
     * records on a later load empties it too. If a load fails before the hand-over, it keeps its
     * previous contents, which at first is an empty list.
     */
    public ArrayList<DamRecord> displayedRecords = new ArrayList<DamRecord>();
    /**
     * Shown during loading and hidden in both outcomes of onPostExecute, provided it was bound.
     */
    public ProgressBar progressBar;
    /**
     * Hidden after a full display and shown again in the empty state, always together with
     * statusText. Its click goes to AlmattiHomeClickListener.
     */
    public Button actionButton;
    public TextView statusText;
    /**
     * The four cards are set GONE before every load and made VISIBLE only when at least thirteen
     * records are available.
     */
    public CardView card1;
    public CardView card2;
    public CardView card3;
    public CardView card4;
    /**
     * Label n shows field number n/2 + 1 under integer division, taken from record 0 when n is
     * even and from record 12 when n is odd. For example, labelOne gives 1/2 + 1 = 1 from record
     * 12, and labelTwentySix gives 26/2 + 1 = 14 from record 0.
     */
    public TextView labelOne;
    public TextView labelTwo;
    public TextView labelThree;
    public TextView labelFour;
    public TextView labelFive;
    public TextView labelSix;
    public TextView labelSeven;
    public TextView labelEight;
    public TextView labelNine;
    public TextView labelTen;
    public TextView labelEleven;
    public TextView labelTwelve;
    public TextView labelThirteen;
    public TextView labelFourteen;
    public TextView labelFifteen;
    public TextView labelSixteen;
    public TextView labelSeventeen;
    public TextView labelEighteen;
    public TextView labelNineteen;
    public TextView labelTwenty;
    public TextView labelTwentyOne;
    public TextView labelTwentyTwo;
    public TextView labelTwentyThree;
    public TextView labelTwentyFour;
    public TextView labelTwentyFive;
    public TextView labelTwentySix;
    /**
     * Every label is named in three long lists in LoadRecordsTask: hiding, showing and binding. A
     * label added or removed here must be changed in all three.
     */
    public TextView labelTwentySeven;

    /**
     * Each call creates and starts a new LoadRecordsTask, so every call re-reads the whole cache
     * and replaces what is shown.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        this.E = true;
        // onPreExecute runs synchronously inside execute on this thread and touches the cards and
        // labels. The view-binding method must therefore already have run, or those fields are
        // still null.
        new LoadRecordsTask().execute();
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // LoadRecordsTask reads every field bound below, and only progressBar is null-checked
        // there.
        View view = layoutInflater.inflate(R.layout.dam_layout_second, viewGroup, false);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.statusText = (TextView) view.findViewById(R.id.textView);
        this.actionButton = (Button) view.findViewById(R.id.button);
        this.actionButton.setOnClickListener(new AlmattiHomeClickListener(this));
        // findViewById gives null for an id that dam_layout_second lacks, so the layout must
        // define every id bound from here on.
        this.card1 = (CardView) view.findViewById(R.id.card1);
        this.card2 = (CardView) view.findViewById(R.id.card2);
        this.card3 = (CardView) view.findViewById(R.id.card3);
        this.card4 = (CardView) view.findViewById(R.id.card4);
        this.labelOne = (TextView) view.findViewById(R.id.one);
        this.labelTwo = (TextView) view.findViewById(R.id.two);
        this.labelThree = (TextView) view.findViewById(R.id.three);
        this.labelFour = (TextView) view.findViewById(R.id.four);
        this.labelFive = (TextView) view.findViewById(R.id.five);
        this.labelSix = (TextView) view.findViewById(R.id.six);
        this.labelSeven = (TextView) view.findViewById(R.id.seven);
        this.labelEight = (TextView) view.findViewById(R.id.eight);
        this.labelNine = (TextView) view.findViewById(R.id.nine);
        this.labelTen = (TextView) view.findViewById(R.id.ten);
        // This label is bound from R.id.leven, whose spelling differs from the field name, so a
        // search for eleven will not find the id.
        this.labelEleven = (TextView) view.findViewById(R.id.leven);
        this.labelTwelve = (TextView) view.findViewById(R.id.twelve);
        this.labelThirteen = (TextView) view.findViewById(R.id.thirteen);
        this.labelFourteen = (TextView) view.findViewById(R.id.fourteen);
        this.labelFifteen = (TextView) view.findViewById(R.id.fifteen);
        this.labelSixteen = (TextView) view.findViewById(R.id.sixteen);
        this.labelSeventeen = (TextView) view.findViewById(R.id.seventeen);
        this.labelEighteen = (TextView) view.findViewById(R.id.eighteen);
        this.labelNineteen = (TextView) view.findViewById(R.id.nineteen);
        this.labelTwenty = (TextView) view.findViewById(R.id.twenty);
        this.labelTwentyOne = (TextView) view.findViewById(R.id.twentyone);
        this.labelTwentyTwo = (TextView) view.findViewById(R.id.twentytwo);
        this.labelTwentyThree = (TextView) view.findViewById(R.id.twentythree);
        this.labelTwentyFour = (TextView) view.findViewById(R.id.twentyfour);
        this.labelTwentyFive = (TextView) view.findViewById(R.id.twentyfive);
        this.labelTwentySix = (TextView) view.findViewById(R.id.twentysix);
        this.labelTwentySeven = (TextView) view.findViewById(R.id.twentyseven);
        // The message is written whatever progressBar holds.
        Logger.logDebug("Globalelevn", "progressBar is not null");
        return view;
    }

    /**
     * Loads every cached row into records, then shows fields of record 0 and record 12, or the
     * empty state when nothing loaded.
     */
    private class LoadRecordsTask extends AsyncTask<Void, String, String> {
        /**
         * An AsyncTask instance can be executed only once, so each load needs a new instance.
         */
        private LoadRecordsTask() {
        }

        /**
         * Runs off the main thread and always returns null, and onPostExecute ignores that result.
         * Any exception is caught and logged. Rows added before the exception stay in records.
         */
        @Override // android.os.AsyncTask
        public String doInBackground(Void... voidArr) {
            Logger.logDebug("Globalelevn", "doInBackground db");
            CacheStore cacheStore = new CacheStore(AlmattiFragment.this.k());
            // Declared before the try so the catch can reach it.
            Cursor cursor = null;
            try {
                // Cleared before the store is opened, so a failure in open or queryAll leaves
                // records empty rather than holding the previous load.
                AlmattiFragment.this.records.clear();
                // A new store is opened, and closed again, on every load.
                cacheStore.open();
                // The cursor must have at least sixteen columns, indices 0 to 15. A narrower one
                // throws at the first getString past its end and sends control to the catch.
                cursor = cacheStore.queryAll();
                // Column 0 is skipped. Columns 1 to 15 map in order onto the fifteen DamRecord
                // constructor arguments.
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
                    DamRecord damRecord = new DamRecord(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15);
                    AlmattiFragment.this.records.add(damRecord);
                    // Only columns 2 to 5 of each row are logged.
                    Logger.logDebug("Globalelevn", "cccccccccccccccccccc---------" + s2);
                    Logger.logDebug("Globalelevn", "cccccccccccccccccccc---------" + s3);
                    Logger.logDebug("Globalelevn", "cccccccccccccccccccc---------" + s4);
                    Logger.logDebug("Globalelevn", "cccccccccccccccccccc---------" + s5);
                }
                // The store is closed before the cursor, the same order the catch uses.
                cacheStore.close();
                cursor.close();
                // The lists are aliased only when the whole cursor was read without an exception.
                AlmattiFragment.this.displayedRecords = AlmattiFragment.this.records;
                // This is the size of records itself, since both fields now name one list.
                Logger.logDebug("Globalelevn", "Aysck shows reverseListOrder sizes from db-------" + AlmattiFragment.this.displayedRecords.size());
                return null;
            } catch (Exception e) {
                // Catching here lets the task reach onPostExecute after a failure, provided the
                // report and close calls below return normally.
                CrashReporter.report(e, CrashReporter.newBuilder(""), "Globalelevn");
                cacheStore.close();
                // A null cursor means open or queryAll failed before any cursor existed.
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            }
        }

        /**
         * Runs on the main thread once doInBackground returns, and chooses the full display or the
         * empty state from the list size alone.
         */
        @Override // android.os.AsyncTask
        public void onPostExecute(String str) {
            // A size of zero covers both an empty cache and a load that failed before the
            // hand-over above.
            int size = AlmattiFragment.this.displayedRecords.size();
            // Sizes 1 to 12 also take the empty-state branch, even though rows were loaded. For
            // example, exactly 12 rows fail the check, because index 12 would be past the end.
            if (size > 12) {
                // Every card and label is made visible before any text is bound. This undoes the
                // GONE and INVISIBLE set in onPreExecute.
                AlmattiFragment.this.card1.setVisibility(View.VISIBLE);
                AlmattiFragment.this.card2.setVisibility(View.VISIBLE);
                AlmattiFragment.this.card3.setVisibility(View.VISIBLE);
                AlmattiFragment.this.card4.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelOne.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelTwo.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelThree.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelFour.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelFive.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelSix.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelSeven.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelEight.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelNine.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelTen.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelEleven.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelTwelve.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelThirteen.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelFourteen.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelFifteen.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelSixteen.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelSeventeen.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelEighteen.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelNineteen.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelTwenty.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelTwentyOne.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelTwentyTwo.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelTwentyThree.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelTwentyFour.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelTwentyFive.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelTwentySix.setVisibility(View.VISIBLE);
                AlmattiFragment.this.labelTwentySeven.setVisibility(View.VISIBLE);
                // Labels alternate between two records. Odd-numbered labels take record 12 and
                // even-numbered ones take record 0, stepping through the fields first to
                // fourteenth. For example, labelOne shows record 12's first, labelTwo shows record
                // 0's second and labelThree shows record 12's second. Record 0's first field is
                // never shown. Reading index 12 needs at least thirteen records, which the size
                // check above ensures.
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelOne, AlmattiFragment.this.displayedRecords.get(12).first, "one----"), AlmattiFragment.this.displayedRecords.get(12).first, "Globalelevn");
                // Every binding line has the same shape. A label, one record's field and a tag go
                // to bindText, and its result goes to logValue with that same field and the tag
                // Globalelevn.
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelTwo, AlmattiFragment.this.displayedRecords.get(0).second, "two----"), AlmattiFragment.this.displayedRecords.get(0).second, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelThree, AlmattiFragment.this.displayedRecords.get(12).second, "three----"), AlmattiFragment.this.displayedRecords.get(12).second, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelFour, AlmattiFragment.this.displayedRecords.get(0).third, "four----"), AlmattiFragment.this.displayedRecords.get(0).third, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelFive, AlmattiFragment.this.displayedRecords.get(12).third, "five----"), AlmattiFragment.this.displayedRecords.get(12).third, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelSix, AlmattiFragment.this.displayedRecords.get(0).fourth, "getFive----"), AlmattiFragment.this.displayedRecords.get(0).fourth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelSeven, AlmattiFragment.this.displayedRecords.get(12).fourth, "seven----"), AlmattiFragment.this.displayedRecords.get(12).fourth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelEight, AlmattiFragment.this.displayedRecords.get(0).fifth, "getSix----"), AlmattiFragment.this.displayedRecords.get(0).fifth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelNine, AlmattiFragment.this.displayedRecords.get(12).fifth, "nine----"), AlmattiFragment.this.displayedRecords.get(12).fifth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelTen, AlmattiFragment.this.displayedRecords.get(0).sixth, "ten----"), AlmattiFragment.this.displayedRecords.get(0).sixth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelEleven, AlmattiFragment.this.displayedRecords.get(12).sixth, "eleven----"), AlmattiFragment.this.displayedRecords.get(12).sixth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelTwelve, AlmattiFragment.this.displayedRecords.get(0).seventh, "tweleve----"), AlmattiFragment.this.displayedRecords.get(0).seventh, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelThirteen, AlmattiFragment.this.displayedRecords.get(12).seventh, "thirteen----"), AlmattiFragment.this.displayedRecords.get(12).seventh, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelFourteen, AlmattiFragment.this.displayedRecords.get(0).eighth, "fourteen----"), AlmattiFragment.this.displayedRecords.get(0).eighth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelFifteen, AlmattiFragment.this.displayedRecords.get(12).eighth, "fifteen----"), AlmattiFragment.this.displayedRecords.get(12).eighth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelSixteen, AlmattiFragment.this.displayedRecords.get(0).ninth, "sixteen----"), AlmattiFragment.this.displayedRecords.get(0).ninth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelSeventeen, AlmattiFragment.this.displayedRecords.get(12).ninth, "seventeen----"), AlmattiFragment.this.displayedRecords.get(12).ninth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelEighteen, AlmattiFragment.this.displayedRecords.get(0).tenth, "eighteen----"), AlmattiFragment.this.displayedRecords.get(0).tenth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelNineteen, AlmattiFragment.this.displayedRecords.get(12).tenth, "nineteen----"), AlmattiFragment.this.displayedRecords.get(12).tenth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelTwenty, AlmattiFragment.this.displayedRecords.get(0).eleventh, "twenty----"), AlmattiFragment.this.displayedRecords.get(0).eleventh, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelTwentyOne, AlmattiFragment.this.displayedRecords.get(12).eleventh, "twentyone----"), AlmattiFragment.this.displayedRecords.get(12).eleventh, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelTwentyTwo, AlmattiFragment.this.displayedRecords.get(0).twelfth, "twentytwo----"), AlmattiFragment.this.displayedRecords.get(0).twelfth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelTwentyThree, AlmattiFragment.this.displayedRecords.get(12).twelfth, "twentytwo----"), AlmattiFragment.this.displayedRecords.get(12).twelfth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelTwentyFour, AlmattiFragment.this.displayedRecords.get(0).thirteenth, "twentyfour----"), AlmattiFragment.this.displayedRecords.get(0).thirteenth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelTwentyFive, AlmattiFragment.this.displayedRecords.get(12).thirteenth, "twentytfive----"), AlmattiFragment.this.displayedRecords.get(12).thirteenth, "Globalelevn");
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelTwentySix, AlmattiFragment.this.displayedRecords.get(0).fourteenth, "twentysix----"), AlmattiFragment.this.displayedRecords.get(0).fourteenth, "Globalelevn");
                // No label reads a field past fourteenth.
                CrashReporter.logValue(CrashReporter.bindText(AlmattiFragment.this.labelTwentySeven, AlmattiFragment.this.displayedRecords.get(12).fourteenth, "twentytseven----"), AlmattiFragment.this.displayedRecords.get(12).fourteenth, "Globalelevn");
                // The button and status text are hidden only when progressBar was bound.
                if (AlmattiFragment.this.progressBar != null) {
                    Logger.logDebug("Globalelevn", "onPostExecute progressBar");
                    AlmattiFragment.this.progressBar.setVisibility(View.GONE);
                    AlmattiFragment.this.actionButton.setVisibility(View.GONE);
                    AlmattiFragment.this.statusText.setVisibility(View.GONE);
                    return;
                }
                // Both paths of this branch return, and that is what keeps the empty-state code
                // below from also running after a full display.
                return;
            }
            // Empty state: the cards are removed, and the button and status text are shown again
            // so the user has something to act on.
            if (AlmattiFragment.this.progressBar != null) {
                // This block runs only with a bound progressBar. Otherwise the method ends with
                // the cards still gone from onPreExecute and the button and status text unchanged.
                Logger.logDebug("Globalelevn", "onPostExecute progressBar");
                AlmattiFragment.this.progressBar.setVisibility(View.GONE);
                AlmattiFragment.this.card1.setVisibility(View.GONE);
                AlmattiFragment.this.card2.setVisibility(View.GONE);
                AlmattiFragment.this.card3.setVisibility(View.GONE);
                AlmattiFragment.this.card4.setVisibility(View.GONE);
                // Labels are not touched in this branch, so they stay INVISIBLE as onPreExecute
                // left them.
                AlmattiFragment.this.actionButton.setVisibility(View.VISIBLE);
                AlmattiFragment.this.statusText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Resets the screen to its loading look on every load, so a reload after a full display
         * hides the previous values before the new read.
         */
        @Override // android.os.AsyncTask
        public void onPreExecute() {
            // Cards are GONE so they take no space while loading. Labels are INVISIBLE so they
            // keep their layout space.
            AlmattiFragment.this.card1.setVisibility(View.GONE);
            AlmattiFragment.this.card2.setVisibility(View.GONE);
            AlmattiFragment.this.card3.setVisibility(View.GONE);
            AlmattiFragment.this.card4.setVisibility(View.GONE);
            // Labels are hidden one by one and must each be made VISIBLE again in onPostExecute.
            // Making only a card visible would leave its labels hidden.
            AlmattiFragment.this.labelOne.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelTwo.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelThree.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelFour.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelFive.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelSix.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelSeven.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelEight.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelNine.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelTen.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelEleven.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelTwelve.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelThirteen.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelFourteen.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelFifteen.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelSixteen.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelSeventeen.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelEighteen.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelNineteen.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelTwenty.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelTwentyOne.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelTwentyTwo.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelTwentyThree.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelTwentyFour.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelTwentyFive.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelTwentySix.setVisibility(View.INVISIBLE);
            AlmattiFragment.this.labelTwentySeven.setVisibility(View.INVISIBLE);
            // The button and status text are not changed here, so during loading they keep the
            // visibility from the previous outcome or from the layout.
            if (AlmattiFragment.this.progressBar != null) {
                Logger.logDebug("Globalelevn", "onPreExecute Async task");
                AlmattiFragment.this.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
