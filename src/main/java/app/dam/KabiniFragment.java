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
 * Dashboard screen that loads every cached DamRecord off the UI thread, then shows fields of the
 * first and eighth rows in fixed text views.
 */
public class KabiniFragment extends h {

    /**
     * Log tag shared by this fragment and its background task.
     */
    private static final String Globalsix = "Globalsix";

    /**
     * Filled by the background task and cleared at the start of each load.
     */
    public ArrayList<DamRecord> rows = new ArrayList<>();
    /**
     * Read by onPostExecute. After a successful load this is the same list object as rows, not a
     * copy, so a later rows.clear() empties it as well.
     */
    public ArrayList<DamRecord> displayRows = new ArrayList<>();

    public ProgressBar _pb;
    public TextView _header;
    public Button _button;

    public CardView _card1;
    public CardView _card2;
    public CardView _card3;
    public CardView _card4;
    public TextView _textOne;
    public TextView _textTwo;
    public TextView _textThree;
    public TextView _textFour;
    public TextView _textFive;
    public TextView _textSix;
    public TextView _textSeven;
    public TextView _textEight;
    public TextView _textNine;
    public TextView _textTen;
    public TextView _textEleven;
    public TextView _textTwelve;
    public TextView _textThirteen;
    public TextView _textFourteen;
    public TextView _textFifteen;
    public TextView _textSixteen;
    public TextView _textSeventeen;
    public TextView _textEighteen;
    public TextView _textNineteen;
    public TextView _textTwenty;
    public TextView _textTwentyOne;
    public TextView _textTwentyTwo;
    public TextView _textTwentyThree;
    public TextView _textTwentyFour;
    public TextView _textTwentyFive;
    public TextView _textTwentySix;
    public TextView _textTwentySeven;



    @Override
    public void a(Bundle savedInstanceState) {
        E = true; // flag inherited from the base fragment
        // The task's pre and post steps touch the view fields, so the layout method below must
        // have assigned them before onPreExecute runs.
        STableTask2 as=new STableTask2();
        as.execute();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are looked up once here and kept in public fields so the task callbacks can reach
        // them.
        final View v = inflater.inflate(R.layout.dam_layout_second, container, false);

        _pb = v.findViewById(R.id.progress_bar);
        _header = v.findViewById(R.id.textView);
        _button = v.findViewById(R.id.button);
        // The listener is given this fragment so it can act on it when the button is pressed.
        _button.setOnClickListener(new KabiniHomeClickListener(this));


        _card1 = v.findViewById(R.id.card1);
        _card2 = v.findViewById(R.id.card2);
        _card3 = v.findViewById(R.id.card3);
        _card4 = v.findViewById(R.id.card4);


        _textOne = v.findViewById(R.id.one);
        _textTwo = v.findViewById(R.id.two);
        _textThree = v.findViewById(R.id.three);
        _textFour = v.findViewById(R.id.four);
        _textFive = v.findViewById(R.id.five);
        _textSix = v.findViewById(R.id.six);
        _textSeven = v.findViewById(R.id.seven);
        _textEight = v.findViewById(R.id.eight);
        _textNine = v.findViewById(R.id.nine);
        _textTen = v.findViewById(R.id.ten);
        _textEleven = v.findViewById(R.id.leven);
        _textTwelve = v.findViewById(R.id.twelve);
        _textThirteen = v.findViewById(R.id.thirteen);
        _textFourteen = v.findViewById(R.id.fourteen);
        _textFifteen = v.findViewById(R.id.fifteen);
        _textSixteen = v.findViewById(R.id.sixteen);
        _textSeventeen = v.findViewById(R.id.seventeen);
        _textEighteen = v.findViewById(R.id.eighteen);
        _textNineteen = v.findViewById(R.id.nineteen);
        _textTwenty = v.findViewById(R.id.twenty);
        _textTwentyOne = v.findViewById(R.id.twentyone);
        _textTwentyTwo = v.findViewById(R.id.twentytwo);
        _textTwentyThree = v.findViewById(R.id.twentythree);
        _textTwentyFour = v.findViewById(R.id.twentyfour);
        _textTwentyFive = v.findViewById(R.id.twentyfive);
        _textTwentySix = v.findViewById(R.id.twentysix);
        _textTwentySeven = v.findViewById(R.id.twentyseven);

        Logger.logDebug(Globalsix,"progressBar is not null");

        return v;
    }

    /**
     * Load sequence: onPreExecute hides the result views, doInBackground reads the cache into
     * rows, and onPostExecute shows either the cards or the empty state.
     */
    private class STableTask2 extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {
            Logger.logDebug(Globalsix,"doInBackground db");
            CacheStore store = new CacheStore(k());
            Cursor result = null;
            try {

                // Clearing first makes a reload replace earlier rows instead of appending to them.
                rows.clear();
                store.open();
                // Column 0 is never read. Columns 1 to 15 map, in order, to the record fields
                // below.
                result = store.queryAll();
                while (result.moveToNext()) {
                    DamRecord record;
                    String appUsage = result.getString(1);
                    String appCount = result.getString(2);
                    String appAvg = result.getString(3);

                    String appEnumReason = result.getString(4);
                    String appEnumValue = result.getString(5);
                    String appTouchCount = result.getString(6);
                    String appEnumTouchCount = result.getString(7);
                    String appTouchUsage = result.getString(8);

                    String appEnumTotalTime = result.getString(9);
                    String appSTotal = result.getString(10);
                    String appETotal = result.getString(11);
                    String front = result.getString(12);

                    String totalCount = result.getString(13);
                    String appSTotalCount = result.getString(14);
                    String appETotalCount = result.getString(15);

                    // Argument order must match both the column order read above and the DamRecord
                    // constructor. Every value stays a string, and a null column is passed on as
                    // null.
                    record = new  DamRecord(appUsage, appCount, appAvg,appEnumReason,appEnumValue,
                            appTouchCount,appEnumTouchCount,appTouchUsage,appEnumTotalTime,appSTotal,
                            appETotal,front,totalCount,appSTotalCount,appETotalCount);

                    rows.add(record);

                    Logger.logDebug(Globalsix,"cccccccccccccccccccc---------"+appCount);
                    Logger.logDebug(Globalsix,"cccccccccccccccccccc---------"+appAvg);
                    Logger.logDebug(Globalsix,"cccccccccccccccccccc---------"+appEnumReason);
                    Logger.logDebug(Globalsix,"cccccccccccccccccccc---------"+appEnumValue);
                }
                // Reached only when the whole loop finishes without throwing.
                store.close();
                result.close();
                // Hands the list to onPostExecute by reference.
                displayRows = rows;

                Logger.logDebug(Globalsix,"Aysck shows reverseListOrder sizes from db-------"+displayRows.size());

            }catch (Exception e) {
                // A failure is only logged. displayRows keeps the list it held before; on the
                // first run that is still the empty initial list, so onPostExecute takes the empty
                // branch.
                Logger.logDebug(Globalsix, "" + e.getMessage());
                store.close();
                if (result != null) {
                    result.close();
                }
            }

            return null;
        }



        @Override
        public void onPostExecute(Object result) {
                // This branch reads indexes 0 and 7, so it needs at least eight rows; fewer take
                // the empty branch.
                if (displayRows.size() > 7) {

                _card1.setVisibility(View.VISIBLE);
                _card2.setVisibility(View.VISIBLE);
                _card3.setVisibility(View.VISIBLE);
                _card4.setVisibility(View.VISIBLE);

                _textOne.setVisibility(View.VISIBLE);
                _textTwo.setVisibility(View.VISIBLE);
                _textThree.setVisibility(View.VISIBLE);
                _textFour.setVisibility(View.VISIBLE);
                _textFive.setVisibility(View.VISIBLE);
                _textSix.setVisibility(View.VISIBLE);
                _textSeven.setVisibility(View.VISIBLE);
                _textEight.setVisibility(View.VISIBLE);
                _textNine.setVisibility(View.VISIBLE);
                _textTen.setVisibility(View.VISIBLE);
                _textEleven.setVisibility(View.VISIBLE);
                _textTwelve.setVisibility(View.VISIBLE);
                _textThirteen.setVisibility(View.VISIBLE);
                _textFourteen.setVisibility(View.VISIBLE);
                _textFifteen.setVisibility(View.VISIBLE);
                _textSixteen.setVisibility(View.VISIBLE);
                _textSeventeen.setVisibility(View.VISIBLE);
                _textEighteen.setVisibility(View.VISIBLE);
                _textNineteen.setVisibility(View.VISIBLE);
                _textTwenty.setVisibility(View.VISIBLE);
                _textTwentyOne.setVisibility(View.VISIBLE);
                _textTwentyTwo.setVisibility(View.VISIBLE);
                _textTwentyThree.setVisibility(View.VISIBLE);
                _textTwentyFour.setVisibility(View.VISIBLE);
                _textTwentyFive.setVisibility(View.VISIBLE);
                _textTwentySix.setVisibility(View.VISIBLE);
                _textTwentySeven.setVisibility(View.VISIBLE);

                // Most fields are shown twice, once for row 0 and once for row 7, in alternating
                // views. first is shown only for row 7.
                _textOne.setText(displayRows.get(7).first);
                Logger.logDebug(Globalsix, "one----" + displayRows.get(7).first);
                _textTwo.setText(displayRows.get(0).second);
                Logger.logDebug(Globalsix, "two----" + displayRows.get(0).second);
                _textThree.setText(displayRows.get(7).second);
                Logger.logDebug(Globalsix, "three----" + displayRows.get(7).second);
                _textFour.setText(displayRows.get(0).third);
                Logger.logDebug(Globalsix, "four----" + displayRows.get(0).third);
                _textFive.setText(displayRows.get(7).third);
                Logger.logDebug(Globalsix, "five----" + displayRows.get(7).third);
                _textSix.setText(displayRows.get(0).fourth);
                Logger.logDebug(Globalsix, "getFive----" + displayRows.get(0).fourth);
                _textSeven.setText(displayRows.get(7).fourth);
                Logger.logDebug(Globalsix, "seven----" + displayRows.get(7).fourth);
                _textEight.setText(displayRows.get(0).fifth);
                Logger.logDebug(Globalsix, "getSix----" + displayRows.get(0).fifth);
                _textNine.setText(displayRows.get(7).fifth);
                Logger.logDebug(Globalsix, "nine----" + displayRows.get(7).fifth);
                _textTen.setText(displayRows.get(0).sixth);
                Logger.logDebug(Globalsix, "ten----" + displayRows.get(0).sixth);
                _textEleven.setText(displayRows.get(7).sixth);
                Logger.logDebug(Globalsix, "eleven----" + displayRows.get(7).sixth);
                _textTwelve.setText(displayRows.get(0).seventh);
                Logger.logDebug(Globalsix, "tweleve----" + displayRows.get(0).seventh);
                _textThirteen.setText(displayRows.get(7).seventh);
                Logger.logDebug(Globalsix, "thirteen----" + displayRows.get(7).seventh);
                _textFourteen.setText(displayRows.get(0).eighth);
                Logger.logDebug(Globalsix, "fourteen----" + displayRows.get(0).eighth);
                _textFifteen.setText(displayRows.get(7).eighth);
                Logger.logDebug(Globalsix, "fifteen----" + displayRows.get(7).eighth);
                _textSixteen.setText(displayRows.get(0).ninth);
                Logger.logDebug(Globalsix, "sixteen----" + displayRows.get(0).ninth);
                _textSeventeen.setText(displayRows.get(7).ninth);
                Logger.logDebug(Globalsix, "seventeen----" + displayRows.get(7).ninth);
                _textEighteen.setText(displayRows.get(0).tenth);
                Logger.logDebug(Globalsix, "eighteen----" + displayRows.get(0).tenth);
                _textNineteen.setText(displayRows.get(7).tenth);
                Logger.logDebug(Globalsix, "nineteen----" + displayRows.get(7).tenth);
                _textTwenty.setText(displayRows.get(0).eleventh);
                Logger.logDebug(Globalsix, "twenty----" + displayRows.get(0).eleventh);
                _textTwentyOne.setText(displayRows.get(7).eleventh);
                Logger.logDebug(Globalsix, "twentyone----" + displayRows.get(7).eleventh);
                _textTwentyTwo.setText(displayRows.get(0).twelfth);
                Logger.logDebug(Globalsix, "twentytwo----" + displayRows.get(0).twelfth);
                _textTwentyThree.setText(displayRows.get(7).twelfth);
                Logger.logDebug(Globalsix, "twentytwo----" + displayRows.get(7).twelfth);
                _textTwentyFour.setText(displayRows.get(0).thirteenth);
                Logger.logDebug(Globalsix, "twentyfour----" + displayRows.get(0).thirteenth);
                _textTwentyFive.setText(displayRows.get(7).thirteenth);
                Logger.logDebug(Globalsix, "twentytfive----" + displayRows.get(7).thirteenth);
                _textTwentySix.setText(displayRows.get(0).fourteenth);
                Logger.logDebug(Globalsix, "twentysix----" + displayRows.get(0).fourteenth);
                _textTwentySeven.setText(displayRows.get(7).fourteenth);
                Logger.logDebug(Globalsix, "twentytseven----" + displayRows.get(7).fourteenth);
                // This null check on the progress bar also guards hiding the button and the
                // header.
                if (_pb != null) {
                    Logger.logDebug(Globalsix, "onPostExecute progressBar");
                    _pb.setVisibility(View.GONE);
                    _button.setVisibility(View.GONE);
                    _header.setVisibility(View.GONE);
                }
            } else if (_pb != null) {
                // The empty state is applied only when the progress bar was found. It hides the
                // cards and shows the button and header instead.
                Logger.logDebug(Globalsix, "onPostExecute progressBar");
                _pb.setVisibility(View.GONE);
                _card1.setVisibility(View.GONE);
                _card2.setVisibility(View.GONE);
                _card3.setVisibility(View.GONE);
                _card4.setVisibility(View.GONE);

                _button.setVisibility(View.VISIBLE);
                _header.setVisibility(View.VISIBLE);
            }
        }

       @Override
        public void onPreExecute() {

            // Cards use GONE so they take no space. Text views use INVISIBLE so they keep their
            // layout space while hidden.
            _card1.setVisibility(View.GONE);
            _card2.setVisibility(View.GONE);
            _card3.setVisibility(View.GONE);
            _card4.setVisibility(View.GONE);

            _textOne.setVisibility(View.INVISIBLE);
            _textTwo.setVisibility(View.INVISIBLE);
            _textThree.setVisibility(View.INVISIBLE);
            _textFour.setVisibility(View.INVISIBLE);
            _textFive.setVisibility(View.INVISIBLE);
            _textSix.setVisibility(View.INVISIBLE);
            _textSeven.setVisibility(View.INVISIBLE);
            _textEight.setVisibility(View.INVISIBLE);
            _textNine.setVisibility(View.INVISIBLE);
            _textTen.setVisibility(View.INVISIBLE);
            _textEleven.setVisibility(View.INVISIBLE);
            _textTwelve.setVisibility(View.INVISIBLE);
            _textThirteen.setVisibility(View.INVISIBLE);
            _textFourteen.setVisibility(View.INVISIBLE);
            _textFifteen.setVisibility(View.INVISIBLE);
            _textSixteen.setVisibility(View.INVISIBLE);
            _textSeventeen.setVisibility(View.INVISIBLE);
            _textEighteen.setVisibility(View.INVISIBLE);
            _textNineteen.setVisibility(View.INVISIBLE);
            _textTwenty.setVisibility(View.INVISIBLE);
            _textTwentyOne.setVisibility(View.INVISIBLE);
            _textTwentyTwo.setVisibility(View.INVISIBLE);
            _textTwentyThree.setVisibility(View.INVISIBLE);
            _textTwentyFour.setVisibility(View.INVISIBLE);
            _textTwentyFive.setVisibility(View.INVISIBLE);
            _textTwentySix.setVisibility(View.INVISIBLE);
            _textTwentySeven.setVisibility(View.INVISIBLE);

            // The progress bar shows only while the load runs. Both branches of onPostExecute hide
            // it again.
            if (_pb != null) {
                Logger.logDebug(Globalsix, "onPreExecute Async task");
                _pb.setVisibility(View.VISIBLE);
            }

       }

   }
}
