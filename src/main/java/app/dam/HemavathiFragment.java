/*
 * Builds a screen of four cards holding 27 text views, then fills them from a local cache on a
 * background thread. The view-building a method binds every widget and attaches the button's
 * listener. The other a method then starts LoadDataTask. Its onPreExecute hides the content and
 * shows the progress bar, its doInBackground reads every cached row into rows, and its
 * onPostExecute shows either the filled cards or the empty state. The widget fields and the two
 * row lists are the state these steps share.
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

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.dam.data.CacheStore;
import app.dam.data.DamRecord;
import app.dam.data.Logger;
import app.util.CrashReporter;
import b.k.a.h;
import hemanth.com.enumdam.R;

import java.util.ArrayList;

/**
 * Shows cached records in four cards of fixed text views, filled by a background load that starts
 * in the first overridden a method.
 */
public class HemavathiFragment extends h {

    /**
     * Hidden while the cards are shown, and made visible together with actionButton only when a
     * load ends with five or fewer rows in displayedRows. For example, a cache of exactly five
     * rows has no index 5, so it lands on the empty state even though rows were read.
     */
    public TextView emptyText;

    /**
     * Each pair of views shows one field: the first of the pair from row 0 and the second from row
     * 5.
     */
    public TextView itemOne, itemTwo, itemThree, itemFour, itemFive, itemSix, itemSeven, itemEight, itemNine, itemTen,itemEleven, itemTwelve,
    itemThirteen, itemFourteen, itemFifteen, itemSixteen,itemSeventeen, itemEighteen, itemNineteen, itemTwenty,itemTwentyOne, itemTwentyTwo,
    itemTwentyThree, itemTwentyFour, itemTwentyFive,itemTwentySix, itemTwentySeven;



    /**
     * The only widget that is ever null-checked. In onPostExecute the changes to actionButton,
     * emptyText and, on the empty branch, the cards all sit inside its check, so they are skipped
     * when this field is null.
     */
    public ProgressBar progressBar;
    /**
     * Hidden once the cards are filled, and shown again with the empty state; its listener
     * receives this fragment.
     */
    public Button actionButton;

    /**
     * Filled only by LoadDataTask; cleared at the start of every load, so repeated loads do not
     * append duplicate rows.
     */
    public ArrayList<DamRecord> rows = new ArrayList<DamRecord>();
    /**
     * Points at a separate empty list until the first load that finishes its loop, and at the same
     * list as rows after that.
     */
    public ArrayList<DamRecord> displayedRows = new ArrayList<DamRecord>();

    /**
     * Set GONE at the start of every load and made VISIBLE only when displayedRows holds at least
     * six rows.
     */
    public CardView firstCard,secondCard,thirdCard,fourthCard;

    /**
     * Takes no arguments and sets nothing; every widget field stays null until the view-building a
     * method runs.
     */
    public HemavathiFragment() {
    }

    /**
     * Each call creates a new LoadDataTask, because a single AsyncTask instance can be executed
     * only once.
     */
    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        // mark the lifecycle callback as called for the base fragment
        E = true;
        // This runs after the other a method has bound the views. The task's onPreExecute runs
        // as soon as execute is called and touches the cards.
        new LoadDataTask().execute();

    }


    /**
     * Stores every widget in a field and returns the inflated root. It neither reads nor writes
     * the row lists, so data appears only after the task finishes.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false uses container only for layout parameters and leaves attaching to whatever
        // receives the returned view.
        View view = inflater.inflate(R.layout.dam_layout_second, container, false);
        // findViewById returns null for an id this layout lacks; progressBar is the only result
        // that is later checked for that.
        progressBar = view.findViewById(R.id.progress_bar);
        emptyText = view.findViewById(R.id.textView);
        actionButton = view.findViewById(R.id.button);
        // The click handling lives in HemavathiHomeClickListener, which receives this fragment.
        actionButton.setOnClickListener(new HemavathiHomeClickListener(this));

        // The four cards are the containers that onPreExecute and onPostExecute collapse or show
        // as a group.
        firstCard = view.findViewById(R.id.card1);
        secondCard = view.findViewById(R.id.card2);
        thirdCard = view.findViewById(R.id.card3);
        fourthCard = view.findViewById(R.id.card4);

        // The 27 item views are bound in id order from one to twentyseven, the same order in which
        // onPostExecute fills them.
        itemOne = view.findViewById(R.id.one);
        itemTwo = view.findViewById(R.id.two);
        itemThree = view.findViewById(R.id.three);
        itemFour = view.findViewById(R.id.four);
        itemFive = view.findViewById(R.id.five);
        itemSix = view.findViewById(R.id.six);
        itemSeven = view.findViewById(R.id.seven);
        itemEight= view.findViewById(R.id.eight);
        itemNine= view.findViewById(R.id.nine);
        itemTen= view.findViewById(R.id.ten);
        // The layout id here is spelled leven.
        itemEleven= view.findViewById(R.id.leven);
        itemTwelve= view.findViewById(R.id.twelve);
        itemThirteen= view.findViewById(R.id.thirteen);
        itemFourteen= view.findViewById(R.id.fourteen);
        itemFifteen= view.findViewById(R.id.fifteen);
        itemSixteen= view.findViewById(R.id.sixteen);
        itemSeventeen= view.findViewById(R.id.seventeen);
        itemEighteen= view.findViewById(R.id.eighteen);
        itemNineteen= view.findViewById(R.id.nineteen);
        itemTwenty= view.findViewById(R.id.twenty);
        itemTwentyOne= view.findViewById(R.id.twentyone);
        itemTwentyTwo= view.findViewById(R.id.twentytwo);
        itemTwentyThree= view.findViewById(R.id.twentythree);
        itemTwentyFour= view.findViewById(R.id.twentyfour);
        itemTwentyFive= view.findViewById(R.id.twentyfive);
        itemTwentySix= view.findViewById(R.id.twentysix);
        itemTwentySeven= view.findViewById(R.id.twentyseven);


        Logger.logDebug("Globalfour","progressBar is not null");
        // The task later updates this root only through the fields stored above.
        return view;
    }

    /**
     * The work thread reads the cache into rows. The UI thread then shows either the cards or the
     * empty state, depending only on whether displayedRows holds any rows.
     */
    private class LoadDataTask extends AsyncTask<Void, Void, String> {

        /**
         * Always returns null; onPostExecute ignores its argument.
         */
        @Override
        public String doInBackground(Void... params) {
            Logger.logDebug("Globalfour","doInBackground db");
            // Construction happens before the try, so an exception thrown here is not caught by
            // the handler below.
            CacheStore cacheStore = new CacheStore(k());
            Cursor cursor = null;
            try {
                // Clearing comes before open, so a load that fails leaves rows empty. After one
                // successful load displayedRows is this same list, so the clear empties it as
                // well. If the next load then fails, onPostExecute sees size 0 and shows the empty
                // state instead of the earlier data.
                rows.clear();
                // The store is opened from k() on the worker thread, so k() must be non-null for
                // as long as the task runs.
                cacheStore.open();
                // The whole cursor is read before either resource is closed.
                cursor = cacheStore.queryAll();
                // Column 0 is never read. Columns 1 to 15 map in order onto the 15 constructor
                // arguments of DamRecord, so a change to the query's column order shifts every
                // field.
                while (cursor.moveToNext()) {
                    // Reading column 15 requires the query result to have at least 16 columns.
                    String s1 = cursor.getString(1);
                    String s2 = cursor.getString(2);
                    String s3 = cursor.getString(3);
                    String s4 = cursor.getString(4);
                    String s5 = cursor.getString(5);
                    String s6 = cursor.getString(6);
                    String s7= cursor.getString(7);
                    String s8 = cursor.getString(8);
                    String s9 = cursor.getString(9);
                    String s10 = cursor.getString(10);
                    String s11 = cursor.getString(11);
                    String s12= cursor.getString(12);
                    String s13= cursor.getString(13);
                    String s14= cursor.getString(14);
                    String s15= cursor.getString(15);

                    DamRecord damRecord = new DamRecord(s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15);
                    // Rows are kept in cursor order, so indexes 0 and 5 in onPostExecute are the
                    // first and sixth rows the query returned.
                    rows.add(damRecord);
                    // Only the second to fifth columns of each row are logged; the rest are read
                    // without logging.
                    Logger.logDebug("Globalfour", "cccccccccccccccccccc---------" + s2);
                    Logger.logDebug("Globalfour", "cccccccccccccccccccc---------" + s3);
                    Logger.logDebug("Globalfour", "cccccccccccccccccccc---------" + s4);
                    Logger.logDebug("Globalfour", "cccccccccccccccccccc---------" + s5);

                }
                // The store is closed before the cursor. If either close throws, the handler
                // closes the store again and then the cursor.
                cacheStore.close();
                cursor.close();

                // Reached only if the whole cursor was read without throwing.
                displayedRows = rows;
                // The size logged here is the value that onPostExecute compares against 5.
                Logger.logDebug("Globalfour","Aysck shows reverseListOrder sizes from db-------"+displayedRows.size());

            } catch (Exception e) {
                // Any failure, including opening the store, is reported here and swallowed.
                // displayedRows then keeps whatever it held before, and onPostExecute still runs.
                CrashReporter.report(e, CrashReporter.newBuilder(""),"Globalfour");
                cacheStore.close();
                // cursor is still null when open or queryAll threw, which is why it is checked
                // before closing.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground returns, including after a caught failure,
         * and touches only fields bound by the view-building a method.
         */
        @Override
        public void onPostExecute(String s) {
            // A list that holds row 5 shows the cards and fills the views; a shorter one shows
            // the empty text and the refresh button.
            if(displayedRows.size() > 5){

                // A size above 5 means indexes 0 and 5 both exist, so every get below succeeds.
                // For example, with size 6 the reads come from the first and last rows.
                firstCard.setVisibility(View.VISIBLE);
                secondCard.setVisibility(View.VISIBLE);
                thirdCard.setVisibility(View.VISIBLE);
                fourthCard.setVisibility(View.VISIBLE);

                // Every item is made visible before it is filled, which undoes the INVISIBLE state
                // set in onPreExecute.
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

                // This block reads indices 0 and 5 of displayedRows for each of the fourteen
                // fields first to fourteenth. For example, itemTwo gets row 0's second field, and
                // itemThree gets row 5's second field.
                CrashReporter.logValue(CrashReporter.bindText(itemOne, displayedRows.get(5).first, "one----"), displayedRows.get(5).first, "Globalfour");
                // itemOne, just above, has no row 0 partner, so row 0's first field is never
                // shown. That leaves one single view plus thirteen pairs, 1 + 2 * 13 = 27 views.
                CrashReporter.logValue(CrashReporter.bindText(itemTwo, displayedRows.get(0).second, "two----"), displayedRows.get(0).second, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemThree, displayedRows.get(5).second, "three----"), displayedRows.get(5).second, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemFour, displayedRows.get(0).third, "four----"), displayedRows.get(0).third, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemFive, displayedRows.get(5).third, "five----"), displayedRows.get(5).third, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemSix, displayedRows.get(0).fourth, "getFive----"), displayedRows.get(0).fourth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemSeven, displayedRows.get(5).fourth, "seven----"), displayedRows.get(5).fourth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemEight, displayedRows.get(0).fifth, "getSix----"), displayedRows.get(0).fifth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemNine, displayedRows.get(5).fifth, "nine----"), displayedRows.get(5).fifth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemTen, displayedRows.get(0).sixth, "ten----"), displayedRows.get(0).sixth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemEleven, displayedRows.get(5).sixth, "eleven----"), displayedRows.get(5).sixth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemTwelve, displayedRows.get(0).seventh, "tweleve----"), displayedRows.get(0).seventh, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemThirteen, displayedRows.get(5).seventh, "thirteen----"), displayedRows.get(5).seventh, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemFourteen, displayedRows.get(0).eighth, "fourteen----"), displayedRows.get(0).eighth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemFifteen, displayedRows.get(5).eighth, "fifteen----"), displayedRows.get(5).eighth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemSixteen, displayedRows.get(0).ninth, "sixteen----"), displayedRows.get(0).ninth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemSeventeen, displayedRows.get(5).ninth, "seventeen----"), displayedRows.get(5).ninth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemEighteen, displayedRows.get(0).tenth, "eighteen----"), displayedRows.get(0).tenth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemNineteen, displayedRows.get(5).tenth, "nineteen----"), displayedRows.get(5).tenth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemTwenty, displayedRows.get(0).eleventh, "twenty----"), displayedRows.get(0).eleventh, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentyOne, displayedRows.get(5).eleventh, "twentyone----"), displayedRows.get(5).eleventh, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentyTwo, displayedRows.get(0).twelfth, "twentytwo----"), displayedRows.get(0).twelfth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentyThree, displayedRows.get(5).twelfth, "twentytwo----"), displayedRows.get(5).twelfth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentyFour, displayedRows.get(0).thirteenth, "twentyfour----"), displayedRows.get(0).thirteenth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentyFive, displayedRows.get(5).thirteenth, "twentytfive----"), displayedRows.get(5).thirteenth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentySix, displayedRows.get(0).fourteenth, "twentysix----"), displayedRows.get(0).fourteenth, "Globalfour");
                CrashReporter.logValue(CrashReporter.bindText(itemTwentySeven, displayedRows.get(5).fourteenth, "twentytseven----"), displayedRows.get(5).fourteenth, "Globalfour");

                // The loading and empty-state widgets are hidden only when the progress bar was
                // bound.
                if (progressBar != null) {
                    Logger.logDebug("Globalfour", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);
                    // Hiding the button and text here means a screen that showed the empty state
                    // on an earlier load switches fully to the cards when a later load has enough
                    // rows.
                    actionButton.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                }
            }else {
              // The item views keep the INVISIBLE state set in onPreExecute; only the cards are
              // collapsed.
              if (progressBar != null) {
                    Logger.logDebug("Globalfour", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);
                    firstCard.setVisibility(View.GONE);
                    secondCard.setVisibility(View.GONE);
                    thirdCard.setVisibility(View.GONE);
                    fourthCard.setVisibility(View.GONE);
                    // actionButton and emptyText become visible only on this branch, and only when
                    // progressBar is non-null.
                    actionButton.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Runs on the UI thread before doInBackground.
         */
        @Override
        public void onPreExecute() {

            // Cards are removed from layout while loading.
            firstCard.setVisibility(View.GONE);
            secondCard.setVisibility(View.GONE);
            thirdCard.setVisibility(View.GONE);
            fourthCard.setVisibility(View.GONE);

            // Items are hidden with INVISIBLE rather than GONE, so they keep their space inside
            // the cards.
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

            // Only the progress bar is shown here. actionButton and emptyText keep whatever state
            // they had, and only onPostExecute changes them.
            if (progressBar != null) {
                Logger.logDebug("Globalfour", "onPreExecute Async task");
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
