/*
 * Inflates dam_layout_second into public view fields and wires the button to KrsHomeClickListener,
 * and a(Bundle) starts LoadTask. onPreExecute hides the four cards and 27 texts and shows the
 * progress bar. doInBackground clears items and refills it from CacheStore.queryAll on a worker
 * thread, then points shownItems at it. onPostExecute reads shownItems on the main thread: with at
 * least seven records it fills the texts from records 0 and 6 and hides the controls, and
 * otherwise it hides the cards and shows the button and header.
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

import java.util.ArrayList;

/**
 * Screen that reads every cached row and shows two of the records side by side in four cards. When
 * nothing is cached, the button and header are shown instead.
 */
public class KrsFragment extends b.k.a.h {
    /**
     * Only this view is null-checked. When it is missing, onPostExecute never changes the button
     * or the header, though the full-data branch still shows the cards.
     */
    public ProgressBar progressBar;
    /**
     * Hidden after a load of seven or more records and shown again otherwise, in both cases only
     * when the progress bar exists.
     */
    public Button actionButton;
    /**
     * Both lists are filled on the background thread and read on the main thread in onPostExecute.
     * After a load, shownItems refers to the same list object as items.
     */
    public ArrayList<DamRecord> items = new ArrayList(), shownItems = new ArrayList();
    /**
     * Toggled together with actionButton: hidden after a full load and shown in the empty state.
     */
    public TextView headerText;
    /**
     * Containers for the text views; they are GONE during loading and VISIBLE only when the
     * full-data branch runs.
     */
    public CardView cardOne, cardTwo, cardThree, cardFour;
    /**
     * Each text field is bound to one view id below and receives one column of one record in
     * onPostExecute.
     */
    public TextView textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen, textEleven, textTwelve, textThirteen, textFourteen, textFifteen,
            textSixteen, textSeventeen, textEighteen, textNineteen, textTwenty, textTwentyOne, textTwentyTwo, textTwentyThree, textTwentyFour, textTwentyFive, textTwentySix, textTwentySeven;

    /**
     * Sets E and starts a new LoadTask on every call. The view fields must already be assigned,
     * because execute runs onPreExecute at once on the calling thread and that method dereferences
     * the cards and texts.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        E = true;
        new LoadTask().execute();
    }

    /**
     * Inflates without attaching to container, binds every view by id, and returns the root;
     * textEleven is bound to the id leven.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(hemanth.com.enumdam.R.layout.dam_layout_second, container, false);

        // findViewById gives null for an id missing from this layout; later code handles that only
        // for progressBar.
        progressBar = view.findViewById(hemanth.com.enumdam.R.id.progress_bar);
        headerText = view.findViewById(hemanth.com.enumdam.R.id.textView);
        actionButton = view.findViewById(hemanth.com.enumdam.R.id.button);
        // The listener is given this fragment so it can act on it when the button is clicked.
        actionButton.setOnClickListener(new KrsHomeClickListener(this));
        cardOne = view.findViewById(hemanth.com.enumdam.R.id.card1);
        cardTwo = view.findViewById(hemanth.com.enumdam.R.id.card2);
        cardThree = view.findViewById(hemanth.com.enumdam.R.id.card3);
        cardFour = view.findViewById(hemanth.com.enumdam.R.id.card4);

        textOne = view.findViewById(hemanth.com.enumdam.R.id.one);
        textTwo = view.findViewById(hemanth.com.enumdam.R.id.two);
        textThree = view.findViewById(hemanth.com.enumdam.R.id.three);
        textFour = view.findViewById(hemanth.com.enumdam.R.id.four);
        textFive = view.findViewById(hemanth.com.enumdam.R.id.five);
        textSix = view.findViewById(hemanth.com.enumdam.R.id.six);
        textSeven = view.findViewById(hemanth.com.enumdam.R.id.seven);
        textEight = view.findViewById(hemanth.com.enumdam.R.id.eight);
        textNine = view.findViewById(hemanth.com.enumdam.R.id.nine);
        textTen = view.findViewById(hemanth.com.enumdam.R.id.ten);
        textEleven = view.findViewById(hemanth.com.enumdam.R.id.leven);
        textTwelve = view.findViewById(hemanth.com.enumdam.R.id.twelve);
        textThirteen = view.findViewById(hemanth.com.enumdam.R.id.thirteen);
        textFourteen = view.findViewById(hemanth.com.enumdam.R.id.fourteen);
        textFifteen = view.findViewById(hemanth.com.enumdam.R.id.fifteen);
        textSixteen = view.findViewById(hemanth.com.enumdam.R.id.sixteen);
        textSeventeen = view.findViewById(hemanth.com.enumdam.R.id.seventeen);
        textEighteen = view.findViewById(hemanth.com.enumdam.R.id.eighteen);
        textNineteen = view.findViewById(hemanth.com.enumdam.R.id.nineteen);
        textTwenty = view.findViewById(hemanth.com.enumdam.R.id.twenty);
        textTwentyOne = view.findViewById(hemanth.com.enumdam.R.id.twentyone);
        textTwentyTwo = view.findViewById(hemanth.com.enumdam.R.id.twentytwo);
        textTwentyThree = view.findViewById(hemanth.com.enumdam.R.id.twentythree);
        textTwentyFour = view.findViewById(hemanth.com.enumdam.R.id.twentyfour);
        textTwentyFive = view.findViewById(hemanth.com.enumdam.R.id.twentyfive);
        textTwentySix = view.findViewById(hemanth.com.enumdam.R.id.twentysix);
        textTwentySeven = view.findViewById(hemanth.com.enumdam.R.id.twentyseven);

        Logger.logDebug("Globalfive", "progressBar is not null");
        // Returned unattached, because inflate got attachToRoot false.
        return view;
    }

    /**
     * Loads records off the main thread. onPreExecute hides the cards, doInBackground fills items
     * from the cache, and onPostExecute either fills the cards or restores the button and header.
     */
    private class LoadTask extends AsyncTask {
        /**
         * Runs on the thread that calls execute, before doInBackground starts.
         */
        @Override
        public void onPreExecute() {
            // GONE removes the cards from the layout while loading. The text fields use INVISIBLE,
            // so they keep their space.
            cardOne.setVisibility(View.GONE);
            cardTwo.setVisibility(View.GONE);
            cardThree.setVisibility(View.GONE);
            cardFour.setVisibility(View.GONE);

            // Hiding every text keeps values from an earlier load out of view while the new load
            // runs.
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

            // Only the progress bar is null-checked. Every other view is dereferenced directly
            // here and in onPostExecute.
            if (progressBar != null) {
                // A missing progress bar skips only this step; the hiding above still happens.
                Logger.logDebug("Globalfive", "onPreExecute Async task");
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Runs on a worker thread, ignores its arguments and always returns null. Its only output
         * is the contents of items and the shownItems reference.
         */
        @Override
        public Object doInBackground(Object[] objects) {
            Logger.logDebug("Globalfive", "doInBackground db");
            // A fresh store is built for every load and closed on the success path and in the
            // catch block.
            CacheStore cacheStore = new CacheStore(k());
            // Stays null until queryAll returns, so the catch closes it only when the query got
            // that far.
            Cursor cursor = null;
            try {
                // Clearing first keeps a repeated load from appending to rows read earlier.
                items.clear();
                // open has to come before queryAll; an exception from either reaches the catch
                // with cursor still null.
                cacheStore.open();

                // Column 0 is never read. Columns 1 to 15 go to DamRecord in that order, so every
                // row must have at least 16 columns.
                cursor = cacheStore.queryAll();
                // moveToNext starts before the first row and returns false past the last one, so
                // zero rows leave items empty and onPostExecute takes the else branch.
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
                    // All fifteen arguments are Strings, so reordering these variables would
                    // silently swap record fields without a compile error. A NULL column reaches
                    // the record as null.
                    DamRecord record = new DamRecord(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15);
                    // items keeps cursor order, so index 0 is the first row and index 6 the
                    // seventh, the two records onPostExecute reads.
                    items.add(record);

                    // Only columns 2 to 5 of each row are logged.
                    Logger.logDebug("Globalfive", "cccccccccccccccccccc---------" + s2);
                    Logger.logDebug("Globalfive", "cccccccccccccccccccc---------" + s3);
                    Logger.logDebug("Globalfive", "cccccccccccccccccccc---------" + s4);
                    Logger.logDebug("Globalfive", "cccccccccccccccccccc---------" + s5);
                }
                // The store is closed before the cursor. The rows are already copied into
                // DamRecord objects by then.
                cacheStore.close();
                cursor.close();
                // This assigns the reference and does not copy. Both fields now point to one list,
                // so clearing items on a later load also empties shownItems.
                shownItems = items;
                // The logged size is the number that onPostExecute compares against 6.
                Logger.logDebug("Globalfive", "Aysck shows reverseListOrder sizes from db-------" + shownItems.size());
            } catch (Exception e) {
                // Concatenating the exception logs its toString, so the class name appears even
                // when the message is null.
                Logger.logDebug("Globalfive", "" + e);
                // On a later run shownItems already is items, so a throw in the middle of the loop
                // leaves it with the records added before the failure; on the first run it is
                // still the empty initial list.
                cacheStore.close();
                if (cursor != null) {
                    cursor.close();
                }
            }
            // onPostExecute never reads this value.
            return null;
        }

        /**
         * Runs on the main thread after doInBackground. Worked case: 7 records give size 7, 7 > 6
         * holds and the cards are filled; 6 records give 6 > 6 false and the empty state, even
         * though the cache held rows.
         */
        @Override
        public void onPostExecute(Object object) {
            // An empty result, including a failure before the first row, takes the else branch. A
            // result must hold at least seven records, because index 6 is read below; a shorter
            // one takes the else branch too.
            if (shownItems.size() > 6) {
                // Reverses the GONE that onPreExecute set on the cards.
                cardOne.setVisibility(View.VISIBLE);
                cardTwo.setVisibility(View.VISIBLE);
                cardThree.setVisibility(View.VISIBLE);
                cardFour.setVisibility(View.VISIBLE);
                // Makes visible the texts that onPreExecute set INVISIBLE; each call touches one
                // view, so the order of these calls does not change the result.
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
                textTwentyThree.setVisibility(View.VISIBLE);
                textTwentyTwo.setVisibility(View.VISIBLE);
                textTwentyFour.setVisibility(View.VISIBLE);
                textTwentyFive.setVisibility(View.VISIBLE);
                textTwentySix.setVisibility(View.VISIBLE);
                textTwentySeven.setVisibility(View.VISIBLE);

                // the first and the seventh record fill the two columns of values
                textOne.setText(shownItems.get(6).first);
                // Each value is logged right after it is set; string concatenation writes a null
                // field as the text null.
                Logger.logDebug("Globalfive", "one----" + shownItems.get(6).first);

                // Values alternate between the record at index 0 and the record at index 6. Index
                // 0 supplies second to fourteenth, and index 6 supplies first to fourteenth. For
                // example, second of index 0 goes to textTwo and second of index 6 goes to
                // textThree. fifteenth is not shown.
                textTwo.setText(shownItems.get(0).second);
                Logger.logDebug("Globalfive", "two----" + shownItems.get(0).second);

                textThree.setText(shownItems.get(6).second);
                Logger.logDebug("Globalfive", "three----" + shownItems.get(6).second);

                textFour.setText(shownItems.get(0).third);
                Logger.logDebug("Globalfive", "four----" + shownItems.get(0).third);

                textFive.setText(shownItems.get(6).third);
                Logger.logDebug("Globalfive", "five----" + shownItems.get(6).third);

                textSix.setText(shownItems.get(0).fourth);
                Logger.logDebug("Globalfive", "getFive----" + shownItems.get(0).fourth);

                textSeven.setText(shownItems.get(6).fourth);
                Logger.logDebug("Globalfive", "seven----" + shownItems.get(6).fourth);

                textEight.setText(shownItems.get(0).fifth);
                Logger.logDebug("Globalfive", "getSix----" + shownItems.get(0).fifth);

                textNine.setText(shownItems.get(6).fifth);
                Logger.logDebug("Globalfive", "nine----" + shownItems.get(6).fifth);

                textTen.setText(shownItems.get(0).sixth);
                Logger.logDebug("Globalfive", "ten----" + shownItems.get(0).sixth);

                textEleven.setText(shownItems.get(6).sixth);
                Logger.logDebug("Globalfive", "eleven----" + shownItems.get(6).sixth);

                textTwelve.setText(shownItems.get(0).seventh);
                Logger.logDebug("Globalfive", "tweleve----" + shownItems.get(0).seventh);

                textThirteen.setText(shownItems.get(6).seventh);
                Logger.logDebug("Globalfive", "thirteen----" + shownItems.get(6).seventh);

                textFourteen.setText(shownItems.get(0).eighth);
                Logger.logDebug("Globalfive", "fourteen----" + shownItems.get(0).eighth);

                textFifteen.setText(shownItems.get(6).eighth);
                Logger.logDebug("Globalfive", "fifteen----" + shownItems.get(6).eighth);

                textSixteen.setText(shownItems.get(0).ninth);
                Logger.logDebug("Globalfive", "sixteen----" + shownItems.get(0).ninth);

                textSeventeen.setText(shownItems.get(6).ninth);
                Logger.logDebug("Globalfive", "seventeen----" + shownItems.get(6).ninth);

                textEighteen.setText(shownItems.get(0).tenth);
                Logger.logDebug("Globalfive", "eighteen----" + shownItems.get(0).tenth);

                textNineteen.setText(shownItems.get(6).tenth);
                Logger.logDebug("Globalfive", "nineteen----" + shownItems.get(6).tenth);

                textTwenty.setText(shownItems.get(0).eleventh);
                Logger.logDebug("Globalfive", "twenty----" + shownItems.get(0).eleventh);

                textTwentyOne.setText(shownItems.get(6).eleventh);
                Logger.logDebug("Globalfive", "twentyone----" + shownItems.get(6).eleventh);

                textTwentyTwo.setText(shownItems.get(0).twelfth);
                Logger.logDebug("Globalfive", "twentytwo----" + shownItems.get(0).twelfth);

                textTwentyThree.setText(shownItems.get(6).twelfth);
                Logger.logDebug("Globalfive", "twentytwo----" + shownItems.get(6).twelfth);

                textTwentyFour.setText(shownItems.get(0).thirteenth);
                Logger.logDebug("Globalfive", "twentyfour----" + shownItems.get(0).thirteenth);

                textTwentyFive.setText(shownItems.get(6).thirteenth);
                Logger.logDebug("Globalfive", "twentytfive----" + shownItems.get(6).thirteenth);

                textTwentySix.setText(shownItems.get(0).fourteenth);
                Logger.logDebug("Globalfive", "twentysix----" + shownItems.get(0).fourteenth);

                textTwentySeven.setText(shownItems.get(6).fourteenth);
                Logger.logDebug("Globalfive", "twentytseven----" + shownItems.get(6).fourteenth);

                // The header and button are hidden only when the progress bar was found. Otherwise
                // they stay as they were.
                if (progressBar != null) {
                    // With the progress bar present, all three controls are hidden, leaving only
                    // the filled cards on screen.
                    Logger.logDebug("Globalfive", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                    headerText.setVisibility(View.GONE);
                }
            } else {
                // The button and header come back only when the progress bar was found. This lets
                // the user act when the cache holds no rows.
                if (progressBar != null) {
                    // The cards were already GONE from onPreExecute and are set GONE again; the
                    // texts stay INVISIBLE.
                    Logger.logDebug("Globalfive", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);
                    cardOne.setVisibility(View.GONE);
                    cardTwo.setVisibility(View.GONE);
                    cardThree.setVisibility(View.GONE);
                    cardFour.setVisibility(View.GONE);
                    // When the progress bar is missing none of this runs, so the button and header
                    // keep whatever visibility the layout gave them.
                    actionButton.setVisibility(View.VISIBLE);
                    headerText.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
