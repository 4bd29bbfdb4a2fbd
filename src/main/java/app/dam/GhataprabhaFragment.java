/*
 * Loads every cached row on a background task and shows selected fields of rows 0 and 10 on four
 * cards, or a button and status text when the list is too short. a(Bundle) starts LoadRowsTask,
 * and the view-building a(...) binds the progress bar, button, status text, cards and 27 labels
 * into fields that the task's callbacks then read. AsyncTask.execute runs onPreExecute at once on
 * the calling thread, so those view fields must already be set when the task is started.
 * doInBackground fills rows and points displayRows at it, and onPostExecute reads displayRows on
 * the UI thread after doInBackground returns.
 */
package app.dam;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.dam.data.CacheStore;
import app.dam.data.DamRecord;
import app.dam.data.Logger;
import app.util.CrashReporter;
import b.k.a.h;
import hemanth.com.enumdam.R;

import java.util.ArrayList;

/*
 * Fragment that loads the dam records from the local database and shows them in cards
 *
 * */
public class GhataprabhaFragment extends h {
    /**
     * label1 to label27 are bound to the ids one to twentyseven in that order, and onPostExecute
     * fills them from rows 0 and 10 of displayRows.
     */
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView label5;
    public TextView label6;
    public TextView label7;
    public TextView label8;
    public TextView label9;
    public TextView label10;
    public TextView label11;
    public TextView label12;
    public TextView label13;
    public TextView label14;
    /**
     * Of all the view fields, only progressBar is null-checked before use, so it alone may be
     * absent from the layout; every other view must be found or the task's callbacks throw.
     */
    public ProgressBar progressBar;
    /**
     * actionButton and statusText form the short-list pair: they are shown when displayRows has at
     * most 10 rows and hidden after a full fill, and both changes happen only when progressBar is
     * non-null.
     */
    public Button actionButton;
    public TextView statusText;
    /**
     * Written only by doInBackground on the worker thread and cleared at the start of each run, so
     * it holds the rows of the latest query.
     */
    public ArrayList<DamRecord> rows = new ArrayList<>();
    public CardView cardView1;
    public CardView cardView2;
    public CardView cardView3;
    public CardView cardView4;
    /**
     * Starts as its own empty list. A load that completes points it at rows. A load that throws
     * leaves it unchanged, so a failed first run keeps it empty and onPostExecute shows the
     * short-list state. A failed later run already shares the list with rows, which was cleared
     * and holds only the rows added before the failure.
     */
    public ArrayList<DamRecord> displayRows = new ArrayList<>();
    public TextView label15;
    public TextView label16;
    public TextView label17;
    public TextView label18;
    public TextView label19;
    public TextView label20;
    public TextView label21;
    public TextView label22;
    public TextView label23;
    public TextView label24;
    public TextView label25;
    public TextView label26;
    public TextView label27;

    /**
     * Starts a fresh LoadRowsTask on every call. The task object is not kept, so nothing here can
     * cancel it or wait for it.
     */
    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        this.E = true;
        new LoadRowsTask().execute();
    }

    /**
     * Inflates dam_layout_second and stores each child view in a field. LoadRowsTask depends on
     * all of these fields being set, since its callbacks read them directly rather than looking
     * the views up again.
     */
    @Override
    public View a(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // attaches the returned view.
        View view = inflater.inflate(R.layout.dam_layout_second, container, false);

        // ProgressBar
        this.progressBar = view.findViewById(R.id.progress_bar);
        // textView and button make up the empty-state pair that onPostExecute shows or hides
        // together.
        this.statusText = view.findViewById(R.id.textView);
        // The listener is constructed with this fragment and keeps it in its host field for use on
        // each click.
        this.actionButton = view.findViewById(R.id.button);

        // Add the clicklistener to the button
        this.actionButton.setOnClickListener(new GhataprabhaHomeClickListener(this));

        // Setting up the CardView
        this.cardView1 = view.findViewById(R.id.card1);
        this.cardView2 = view.findViewById(R.id.card2);
        this.cardView3 = view.findViewById(R.id.card3);
        this.cardView4 = view.findViewById(R.id.card4);

        // Setting up the labels on the cards
        this.label1 = view.findViewById(R.id.one);
        this.label2 = view.findViewById(R.id.two);
        this.label3 = view.findViewById(R.id.three);
        this.label4 = view.findViewById(R.id.four);
        this.label5 = view.findViewById(R.id.five);
        this.label6 = view.findViewById(R.id.six);
        this.label7 = view.findViewById(R.id.seven);
        this.label8 = view.findViewById(R.id.eight);
        this.label9 = view.findViewById(R.id.nine);
        this.label10 = view.findViewById(R.id.ten);
        // label11 takes the id leven; that name must match the layout resource exactly, or
        // findViewById returns null and the later visibility calls on label11 throw.
        this.label11 = view.findViewById(R.id.leven);
        this.label12 = view.findViewById(R.id.twelve);
        this.label13 = view.findViewById(R.id.thirteen);
        this.label14 = view.findViewById(R.id.fourteen);
        this.label15 = view.findViewById(R.id.fifteen);
        this.label16 = view.findViewById(R.id.sixteen);
        this.label17 = view.findViewById(R.id.seventeen);
        this.label18 = view.findViewById(R.id.eighteen);
        this.label19 = view.findViewById(R.id.nineteen);
        this.label20 = view.findViewById(R.id.twenty);
        this.label21 = view.findViewById(R.id.twentyone);
        this.label22 = view.findViewById(R.id.twentytwo);
        this.label23 = view.findViewById(R.id.twentythree);
        this.label24 = view.findViewById(R.id.twentyfour);
        this.label25 = view.findViewById(R.id.twentyfive);
        this.label26 = view.findViewById(R.id.twentysix);
        this.label27 = view.findViewById(R.id.twentyseven);

        // Written on every call after all views are bound, under the same Globalnine tag the task
        // uses, whatever progressBar holds.
        Logger.logDebug("Globalnine", "progressBar is not null");
        return view;
    }

    /**
     * The task reads and writes the fragment's view fields directly, so it is an inner class bound
     * to this fragment instance.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadRowsTask extends AsyncTask<Void, Void, String> {
        // Make UI changes before you start executing your code on thread.
        @Override
        public void onPreExecute() {
            // Cards use GONE so they take no space while loading, while labels use INVISIBLE and
            // keep their layout size.
            cardView1.setVisibility(View.GONE);
            cardView2.setVisibility(View.GONE);
            cardView3.setVisibility(View.GONE);
            cardView4.setVisibility(View.GONE);

            label1.setVisibility(View.INVISIBLE);
            label2.setVisibility(View.INVISIBLE);
            label3.setVisibility(View.INVISIBLE);
            label4.setVisibility(View.INVISIBLE);
            label5.setVisibility(View.INVISIBLE);
            label6.setVisibility(View.INVISIBLE);
            label7.setVisibility(View.INVISIBLE);
            label8.setVisibility(View.INVISIBLE);
            label9.setVisibility(View.INVISIBLE);
            label10.setVisibility(View.INVISIBLE);
            label11.setVisibility(View.INVISIBLE);
            label12.setVisibility(View.INVISIBLE);
            label13.setVisibility(View.INVISIBLE);
            label14.setVisibility(View.INVISIBLE);
            label15.setVisibility(View.INVISIBLE);
            label16.setVisibility(View.INVISIBLE);
            label17.setVisibility(View.INVISIBLE);
            label18.setVisibility(View.INVISIBLE);
            label19.setVisibility(View.INVISIBLE);
            label20.setVisibility(View.INVISIBLE);
            label21.setVisibility(View.INVISIBLE);
            label22.setVisibility(View.INVISIBLE);
            label23.setVisibility(View.INVISIBLE);
            label24.setVisibility(View.INVISIBLE);
            label25.setVisibility(View.INVISIBLE);
            label26.setVisibility(View.INVISIBLE);
            label27.setVisibility(View.INVISIBLE);


            // Only the progress bar is null-checked here; every card and label above is
            // dereferenced unconditionally.
            if (progressBar != null) {
                // The bar is shown last, after every card and label above has been hidden, so the
                // loading state starts with an empty screen.
                Logger.logDebug("Globalnine", "onPreExecute Async task");
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // Execute code on thread.
        @Override
        public String doInBackground(Void... params) {
            // Runs on a worker thread, so it touches no views; its only outputs are the rows and
            // displayRows fields.
            Logger.logDebug("Globalnine", "doInBackground db");
            // A new CacheStore is made for each run from k(). open() has to come before
            // queryAll(), and the store is closed on both the success path and the exception path.
            CacheStore cacheStore = new CacheStore(k());
            Cursor cursor = null;
            try {

                // Clearing first means a repeated run of the task replaces the rows instead of
                // appending duplicates.
                rows.clear();

                cacheStore.open();

                // Column 0 is never read. Column n becomes sn, for n from 1 to 15.
                cursor = cacheStore.queryAll();

                // The cursor starts before the first row, so moveToNext both advances it and ends
                // the loop; an empty result adds no records and leaves rows empty.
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


                    // The argument order must follow the column order above, or values land in the
                    // wrong DamRecord field.
                    DamRecord item = new DamRecord(s1,s2, s3, s4, s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15);

                    // Records keep query order, so indexes 0 and 10 in onPostExecute are the first
                    // and eleventh rows the query returned.
                    rows.add(item);

                    // Only fields two to five of each row are logged.
                    Logger.logDebug("Globalnine", "cccccccccccccccccccc---------" + s2);
                    Logger.logDebug("Globalnine", "cccccccccccccccccccc---------" + s3);
                    Logger.logDebug("Globalnine", "cccccccccccccccccccc---------" + s4);
                    Logger.logDebug("Globalnine", "cccccccccccccccccccc---------" + s5);

                }
                // On success both are closed here, before displayRows is set; the catch block
                // repeats these closes for a failure partway through.
                cacheStore.close();
                cursor.close();


                // This is a plain reference assignment, so displayRows and rows are the same list
                // and a later rows.clear() empties both.
                displayRows = rows;
                // The size logged here is the number that onPostExecute compares against 10.
                Logger.logDebug("Globalnine", "Aysck shows reverseListOrder sizes from db-------" + displayRows.size());
            } catch (Exception e) {
                // Any exception is reported under the Globalnine tag and not rethrown, so
                // onPostExecute still runs with displayRows as it stood.
                CrashReporter.report(e,
                        CrashReporter.newBuilder(""),
                        "Globalnine");
                cacheStore.close();
                // cursor is still null when open() or queryAll() threw, hence the check before
                // closing it.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The result is always null, and onPostExecute does not use it.
            return null;
        }

        // Make UI updates and changes, after your code finishes on a thread.
        @Override
        public void onPostExecute(String result) {
            // A list without row 10 shows the button and status text instead of the cards.
            if (displayRows.size() <= 10) {
                // The card and button changes in this branch only happen when progressBar is
                // non-null.
                if (progressBar != null) {
                    // Worked case: with 10 rows (indexes 0 to 9), get(10) would fail, so this
                    // branch runs; with 11 rows, the else branch can read row 10. An empty list or
                    // a failed first load also lands here.
                    Logger.logDebug("Globalnine", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);

                    cardView1.setVisibility(View.GONE);
                    cardView2.setVisibility(View.GONE);
                    cardView3.setVisibility(View.GONE);
                    cardView4.setVisibility(View.GONE);

                    // The labels are not touched on this path, so they keep the INVISIBLE state
                    // set in onPreExecute.
                    actionButton.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.VISIBLE);
                }

            } else {


                // Cards and labels are made visible before any text is bound, and the progress bar
                // is hidden only after all binding finishes.
                cardView1.setVisibility(View.VISIBLE);
                cardView2.setVisibility(View.VISIBLE);
                cardView3.setVisibility(View.VISIBLE);
                cardView4.setVisibility(View.VISIBLE);

                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.VISIBLE);
                label4.setVisibility(View.VISIBLE);
                label5.setVisibility(View.VISIBLE);
                label6.setVisibility(View.VISIBLE);
                label7.setVisibility(View.VISIBLE);
                label8.setVisibility(View.VISIBLE);
                label9.setVisibility(View.VISIBLE);
                label10.setVisibility(View.VISIBLE);
                label11.setVisibility(View.VISIBLE);
                label12.setVisibility(View.VISIBLE);
                label13.setVisibility(View.VISIBLE);
                label14.setVisibility(View.VISIBLE);
                label15.setVisibility(View.VISIBLE);
                label16.setVisibility(View.VISIBLE);
                label17.setVisibility(View.VISIBLE);
                label18.setVisibility(View.VISIBLE);
                label19.setVisibility(View.VISIBLE);
                label20.setVisibility(View.VISIBLE);
                label21.setVisibility(View.VISIBLE);
                label22.setVisibility(View.VISIBLE);
                label23.setVisibility(View.VISIBLE);
                label24.setVisibility(View.VISIBLE);
                label25.setVisibility(View.VISIBLE);
                label26.setVisibility(View.VISIBLE);
                label27.setVisibility(View.VISIBLE);



                // Each value field is shown twice: row 0 goes to an even label and row 10 to the
                // next odd label. For seventh, label12 gets row 0 and label13 gets row 10. label1
                // takes row 10's first only.
                CrashReporter.logValue(CrashReporter.bindText(label1,displayRows.get(10).first,"one----" ), displayRows.get(10).first, "Globalnine");
                // Every line reads the same row field twice, once for bindText and once for
                // logValue, and passes the Globalnine tag.
                CrashReporter.logValue(CrashReporter.bindText(label2,displayRows.get(0).second,"two----" ), displayRows.get(0).second, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label3,displayRows.get(10).second,"three----" ), displayRows.get(10).second, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label4,displayRows.get(0).third,"four----" ), displayRows.get(0).third, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label5,displayRows.get(10).third,"five----" ), displayRows.get(10).third, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label6,displayRows.get(0).fourth,"getFive----" ), displayRows.get(0).fourth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label7,displayRows.get(10).fourth,"seven----" ), displayRows.get(10).fourth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label8,displayRows.get(0).fifth,"getSix----" ), displayRows.get(0).fifth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label9,displayRows.get(10).fifth,"nine----" ), displayRows.get(10).fifth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label10,displayRows.get(0).sixth,"ten----" ), displayRows.get(0).sixth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label11,displayRows.get(10).sixth,"eleven----" ), displayRows.get(10).sixth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label12,displayRows.get(0).seventh,"tweleve----" ), displayRows.get(0).seventh, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label13,displayRows.get(10).seventh,"thirteen----" ), displayRows.get(10).seventh, "Globalnine");
                // Worked case for this pair: eighth goes to label14 from row 0 and to label15 from
                // row 10, so the label index is twice the field number minus two for row 0 and
                // minus one for row 10.
                CrashReporter.logValue(CrashReporter.bindText(label14,displayRows.get(0).eighth,"fourteen----" ), displayRows.get(0).eighth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label15,displayRows.get(10).eighth,"fifteen----" ), displayRows.get(10).eighth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label16,displayRows.get(0).ninth,"sixteen----" ), displayRows.get(0).ninth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label17,displayRows.get(10).ninth,"seventeen----" ), displayRows.get(10).ninth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label18,displayRows.get(0).tenth,"eighteen----" ), displayRows.get(0).tenth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label19,displayRows.get(10).tenth,"nineteen----" ), displayRows.get(10).tenth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label20,displayRows.get(0).eleventh,"twenty----" ), displayRows.get(0).eleventh, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label21,displayRows.get(10).eleventh,"twentyone----" ), displayRows.get(10).eleventh, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label22,displayRows.get(0).twelfth,"twentytwo----" ), displayRows.get(0).twelfth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label23,displayRows.get(10).twelfth,"twentytwo----" ), displayRows.get(10).twelfth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label24,displayRows.get(0).thirteenth,"twentyfour----" ), displayRows.get(0).thirteenth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label25,displayRows.get(10).thirteenth,"twentytfive----" ), displayRows.get(10).thirteenth, "Globalnine");
                CrashReporter.logValue(CrashReporter.bindText(label26,displayRows.get(0).fourteenth,"twentysix----" ), displayRows.get(0).fourteenth, "Globalnine");
                // This is the last binding. No field of row 0 from first is shown, since label1
                // reads row 10.
                CrashReporter.logValue(CrashReporter.bindText(label27,displayRows.get(10).fourteenth,"twentytseven----" ), displayRows.get(10).fourteenth, "Globalnine");




                // After a successful fill, the empty-state button and status text are hidden along
                // with the progress bar.
                if (progressBar != null) {
                    // Reached only after all 27 labels were bound. An exception from any get(...)
                    // above would skip this block and leave the progress bar showing.
                    Logger.logDebug("Globalnine", "onPostExecute progressBar");
                    progressBar.setVisibility(View.GONE);

                    actionButton.setVisibility(View.GONE);
                    statusText.setVisibility(View.GONE);
                }

            }// else end
        }
    }
}
