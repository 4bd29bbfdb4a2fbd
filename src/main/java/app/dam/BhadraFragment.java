/*
 * Reads all cached rows on a background thread and fills twenty-seven text views with fields of
 * record 0 and record 8. The view-creating overload binds every view field, and the other a() then
 * starts LoadDataTask, which runs onPreExecute, doInBackground and onPostExecute in AsyncTask's
 * fixed order. items is filled off the main thread and becomes shownItems only after a complete
 * read. onPostExecute picks the full display or the message-and-button state from shownItems' size
 * alone, and the button's clicks go to BhadraHomeClickListener.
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
 * Shows fields of two cached records side by side in four cards of 27 text views. While loading,
 * the cards are gone and the progress bar shows. When nothing is loaded, messageText and
 * actionButton are shown instead.
 */
public class BhadraFragment extends h {

    /**
     * The only view LoadDataTask checks for null. That check also decides whether actionButton and
     * messageText change after loading.
     */
    public ProgressBar progressBar;
    /**
     * Hidden after a full display and shown in the empty state, always together with messageText.
     */
    public Button actionButton;
    public TextView messageText;

    /**
     * Each card is set GONE before every load and made VISIBLE only when at least nine records
     * load.
     */
    public CardView cardOne, cardTwo, cardThree, cardFour;
    /**
     * Text view n shows field number n/2 + 1 under integer division, from record 0 when n is even
     * and from record 8 when n is odd. For example, textFifteen gives 15/2 + 1 = 8, the eighth
     * field of record 8.
     */
    public TextView textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen, textEleven, textTwelve, textThirteen, textFourteen, textFifteen, textSixteen, textSeventeen, textEighteen, textNineteen, textTwenty, textTwentyOne, textTwentyTwo, textTwentyThree, textTwentyFour, textTwentyFive, textTwentySix, textTwentySeven;

    /**
     * Filled on the background thread of LoadDataTask and read afterwards on the main thread in
     * onPostExecute.
     */
    public ArrayList<DamRecord> items = new ArrayList<>();
    /**
     * After a successful load this refers to the same list object as items; nothing is copied or
     * reordered.
     */
    public ArrayList<DamRecord> shownItems = new ArrayList<>();


    /**
     * Each call builds a new LoadDataTask, because an AsyncTask can run only once, and so re-reads
     * the entire cache.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        this.E = true;
        // execute() runs onPreExecute on this thread before returning, and onPreExecute
        // dereferences the card and text fields. Those fields must already be assigned by
        // a(LayoutInflater, ViewGroup, Bundle).
        new LoadDataTask().execute();

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dam_layout_second, container, false);

        // Every view field is assigned here and nowhere else; LoadDataTask relies on them being
        // non-null.
        progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        // messageText and actionButton are changed again only in onPostExecute; until then they
        // look as the layout declares them.
        messageText = (TextView)view.findViewById(R.id.textView);
        actionButton = (Button) view.findViewById(R.id.button);

        // The listener receives this fragment itself.
        actionButton.setOnClickListener(new BhadraHomeClickListener(this));

        // findViewById gives null for an id missing from dam_layout_second, and the first
        // setVisibility in onPreExecute would then throw, so the layout must define every id
        // below.
        cardOne =  (CardView)view.findViewById(R.id.card1);
        cardTwo =  (CardView)view.findViewById(R.id.card2);
        cardThree =  (CardView)view.findViewById(R.id.card3);
        cardFour =  (CardView)view.findViewById(R.id.card4);

        textOne = (TextView) view.findViewById(R.id.one);
        textTwo = (TextView) view.findViewById(R.id.two);
        textThree = (TextView) view.findViewById(R.id.three);
        textFour = (TextView) view.findViewById(R.id.four);
        textFive = (TextView) view.findViewById(R.id.five);
        textSix = (TextView) view.findViewById(R.id.six);
        textSeven = (TextView) view.findViewById(R.id.seven);
        textEight = (TextView) view.findViewById(R.id.eight);
        textNine = (TextView) view.findViewById(R.id.nine);
        textTen = (TextView) view.findViewById(R.id.ten);
        // Bound from R.id.leven, whose spelling differs from the field name.
        textEleven = (TextView) view.findViewById(R.id.leven);
        textTwelve = (TextView) view.findViewById(R.id.twelve);
        textThirteen = (TextView) view.findViewById(R.id.thirteen);
        textFourteen = (TextView) view.findViewById(R.id.fourteen);
        textFifteen = (TextView) view.findViewById(R.id.fifteen);
        textSixteen = (TextView) view.findViewById(R.id.sixteen);
        textSeventeen = (TextView) view.findViewById(R.id.seventeen);
        textEighteen = (TextView) view.findViewById(R.id.eighteen);
        textNineteen = (TextView) view.findViewById(R.id.nineteen);
        textTwenty = (TextView) view.findViewById(R.id.twenty);
        textTwentyOne = (TextView) view.findViewById(R.id.twentyone);
        textTwentyTwo = (TextView) view.findViewById(R.id.twentytwo);
        textTwentyThree = (TextView) view.findViewById(R.id.twentythree);
        textTwentyFour = (TextView) view.findViewById(R.id.twentyfour);
        textTwentyFive = (TextView) view.findViewById(R.id.twentyfive);
        textTwentySix = (TextView) view.findViewById(R.id.twentysix);
        textTwentySeven = (TextView) view.findViewById(R.id.twentyseven);

        Logger.logDebug("Globalseven", "progressBar is not null");


        return view;
    }


    /**
     * Raw AsyncTask: doInBackground always returns null and onPostExecute ignores its argument, so
     * results travel only through the items and shownItems fields.
     */
    private class LoadDataTask extends AsyncTask {

        /**
         * Sets the loading look again on every load, so values from an earlier full display are
         * hidden before the new read.
         */
        @Override
        public void onPreExecute() {

            // Hides the cards and texts so no stale or empty values show while the database is
            // read.
            cardOne.setVisibility(View.GONE);
            cardTwo.setVisibility(View.GONE);
            cardThree.setVisibility(View.GONE);
            cardFour.setVisibility(View.GONE);

            // Texts go INVISIBLE, not GONE, and each must be made VISIBLE again in onPostExecute.
            // Making only the cards visible would leave them hidden.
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


            // messageText and actionButton are left as they were, so during a reload they keep the
            // visibility from the last outcome.
            if (progressBar != null) {
                Logger.logDebug("Globalseven", "onPreExecute Async task");
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Runs off the main thread, so it touches only the list fields and never the views.
         */
        @Override
        public String doInBackground(Object[] params)
        {
            Logger.logDebug("Globalseven", "doInBackground db");

               // Any failure here is only logged, including a cursor with fewer than 16 columns;
               // onPostExecute still runs afterwards.
               CacheStore cacheStore = new CacheStore(k());
               // Declared before the try so the catch can close it. It is still null if open or
               // queryAll threw.
               Cursor cursor = null;
               try {
                   //read contents from db
                   items.clear();
                   // items is already empty here, so a failure in open or queryAll leaves it empty
                   // rather than holding rows from an earlier load.
                   cacheStore.open();
                   cursor = cacheStore.queryAll();
                   // Column 0 is never read; columns 1 through 15 map in order onto the fifteen
                   // DamRecord constructor arguments.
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
                       DamRecord entry = new DamRecord(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15);

                       // Appending keeps cursor order, so record 0 is the first row returned and
                       // record 8 the ninth.
                       items.add(entry);
                       // Only columns 2 to 5 of each row are logged.
                       Logger.logDebug("Globalseven", "cccccccccccccccccccc---------" + s2);
                       Logger.logDebug("Globalseven", "cccccccccccccccccccc---------" + s3);
                       Logger.logDebug("Globalseven", "cccccccccccccccccccc---------" + s4);
                       Logger.logDebug("Globalseven", "cccccccccccccccccccc---------" + s5);

                   }
                   // The store is closed before the cursor, here on success and in the catch on
                   // failure.
                   cacheStore.close();
                   cursor.close();

                   // Assigned only after the loop finishes. If an exception interrupts the read,
                   // shownItems keeps its previous value. On a first run that is the initial
                   // empty list, so the empty branch is shown even if some rows were already added
                   // to items.
                   shownItems = items;

                   // This logs the size of items itself, since the two fields now name the same
                   // list.
                   Logger.logDebug("Globalseven", "Aysck shows reverseListOrder sizes from db-------" + shownItems.size());

               } catch (Exception e) {
                   // getMessage can return null, and string concatenation turns that into the text
                   // null instead of throwing.
                   Logger.logDebug("Globalseven", "" + e.getMessage());
                   cacheStore.close();
                   // A null cursor means open or queryAll failed before any cursor existed.
                   if (cursor != null) {
                       cursor.close();
                   }
               }

            return null;
        }

        /**
         * Runs on the main thread after doInBackground, whether or not the read failed.
         */
        @Override
        public void onPostExecute(Object result) {

            // The code below reads indices 0 and 8, so it needs at least nine records; fewer
            // take the empty branch.
            if (shownItems.size() > 8) {

                // Sizes 1 to 8 fail the check even with rows loaded, since with exactly eight rows
                // index 8 would be past the end. Cards and texts are all made visible first,
                // reversing onPreExecute, and only then filled.
                cardOne.setVisibility(View.VISIBLE);
                cardTwo.setVisibility(View.VISIBLE);
                cardThree.setVisibility(View.VISIBLE);
                cardFour.setVisibility(View.VISIBLE);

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

                // Odd-numbered views take record 8 and even-numbered views take record 0, pairing
                // each field across the two records. For example, textTen shows record 0's sixth
                // and textEleven shows record 8's sixth. textOne alone shows a first field; record
                // 0's first is never displayed.
                textOne.setText(shownItems.get(8).first);
                // Each setText is followed by a debug line built from the same expression, so the
                // log records the value each view received.
                Logger.logDebug("Globalseven", "one----" + shownItems.get(8).first);

                textTwo.setText(shownItems.get(0).second);
                Logger.logDebug("Globalseven", "two----" + shownItems.get(0).second);

                textThree.setText(shownItems.get(8).second);
                Logger.logDebug("Globalseven", "three----" + shownItems.get(8).second);

                textFour.setText(shownItems.get(0).third);
                Logger.logDebug("Globalseven", "four----" + shownItems.get(0).third);

                textFive.setText(shownItems.get(8).third);
                Logger.logDebug("Globalseven", "five----" + shownItems.get(8).third);

                textSix.setText(shownItems.get(0).fourth);
                Logger.logDebug("Globalseven", "getFive----" + shownItems.get(0).fourth);

                textSeven.setText(shownItems.get(8).fourth);
                Logger.logDebug("Globalseven", "seven----" + shownItems.get(8).fourth);

                textEight.setText(shownItems.get(0).fifth);
                Logger.logDebug("Globalseven", "getSix----" + shownItems.get(0).fifth);

                textNine.setText(shownItems.get(8).fifth);
                Logger.logDebug("Globalseven", "nine----" + shownItems.get(8).fifth);

                textTen.setText(shownItems.get(0).sixth);
                Logger.logDebug("Globalseven", "ten----" + shownItems.get(0).sixth);

                textEleven.setText(shownItems.get(8).sixth);
                Logger.logDebug("Globalseven", "eleven----" + shownItems.get(8).sixth);

                textTwelve.setText(shownItems.get(0).seventh);
                Logger.logDebug("Globalseven", "tweleve----" + shownItems.get(0).seventh);

                textThirteen.setText(shownItems.get(8).seventh);
                Logger.logDebug("Globalseven", "thirteen----" + shownItems.get(8).seventh);

                textFourteen.setText(shownItems.get(0).eighth);
                Logger.logDebug("Globalseven", "fourteen----" + shownItems.get(0).eighth);

                textFifteen.setText(shownItems.get(8).eighth);
                Logger.logDebug("Globalseven", "fifteen----" + shownItems.get(8).eighth);

                textSixteen.setText(shownItems.get(0).ninth);
                Logger.logDebug("Globalseven", "sixteen----" + shownItems.get(0).ninth);

                textSeventeen.setText(shownItems.get(8).ninth);
                Logger.logDebug("Globalseven", "seventeen----" + shownItems.get(8).ninth);

                textEighteen.setText(shownItems.get(0).tenth);
                Logger.logDebug("Globalseven", "eighteen----" + shownItems.get(0).tenth);

                textNineteen.setText(shownItems.get(8).tenth);
                Logger.logDebug("Globalseven", "nineteen----" + shownItems.get(8).tenth);

                textTwenty.setText(shownItems.get(0).eleventh);
                Logger.logDebug("Globalseven", "twenty----" + shownItems.get(0).eleventh);

                textTwentyOne.setText(shownItems.get(8).eleventh);
                Logger.logDebug("Globalseven", "twentyone----" + shownItems.get(8).eleventh);

                textTwentyTwo.setText(shownItems.get(0).twelfth);
                Logger.logDebug("Globalseven", "twentytwo----" + shownItems.get(0).twelfth);

                textTwentyThree.setText(shownItems.get(8).twelfth);
                Logger.logDebug("Globalseven", "twentytwo----" + shownItems.get(8).twelfth);

                textTwentyFour.setText(shownItems.get(0).thirteenth);
                Logger.logDebug("Globalseven", "twentyfour----" + shownItems.get(0).thirteenth);

                textTwentyFive.setText(shownItems.get(8).thirteenth);
                Logger.logDebug("Globalseven", "twentytfive----" + shownItems.get(8).thirteenth);

                textTwentySix.setText(shownItems.get(0).fourteenth);
                Logger.logDebug("Globalseven", "twentysix----" + shownItems.get(0).fourteenth);

                textTwentySeven.setText(shownItems.get(8).fourteenth);
                // No view reads a field past fourteenth.
                Logger.logDebug("Globalseven", "twentytseven----" + shownItems.get(8).fourteenth);

                // actionButton and messageText are hidden only inside this check, so with a null
                // progressBar they keep their current visibility.
                if (progressBar != null) {
                    Logger.logDebug("Globalseven", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                    messageText.setVisibility(View.GONE);

                }

            }
            else
                {
                // With a null progressBar nothing in this branch changes, leaving the cards gone
                // as onPreExecute set them.
                if (progressBar != null) {
                    // Texts stay INVISIBLE from onPreExecute, and only the progress bar, cards,
                    // button and message change here.
                    Logger.logDebug("Globalseven", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);
                    cardOne.setVisibility(View.GONE);
                    cardTwo.setVisibility(View.GONE);
                    cardThree.setVisibility(View.GONE);
                    cardFour.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                    messageText.setVisibility(View.VISIBLE);
                }
                }
        }
    }
}
