/*
 * Loads every row of a CacheStore query into DamRecord objects on a background thread, then shows
 * them in a fixed grid of views. a(LayoutInflater, ViewGroup, Bundle) binds the cards, text views,
 * progress bar, message and button into fields. a(Bundle) starts LoadTask, whose three phases read
 * and write those fields, so the views must be bound before the task begins. The worker phase
 * fills allItems and publishes it as displayItems, which onPostExecute reads on the UI thread.
 * Three or more records fill the grid from records 0 and 2; fewer records show the message and the
 * SupaHomeClickListener button.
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
 * Fragment that loads every cached DamRecord off the UI thread and spreads fields of two records
 * across twenty-seven text views in four cards.
 */
public class SupaFragment extends b.k.a.h {

    /**
     * Bound in a(LayoutInflater, ViewGroup, Bundle) to ids one through twentyseven in number
     * order, except elevenText, which uses R.id.leven. onPreExecute hides them and onPostExecute
     * fills them from records 0 and 2.
     */
    public TextView oneText,twoText,threeText,fourText,fiveText,sixText,sevenText,eightText;
    public TextView nineText,tenText,elevenText,twelveText,thirteenText,fourteenText,fifteenText;
    public TextView sixteenText,seventeenText,eighteenText,nineteenText,twentyText,twentyOneText,twentyTwoText;
    public TextView twentyThreeText,twentyFourText,twentyFiveText,twentySixText,twentySevenText;
    /**
     * progressBar is the only view field LoadTask null-checks. It is shown while loading and
     * hidden afterwards, and whether it was found also decides whether onPostExecute changes the
     * message and button.
     */
    public ProgressBar progressBar;
    public TextView messageText;
    public Button actionButton;

    /**
     * Hidden with GONE while loading and after a short result; made visible only when at least
     * three records were loaded.
     */
    public CardView cardOne,cardTwo,cardThree,cardFour;

    /**
     * Filled by LoadTask from the cache on each load; cleared first, so records never pile up
     * across loads.
     */
    public ArrayList<DamRecord> allItems = new ArrayList<DamRecord>();
    /**
     * After a successful load this is the same list object as allItems, not a copy, so clearing
     * allItems also empties it.
     */
    public ArrayList<DamRecord> displayItems = new ArrayList<DamRecord>();


    @Override
    public void a(Bundle savedInstanceState) {
        E = true;

        // The load starts as soon as the fragment is created; LoadTask's first step touches the
        // cards and text views bound in the other a() override.
        new LoadTask().execute();
    }

    /**
     * Inflates dam_layout_second and stores its child views in fields. Each call reassigns every
     * field, so LoadTask's callbacks update whichever views were bound most recently at the moment
     * they run.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.dam_layout_second, container, false);

        // findViewById returns null for an id missing from the layout. The casts assume each found
        // view has the listed type, or a ClassCastException is thrown.
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        messageText = (TextView)  view.findViewById(R.id.textView);
        // actionButton is dereferenced on the next line without a null check, so R.id.button must
        // exist in the layout.
        actionButton = (Button)  view.findViewById(R.id.button);
        // The listener gets this fragment, so it can reach the fragment's views and state.
        actionButton.setOnClickListener(new SupaHomeClickListener(this));

        cardOne = (CardView) view.findViewById(R.id.card1);
        cardTwo = (CardView) view.findViewById(R.id.card2);
        cardThree = (CardView) view.findViewById(R.id.card3);
        cardFour = (CardView) view.findViewById(R.id.card4);

        oneText = (TextView) view.findViewById(R.id.one);
        twoText = (TextView) view.findViewById(R.id.two);
        threeText = (TextView) view.findViewById(R.id.three);
        fourText = (TextView) view.findViewById(R.id.four);
        fiveText = (TextView) view.findViewById(R.id.five);
        sixText = (TextView) view.findViewById(R.id.six);
        sevenText = (TextView) view.findViewById(R.id.seven);
        eightText = (TextView) view.findViewById(R.id.eight);
        nineText = (TextView) view.findViewById(R.id.nine);
        tenText = (TextView) view.findViewById(R.id.ten);
        // This id is R.id.leven; renaming it in dam_layout_second needs a matching change here.
        elevenText = (TextView) view.findViewById(R.id.leven);
        twelveText = (TextView) view.findViewById(R.id.twelve);
        thirteenText = (TextView) view.findViewById(R.id.thirteen);
        fourteenText = (TextView) view.findViewById(R.id.fourteen);
        fifteenText = (TextView) view.findViewById(R.id.fifteen);
        sixteenText = (TextView) view.findViewById(R.id.sixteen);
        seventeenText = (TextView) view.findViewById(R.id.seventeen);
        eighteenText = (TextView) view.findViewById(R.id.eighteen);
        nineteenText = (TextView) view.findViewById(R.id.nineteen);
        twentyText = (TextView) view.findViewById(R.id.twenty);
        twentyOneText = (TextView) view.findViewById(R.id.twentyone);
        twentyTwoText = (TextView) view.findViewById(R.id.twentytwo);
        twentyThreeText = (TextView) view.findViewById(R.id.twentythree);
        twentyFourText = (TextView) view.findViewById(R.id.twentyfour);
        twentyFiveText = (TextView) view.findViewById(R.id.twentyfive);
        twentySixText = (TextView) view.findViewById(R.id.twentysix);
        twentySevenText = (TextView) view.findViewById(R.id.twentyseven);

        Logger.logDebug("Globalone", "progressBar is not null");

        return view;
    }




    /**
     * onPreExecute and onPostExecute run on the UI thread and may touch views; doInBackground runs
     * on a worker thread and only touches the record lists.
     */
    private class LoadTask extends AsyncTask<Void,Void,String> {

        /**
         * Hides the cards and text views while loading, so stale text from an earlier load is not
         * shown.
         */
        @Override
        public void onPreExecute() {
            // execute() calls onPreExecute on the UI thread before doInBackground starts, so every
            // field touched here must already be non-null when a(Bundle) calls execute().
            cardOne.setVisibility(View.GONE);
            cardTwo.setVisibility(View.GONE);
            cardThree.setVisibility(View.GONE);
            cardFour.setVisibility(View.GONE);
            // Text views are only made INVISIBLE. The short-result branch of onPostExecute never
            // sets them VISIBLE again, so after such a load they stay hidden inside the hidden
            // cards.
            oneText.setVisibility(View.INVISIBLE);
            twoText.setVisibility(View.INVISIBLE);
            threeText.setVisibility(View.INVISIBLE);
            fourText.setVisibility(View.INVISIBLE);
            fiveText.setVisibility(View.INVISIBLE);
            sixText.setVisibility(View.INVISIBLE);
            sevenText.setVisibility(View.INVISIBLE);
            eightText.setVisibility(View.INVISIBLE);
            nineText.setVisibility(View.INVISIBLE);
            tenText.setVisibility(View.INVISIBLE);
            elevenText.setVisibility(View.INVISIBLE);
            twelveText.setVisibility(View.INVISIBLE);
            thirteenText.setVisibility(View.INVISIBLE);
            fourteenText.setVisibility(View.INVISIBLE);
            fifteenText.setVisibility(View.INVISIBLE);
            sixteenText.setVisibility(View.INVISIBLE);
            seventeenText.setVisibility(View.INVISIBLE);
            eighteenText.setVisibility(View.INVISIBLE);
            nineteenText.setVisibility(View.INVISIBLE);
            twentyText.setVisibility(View.INVISIBLE);
            twentyOneText.setVisibility(View.INVISIBLE);
            twentyTwoText.setVisibility(View.INVISIBLE);
            twentyThreeText.setVisibility(View.INVISIBLE);
            twentyFourText.setVisibility(View.INVISIBLE);
            twentyFiveText.setVisibility(View.INVISIBLE);
            twentySixText.setVisibility(View.INVISIBLE);
            twentySevenText.setVisibility(View.INVISIBLE);
            // Only the progress bar is null-checked here.
            if(progressBar!=null){
                Logger.logDebug("Globalone", "onPreExecute Async task");
                // The spinner stays visible until onPostExecute hides it, in either branch.
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The String result is always null; onPostExecute decides what to show from displayItems
         * alone.
         */
        @Override
        public String doInBackground(Void... params) {

            Logger.logDebug("Globalone", "doInBackground db");
            // A new store is built from k() on every run and closed before this method returns, on
            // both the success path and the failure path.
            CacheStore cacheStore = new CacheStore(k());
            // cursor stays null until queryAll returns, so the catch block closes the cursor only
            // when the query succeeded.
            Cursor cursor = null;
            try {
                // The list is cleared before the store is opened, so if opening throws, allItems
                // is already empty.
                allItems.clear();
                cacheStore.open();
                // queryAll's row order decides which records sit at indexes 0 and 2, the only two
                // onPostExecute displays. A table of three rows shows its first and third row.
                cursor = cacheStore.queryAll();
                // Column 0 is never read; columns 1 to 15 go in order to the fifteen DamRecord
                // constructor arguments.
                while (cursor.moveToNext()) {
                    DamRecord record = null;

                    // Each row must have at least sixteen columns, indexes 0 through 15.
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

                    record = new DamRecord(s1, s2, s3, s4, s5, s6, s7, s8, s9,
                            s10, s11, s12, s13, s14,
                            s15);
                    // One record is added per row, so the list size equals the number of rows read
                    // before the loop ends or throws.
                    allItems.add(record);

                    // Columns 2 to 5 of every row are logged. String concatenation turns a null
                    // column into the text null instead of throwing.
                    Logger.logDebug("Globalone", "cccccccccccccccccccc---------" + s2);
                    Logger.logDebug("Globalone", "cccccccccccccccccccc---------" + s3);
                    Logger.logDebug("Globalone", "cccccccccccccccccccc---------" + s4);
                    Logger.logDebug("Globalone", "cccccccccccccccccccc---------" + s5);

                }
                // Closing here covers the normal path. The catch block also closes both whenever
                // any statement in the try throws.
                cacheStore.close();
                cursor.close();
                // Published only after the loop finishes, so the UI thread sees a fully built
                // list.
                displayItems = allItems;

                // The published size is logged; three or more means onPostExecute will fill the
                // views.
                Logger.logDebug("Globalone", "Aysck shows reverseListOrder sizes from db-------"+displayItems.size());
            } catch (Exception e) {
                // Any failure is reported and swallowed. displayItems keeps whatever it held
                // before, which on a first load is the empty list, so the empty state is shown.
                CrashReporter.report(e, CrashReporter.newBuilder(""),"Globalone");
                // On a reload that follows a successful load, displayItems is already the same
                // list as allItems. A failure at the fourth row therefore leaves it with three
                // records, which still pass the size check and show records 0 and 2.
                cacheStore.close();
                if (cursor != null) {
                    cursor.close();
                }
            }

            return null;
        }

        /**
         * Results that hold row 2 show the cards and fill the text views. A shorter list shows
         * the message and action button instead.
         */
        @Override
        public void onPostExecute(String result) {
            // More than two means at least three records, so get(0) and get(2) are in range. With
            // exactly two records, index 2 does not exist and the short branch runs.
            if( displayItems.size() > 2){

                // The cards and text views become visible again here after onPreExecute hid them.
                cardOne.setVisibility(View.VISIBLE);
                cardTwo.setVisibility(View.VISIBLE);
                cardThree.setVisibility(View.VISIBLE);
                cardFour.setVisibility(View.VISIBLE);

                oneText.setVisibility(View.VISIBLE);
                twoText.setVisibility(View.VISIBLE);
                threeText.setVisibility(View.VISIBLE);
                fourText.setVisibility(View.VISIBLE);
                fiveText.setVisibility(View.VISIBLE);
                sixText.setVisibility(View.VISIBLE);
                sevenText.setVisibility(View.VISIBLE);
                eightText.setVisibility(View.VISIBLE);
                nineText.setVisibility(View.VISIBLE);
                tenText.setVisibility(View.VISIBLE);
                elevenText.setVisibility(View.VISIBLE);
                twelveText.setVisibility(View.VISIBLE);
                thirteenText.setVisibility(View.VISIBLE);
                fourteenText.setVisibility(View.VISIBLE);
                fifteenText.setVisibility(View.VISIBLE);
                sixteenText.setVisibility(View.VISIBLE);
                seventeenText.setVisibility(View.VISIBLE);
                eighteenText.setVisibility(View.VISIBLE);
                nineteenText.setVisibility(View.VISIBLE);
                twentyText.setVisibility(View.VISIBLE);
                twentyOneText.setVisibility(View.VISIBLE);
                twentyTwoText.setVisibility(View.VISIBLE);
                twentyThreeText.setVisibility(View.VISIBLE);
                twentyFourText.setVisibility(View.VISIBLE);
                twentyFiveText.setVisibility(View.VISIBLE);
                twentySixText.setVisibility(View.VISIBLE);
                twentySevenText.setVisibility(View.VISIBLE);

                // Odd-numbered views take fields from record 2 and even-numbered views from record
                // 0. For example, threeText gets record 2's second field and fourText gets record
                // 0's third. The first field comes only from record 2, fields second to fourteenth
                // appear once from each record, and the fifteenth field is never shown.
                CrashReporter.logValue(CrashReporter.bindText(oneText,displayItems.get(2).first,"one----"),displayItems.get(2).first,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(twoText,displayItems.get(0).second,"two----"),displayItems.get(0).second,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(threeText,displayItems.get(2).second,"three----"),displayItems.get(2).second,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(fourText,displayItems.get(0).third,"four----"),displayItems.get(0).third,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(fiveText,displayItems.get(2).third,"five----"),displayItems.get(2).third,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(sixText,displayItems.get(0).fourth,"getFive----"),displayItems.get(0).fourth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(sevenText,displayItems.get(2).fourth,"seven----"),displayItems.get(2).fourth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(eightText,displayItems.get(0).fifth,"getSix----"),displayItems.get(0).fifth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(nineText,displayItems.get(2).fifth,"nine----"),displayItems.get(2).fifth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(tenText,displayItems.get(0).sixth,"ten----"),displayItems.get(0).sixth,"Globalone");

                // For view n, an even n reads field n/2 + 1 from record 0, and an odd n of 3 or
                // more reads field (n + 1)/2 from record 2. For n = 12 that is field seven of
                // record 0; for n = 13 it is field seven of record 2.
                CrashReporter.logValue(CrashReporter.bindText(elevenText,displayItems.get(2).sixth,"eleven----"),displayItems.get(2).sixth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(twelveText,displayItems.get(0).seventh,"tweleve----"),displayItems.get(0).seventh,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(thirteenText,displayItems.get(2).seventh,"thirteen----"),displayItems.get(2).seventh,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(fourteenText,displayItems.get(0).eighth,"fourteen----"),displayItems.get(0).eighth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(fifteenText,displayItems.get(2).eighth,"fifteen----"),displayItems.get(2).eighth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(sixteenText,displayItems.get(0).ninth,"sixteen----"),displayItems.get(0).ninth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(seventeenText,displayItems.get(2).ninth,"seventeen----"),displayItems.get(2).ninth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(eighteenText,displayItems.get(0).tenth,"eighteen----"),displayItems.get(0).tenth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(nineteenText,displayItems.get(2).tenth,"nineteen----"),displayItems.get(2).tenth,"Globalone");

                CrashReporter.logValue(CrashReporter.bindText(twentyText,displayItems.get(0).eleventh,"twenty----"),displayItems.get(0).eleventh,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(twentyOneText,displayItems.get(2).eleventh,"twentyone----"),displayItems.get(2).eleventh,"Globalone");

                CrashReporter.logValue(CrashReporter.bindText(twentyTwoText,displayItems.get(0).twelfth,"twentytwo----"),displayItems.get(0).twelfth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(twentyThreeText,displayItems.get(2).twelfth,"twentytwo----"),displayItems.get(2).twelfth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(twentyFourText,displayItems.get(0).thirteenth,"twentyfour----"),displayItems.get(0).thirteenth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(twentyFiveText,displayItems.get(2).thirteenth,"twentytfive----"),displayItems.get(2).thirteenth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(twentySixText,displayItems.get(0).fourteenth,"twentysix----"),displayItems.get(0).fourteenth,"Globalone");
                CrashReporter.logValue(CrashReporter.bindText(twentySevenText,displayItems.get(2).fourteenth,"twentytseven----"),displayItems.get(2).fourteenth,"Globalone");


                // The button and message are hidden only when the progress bar exists, since both
                // sit inside the same null check.
                if (progressBar != null) {
                    Logger.logDebug("Globalone", "onPostExecute progressBar");
                    // The spinner is hidden in both branches, but only when it was found in the
                    // layout.
                    progressBar.setVisibility(View.GONE);
                    // Hiding the button and message undoes an earlier short load that made them
                    // visible.
                    actionButton.setVisibility(View.GONE);
                    messageText.setVisibility(View.GONE);
                }
            }else{
                // The cards are hidden again here so they stay hidden when a later load returns
                // nothing.
                if (progressBar != null) {
                    Logger.logDebug("Globalone", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);

                    // These lines are skipped when progressBar is null, but the cards are still
                    // GONE from onPreExecute in that case. Only the button and message then keep
                    // whatever visibility they had.
                    cardOne.setVisibility(View.GONE);
                    cardTwo.setVisibility(View.GONE);
                    cardThree.setVisibility(View.GONE);
                    cardFour.setVisibility(View.GONE);

                    // The button's listener calls MainActivity.showHomeFragment. Only a(Bundle)
                    // starts a LoadTask in this class, so a click does not retry the load.
                    actionButton.setVisibility(View.VISIBLE);
                    messageText.setVisibility(View.VISIBLE);
                }

            }

        }
    }

}
