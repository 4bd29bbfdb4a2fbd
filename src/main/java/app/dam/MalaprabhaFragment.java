/*
 * Shows cached dam records in fixed card and text slots. The a() overload that takes a
 * LayoutInflater inflates the layout and binds every view into fields. The a(Bundle) overload then
 * starts LoadDataTask. Its onPreExecute hides the slots, doInBackground rebuilds items from
 * CacheStore on a worker thread and copies it into shownItems, and onPostExecute either fills the
 * slots from rows 0 and 11 or shows the button and message. items is written by the worker, and
 * shownItems is what the main-thread callbacks read. The view-binding overload must run before
 * a(Bundle), because the task touches those fields at once.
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

import app.util.CrashReporter;
import app.dam.data.CacheStore;
import app.dam.data.DamRecord;
import app.dam.data.Logger;
import b.k.a.h;
import hemanth.com.enumdam.R;

/**
 * Fragment that loads every cached DamRecord on a background task and shows fields of two of them
 * in fixed text views. When no rows come back it shows an empty-state button and message instead.
 */
public class MalaprabhaFragment extends h {

    /**
     * Optional view. Each visibility change in onPreExecute and onPostExecute that involves it, or
     * the button and message, is gated on this field being non-null.
     */
    public ProgressBar progressBar;
    /**
     * Hidden when records are shown and made visible in the empty state. The click listener
     * attached in a() sends the user to the home fragment.
     */
    public Button actionButton;
    /**
     * Bound to R.id.textView and toggled together with actionButton: hidden when records are
     * shown, visible in the empty state.
     */
    public TextView textView;
    /**
     * Filled by LoadDataTask and cleared at the start of each load, so repeated loads do not pile
     * up rows.
     */
    public ArrayList<DamRecord> items = new ArrayList<>();
    /**
     * Set to GONE while loading and in the empty state. Set to VISIBLE only when more than 11
     * records are loaded.
     */
    public CardView firstCard, secondCard, thirdCard, fourthCard;
    /**
     * Each of these 27 views shows a single DamRecord field from either row 0 or row 11. They are
     * set INVISIBLE at the start of every load and VISIBLE only in the branch that fills them.
     */
    public TextView itemOne, itemTwo, itemThree, itemFour, itemFive;
    public TextView itemSix, itemSeven, itemEight, itemNine, itemTen;
    public TextView itemEleven, itemTwelve, itemThirteen, itemFourteen, itemFifteen;
    public TextView itemSixteen, itemSeventeen, itemEighteen, itemNineteen, itemTwenty;
    public TextView itemTwentyOne, itemTwentyTwo, itemTwentyThree, itemTwentyFour;
    public TextView itemTwentyFive, itemTwentySix, itemTwentySeven;

    /**
     * Starts as its own empty list. After a successful load it holds a copy of items, in load
     * order.
     */
    public ArrayList<DamRecord> shownItems = new ArrayList<>();

    /**
     * Inflates dam_layout_second and keeps every view the task touches. Only progressBar is
     * null-checked later, so the layout must contain each of these ids.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the view is not added to container here. The caller
        // receives it through the return value.
        View view =  inflater.inflate(R.layout.dam_layout_second, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        textView = view.findViewById(R.id.textView);
        actionButton = view.findViewById(R.id.button);
        // The listener keeps a reference to this fragment and resolves the activity through g()
        // only when the button is clicked.
        actionButton.setOnClickListener(new MalaprabhaHomeClickListener(this));

        firstCard = view.findViewById(R.id.card1);
        secondCard = view.findViewById(R.id.card2);
        thirdCard = view.findViewById(R.id.card3);
        fourthCard = view.findViewById(R.id.card4);
        itemOne = view.findViewById(R.id.one);
        itemTwo = view.findViewById(R.id.two);
        itemThree = view.findViewById(R.id.three);
        itemFour = view.findViewById(R.id.four);
        itemFive = view.findViewById(R.id.five);
        itemSix = view.findViewById(R.id.six);
        itemSeven = view.findViewById(R.id.seven);
        itemEight = view.findViewById(R.id.eight);
        itemNine = view.findViewById(R.id.nine);
        itemTen = view.findViewById(R.id.ten);
        // itemEleven is bound to the id leven as it is named in the layout. Renaming that id means
        // changing this line as well.
        itemEleven = view.findViewById(R.id.leven);
        itemTwelve = view.findViewById(R.id.twelve);
        itemThirteen = view.findViewById(R.id.thirteen);
        itemFourteen = view.findViewById(R.id.fourteen);
        itemFifteen = view.findViewById(R.id.fifteen);
        itemSixteen = view.findViewById(R.id.sixteen);
        itemSeventeen = view.findViewById(R.id.seventeen);
        itemEighteen = view.findViewById(R.id.eighteen);
        itemNineteen = view.findViewById(R.id.nineteen);
        itemTwenty = view.findViewById(R.id.twenty);
        itemTwentyOne = view.findViewById(R.id.twentyone);
        itemTwentyTwo = view.findViewById(R.id.twentytwo);
        itemTwentyThree = view.findViewById(R.id.twentythree);
        itemTwentyFour = view.findViewById(R.id.twentyfour);
        itemTwentyFive = view.findViewById(R.id.twentyfive);
        itemTwentySix = view.findViewById(R.id.twentysix);
        itemTwentySeven = view.findViewById(R.id.twentyseven);



        Logger.logDebug("Globalten", "progressBar is not null");
        return view;

    }

    /**
     * Each call starts a new LoadDataTask, which rebuilds items from the database.
     */
    @Override
    public void a(Bundle savedInstanceState)
    {
        E = true;
        // execute() runs onPreExecute synchronously on the calling thread before it returns. Every
        // card and item field must therefore already be bound by the inflating a() overload.
        // Otherwise the first setVisibility call throws NullPointerException.
        new LoadDataTask().execute();
    }

    /**
     * doInBackground runs off the main thread, while onPreExecute and onPostExecute run on it, so
     * only those two touch views. The String result is always null and onPostExecute does not read
     * it.
     */
    private class LoadDataTask extends AsyncTask<Void, Void, String> {
        /**
         * Runs on AsyncTask's worker thread. It only reads the database and updates items and
         * shownItems, and never touches a view.
         */
        @Override
        public String doInBackground(Void... voids) {
            Logger.logDebug("Globalten", "doInBackground db");
            // The store is built from k() on each run and is closed on both the success path and
            // the catch path.
            CacheStore cacheStore = new CacheStore(k());
            // Stays null until queryAll returns, which lets the catch block tell whether there is
            // a cursor to close.
            Cursor cursor = null;
            try {
                // Cleared first so a second load does not append to the rows of the previous one.
                items.clear();
                // open() must come before queryAll. If it throws, control jumps straight to the
                // catch block with cursor still null.
                cacheStore.open();

                DamRecord record;
                cursor = cacheStore.queryAll();

                // Columns are read by position 1 to 15 and passed to DamRecord in that order;
                // column 0 is not read. Any change to the column order returned by queryAll shifts
                // every field.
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

                    // A new DamRecord is built for every row, so each list entry is its own object
                    // even when two rows hold identical values.
                    record = new DamRecord(   s1,
                            s2,
                            s3,
                            s4,
                            s5,
                            s6,
                            s7,
                            s8,
                            s9,
                            s10,
                            s11,
                            s12,
                            s13,
                            s14,
                            s15);
                    // Rows are appended in the order the cursor returns them. Index 0 is the first
                    // row and index 11 is the twelfth, which are the two rows onPostExecute reads.
                    items.add(record);
                    // For every row, these four lines log columns 2 to 5 under the same tag.
                    Logger.logDebug("Globalten", "cccccccccccccccccccc---------"+s2);
                    Logger.logDebug("Globalten", "cccccccccccccccccccc---------"+s3);
                    Logger.logDebug("Globalten", "cccccccccccccccccccc---------"+s4);
                    Logger.logDebug("Globalten", "cccccccccccccccccccc---------"+s5);
                }
                // On the success path the store is closed before the cursor. Both are closed
                // before shownItems is replaced.
                cacheStore.close();
                cursor.close();
               // A copy, not reversed, so a later load's items.clear() cannot empty the list that
               // onPostExecute is reading.
               shownItems = new ArrayList<>(items);
                // The logged size is the size of the copy. For a table with 12 rows it logs 12.
                Logger.logDebug("Globalten", "Aysck shows reverseListOrder sizes from db-------" + shownItems.size());
            } catch (Exception ex) {
                // Any failure is reported and swallowed, and the task still finishes normally. If
                // the failure comes before the assignment above, shownItems keeps its earlier
                // contents. On a first load that is the empty list, so onPostExecute takes the
                // empty-state branch.
                CrashReporter.report(ex, CrashReporter.newBuilder(""), "Globalten");
                // The store is closed again here whatever the failure point was. The cursor is
                // closed only if queryAll got as far as returning one.
                cacheStore.close();
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Returning normally even after a caught exception means onPostExecute always runs and
            // decides what to show from shownItems alone.
            return null;
        }

        /**
         * Runs on the main thread before doInBackground starts, resetting the screen for every new
         * load.
         */
        @Override
        public void onPreExecute() {
            // GONE removes the cards from layout, while INVISIBLE keeps the text views' space
            // reserved.
            firstCard.setVisibility(View.GONE);
            secondCard.setVisibility(View.GONE);
            thirdCard.setVisibility(View.GONE);
            fourthCard.setVisibility(View.GONE);

            // All 27 item views are hidden so that values from an earlier load are not shown while
            // the new one runs.
            itemOne.setVisibility(View.INVISIBLE);
            itemTwo.setVisibility(View.INVISIBLE);
            itemThree.setVisibility(View.INVISIBLE);
            itemFour.setVisibility(View.INVISIBLE);
            itemFive.setVisibility(View.INVISIBLE);
            itemSix.setVisibility(View.INVISIBLE);
            itemSeven.setVisibility(View.INVISIBLE);
            itemEight.setVisibility(View.INVISIBLE);
            itemNine.setVisibility(View.INVISIBLE);
            itemTen.setVisibility(View.INVISIBLE);
            itemEleven.setVisibility(View.INVISIBLE);
            itemTwelve.setVisibility(View.INVISIBLE);
            itemThirteen.setVisibility(View.INVISIBLE);
            itemFourteen.setVisibility(View.INVISIBLE);
            itemFifteen.setVisibility(View.INVISIBLE);
            itemSixteen.setVisibility(View.INVISIBLE);
            itemSeventeen.setVisibility(View.INVISIBLE);
            itemEighteen.setVisibility(View.INVISIBLE);
            itemNineteen.setVisibility(View.INVISIBLE);
            itemTwenty.setVisibility(View.INVISIBLE);
            itemTwentyOne.setVisibility(View.INVISIBLE);
            itemTwentyTwo.setVisibility(View.INVISIBLE);
            itemTwentyThree.setVisibility(View.INVISIBLE);
            itemTwentyFour.setVisibility(View.INVISIBLE);
            itemTwentyFive.setVisibility(View.INVISIBLE);
            itemTwentySix.setVisibility(View.INVISIBLE);
            itemTwentySeven.setVisibility(View.INVISIBLE);



            // Only progressBar is guarded; the views above are used without a null check.
            if(progressBar!=null)
            {
                // The progress bar becomes visible only here, and onPostExecute hides it again in
                // both branches.
                Logger.logDebug("Globalten", "onPreExecute Async task");
                progressBar.setVisibility(View.VISIBLE);
            }
        }



        /**
         * Runs on the main thread once doInBackground returns, so it can safely change views. It
         * ignores result and reads shownItems.
         */
        @Override
        public void onPostExecute(String result) {

            // Only a list that holds row 11 enters this branch.
            if (shownItems.size() > 11) {
                // Worked case: with 12 records, size 12 is greater than 11 and this branch runs,
                // reading indexes 0 and 11. With exactly 11 records (indexes 0 to 10) the else
                // branch runs instead.
                firstCard.setVisibility(View.VISIBLE);
                secondCard.setVisibility(View.VISIBLE);
                thirdCard.setVisibility(View.VISIBLE);
                fourthCard.setVisibility(View.VISIBLE);

                // This undoes the INVISIBLE state set in onPreExecute. Any view left out here
                // would stay hidden even after its text is set.
                itemOne.setVisibility(View.VISIBLE);
                itemTwo.setVisibility(View.VISIBLE);
                itemThree.setVisibility(View.VISIBLE);
                itemFour.setVisibility(View.VISIBLE);
                itemFive.setVisibility(View.VISIBLE);
                itemSix.setVisibility(View.VISIBLE);
                itemSeven.setVisibility(View.VISIBLE);
                itemEight.setVisibility(View.VISIBLE);
                itemNine.setVisibility(View.VISIBLE);
                itemTen.setVisibility(View.VISIBLE);
                itemEleven.setVisibility(View.VISIBLE);
                itemTwelve.setVisibility(View.VISIBLE);
                itemThirteen.setVisibility(View.VISIBLE);
                itemFourteen.setVisibility(View.VISIBLE);
                itemFifteen.setVisibility(View.VISIBLE);
                itemSixteen.setVisibility(View.VISIBLE);
                itemSeventeen.setVisibility(View.VISIBLE);
                itemEighteen.setVisibility(View.VISIBLE);
                itemNineteen.setVisibility(View.VISIBLE);
                itemTwenty.setVisibility(View.VISIBLE);
                itemTwentyOne.setVisibility(View.VISIBLE);
                itemTwentyTwo.setVisibility(View.VISIBLE);
                itemTwentyThree.setVisibility(View.VISIBLE);
                itemTwentyFour.setVisibility(View.VISIBLE);
                itemTwentyFive.setVisibility(View.VISIBLE);
                itemTwentySix.setVisibility(View.VISIBLE);
                itemTwentySeven.setVisibility(View.VISIBLE);


                // Each line shows one field of row 0 or row 11 and also passes the same value with
                // a label to logValue. For example, itemTwelve gets row 0's vote average and
                // itemThirteen gets row 11's. Because row 11 is read, this branch needs at least
                // twelve records, which the size check above ensures.
                CrashReporter.logValue(CrashReporter.bindText(itemOne, shownItems.get(11).first , "one----"), shownItems.get(11).first , "Globalten");
                // From itemTwo on, the views alternate. An even-numbered view takes a field of row
                // 0, and the next odd-numbered view takes the same field of row 11. For example,
                // itemFour shows row 0's third field and itemFive shows row 11's third field.
                CrashReporter.logValue(CrashReporter.bindText(itemTwo, shownItems.get(0).second , "two----"), shownItems.get(0).second , "Globalten");

                CrashReporter.logValue(CrashReporter.bindText(itemThree, shownItems.get(11).second , "three----"), shownItems.get(11).second , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemFour, shownItems.get(0).third , "four----"), shownItems.get(0).third , "Globalten");

                CrashReporter.logValue(CrashReporter.bindText(itemFive, shownItems.get(11).third , "five----"), shownItems.get(11).third , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemSix, shownItems.get(0).fourth , "getFive----"), shownItems.get(0).fourth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemSeven, shownItems.get(11).fourth , "seven----"), shownItems.get(11).fourth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemEight, shownItems.get(0).fifth , "getSix----"), shownItems.get(0).fifth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemNine, shownItems.get(11).fifth , "nine----"), shownItems.get(11).fifth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemTen, shownItems.get(0).sixth , "ten----"), shownItems.get(0).sixth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemEleven, shownItems.get(11).sixth , "eleven----"), shownItems.get(11).sixth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemTwelve, shownItems.get(0).seventh , "tweleve----"), shownItems.get(0).seventh , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemThirteen, shownItems.get(11).seventh , "thirteen----"), shownItems.get(11).seventh , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemFourteen, shownItems.get(0).eighth , "fourteen----"), shownItems.get(0).eighth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemFifteen, shownItems.get(11).eighth , "fifteen----"), shownItems.get(11).eighth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemSixteen, shownItems.get(0).ninth , "sixteen----"), shownItems.get(0).ninth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemSeventeen, shownItems.get(11).ninth , "seventeen----"), shownItems.get(11).ninth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemEighteen, shownItems.get(0).tenth , "eighteen----"), shownItems.get(0).tenth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemNineteen, shownItems.get(11).tenth , "nineteen----"), shownItems.get(11).tenth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemTwenty, shownItems.get(0).eleventh , "twenty----"), shownItems.get(0).eleventh , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentyOne, shownItems.get(11).eleventh , "twentyone----"), shownItems.get(11).eleventh , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentyTwo, shownItems.get(0).twelfth , "twentytwo----"), shownItems.get(0).twelfth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentyThree, shownItems.get(11).twelfth , "twentytwo----"), shownItems.get(11).twelfth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentyFour, shownItems.get(0).thirteenth , "twentyfour----"), shownItems.get(0).thirteenth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentyFive, shownItems.get(11).thirteenth , "twentytfive----"), shownItems.get(11).thirteenth , "Globalten");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentySix, shownItems.get(0).fourteenth , "twentysix----"), shownItems.get(0).fourteenth , "Globalten");
                // This is the last pair. The fourteenth field of rows 0 and 11 goes to
                // itemTwentySix and itemTwentySeven respectively.
                CrashReporter.logValue(CrashReporter.bindText(itemTwentySeven, shownItems.get(11).fourteenth , "twentytseven----"), shownItems.get(11).fourteenth , "Globalten");
                // The button and message are hidden only when progressBar exists. With a null
                // progressBar they keep whatever visibility they had.
                if (progressBar != null) {
                    Logger.logDebug("Globalten", "onPostExecute progressBar");
                    // In this branch, hiding the progress bar, button and message all depends on
                    // progressBar having been found in the layout.
                    progressBar.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                }
            }
            else {
                // Empty-state branch: it hides the cards and shows the button and message, again
                // only when progressBar is non-null.
                if (progressBar != null) {
                    Logger.logDebug("Globalten", "onPostExecute progressBar");
                    // The progress bar is hidden in both branches, so a load always ends with it
                    // hidden whenever it exists.
                    progressBar.setVisibility(View.GONE);

                    // The cards are already GONE from onPreExecute. Setting them again keeps this
                    // branch correct even if they were shown in between.
                    firstCard.setVisibility(View.GONE);
                    secondCard.setVisibility(View.GONE);
                    thirdCard.setVisibility(View.GONE);
                    fourthCard.setVisibility(View.GONE);
                    // In the empty state the button is the only way forward from this screen. Its
                    // click leads to the home fragment.
                    actionButton.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
