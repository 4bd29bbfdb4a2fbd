/*
 * Fills fixed card and text slots from cached dam records, using the same layout ids as the other
 * dam screens. The a() overload that takes a LayoutInflater binds every view. The a(Bundle)
 * overload starts LoadTask, and its callbacks hide the slots, rebuild items from CacheStore on a
 * worker thread, and then fill the slots from rows 0 and 13 or show the button and statusText.
 * items and displayItems are the state the worker and the main-thread callbacks share. View
 * binding must happen before a(Bundle) runs.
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

import app.util.CrashReporter;
import app.dam.data.CacheStore;
import app.dam.data.DamRecord;
import app.dam.data.Logger;

import b.k.a.h;

import hemanth.com.enumdam.R;

import java.util.ArrayList;

public class NarayanapuraFragment extends h
{
  /**
   * This tag is used for every Logger and CrashReporter call in this fragment.
   */
  private static final String LOGTAG = "Globaltwele";

  /**
   * Each of the 27 text views shows a single DamRecord field from row 0 or row 13. All are bound
   * in the inflating a() overload and reset to INVISIBLE at the start of each load.
   */
  public TextView textOne;
  public TextView textTwo;
  public TextView textThree;
  public TextView textFour;
  public TextView textFive;
  public TextView textSix;
  public TextView textSeven;
  public TextView textEight;
  public TextView textNine;
  public TextView textTen;
  public TextView textEleven;
  public TextView textTwelve;
  public TextView textThirteen;
  public TextView textFourteen;
  public TextView textFifteen;
  public TextView textSixteen;
  public TextView textSeventeen;
  public TextView textEighteen;
  public TextView textNineteen;
  public TextView textTwenty;
  public TextView textTwentyOne;
  public TextView textTwentyTwo;
  public TextView textTwentyThree;
  public TextView textTwentyFour;
  public TextView textTwentyFive;
  public TextView textTwentySix;
  public TextView textTwentySeven;
  /**
   * Optional view. The button and statusText only change visibility inside the checks on this
   * field.
   */
  public ProgressBar progressBar;
  /**
   * Hidden when records are shown and visible in the empty branch. Its listener is attached when
   * the view is built.
   */
  public Button actionButton;
  /**
   * The four cards are hidden during loading and in the empty branch, and shown only when more
   * than 13 records loaded.
   */
  public CardView card1;
  public CardView card2;
  public CardView card3;
  public CardView card4;
  /**
   * Bound to R.id.textView and toggled together with actionButton.
   */
  public TextView statusText;

  @Override
  public void a(Bundle bundle)
  {
    E = true;
    // execute() runs onPreExecute on this thread before it returns, so every card and text view
    // field must already be bound here, or it throws NullPointerException.
    new LoadTask().execute();
  }
      
  


  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The view is inflated without attaching it to container. The fields bound below are the ones
    // LoadTask reads.
    View rootView = inflater.inflate(R.layout.dam_layout_second, container, false);
    // If the layout lacks progress_bar, this is null, and the task skips every step that depends
    // on it.
    progressBar = (ProgressBar )rootView.findViewById(R.id.progress_bar);
    statusText = (TextView) rootView.findViewById(R.id.textView); 
    actionButton=(Button) rootView.findViewById(R.id.button);
    // The listener is given this fragment, so it holds a reference to it for as long as the button
    // exists.
    actionButton.setOnClickListener(new NarayanapuraHomeClickListener(this));
    card1=(CardView)rootView.findViewById(R.id.card1);
    card2=(CardView) rootView.findViewById(R.id.card2);
    card3=(CardView) rootView.findViewById(R.id.card3);
    card4=(CardView) rootView.findViewById(R.id.card4);
    
    textOne = (TextView) rootView.findViewById(R.id.one);
    textTwo = (TextView) rootView.findViewById(R.id.two);
    textThree = (TextView) rootView.findViewById(R.id.three);
    textFour = (TextView) rootView.findViewById(R.id.four);
    textFive = (TextView) rootView.findViewById(R.id.five);
    textSix = (TextView) rootView.findViewById(R.id.six);
    textSeven = (TextView) rootView.findViewById(R.id.seven);
    textEight = (TextView) rootView.findViewById(R.id.eight);
    textNine = (TextView) rootView.findViewById(R.id.nine);
    textTen = (TextView) rootView.findViewById(R.id.ten);
    // textEleven is bound to the id leven as it is named in the layout.
    textEleven = (TextView) rootView.findViewById(R.id.leven);
    textTwelve = (TextView) rootView.findViewById(R.id.twelve);

    textThirteen = (TextView) rootView.findViewById(R.id.thirteen);
    textFourteen = (TextView) rootView.findViewById(R.id.fourteen);
    textFifteen = (TextView) rootView.findViewById(R.id.fifteen);
    textSixteen = (TextView) rootView.findViewById(R.id.sixteen);
    textSeventeen = (TextView) rootView.findViewById(R.id.seventeen);
    textEighteen = (TextView) rootView.findViewById(R.id.eighteen);
    textNineteen = (TextView) rootView.findViewById(R.id.nineteen);
    textTwenty = (TextView) rootView.findViewById(R.id.twenty);
    textTwentyOne = (TextView) rootView.findViewById(R.id.twentyone);
    textTwentyTwo = (TextView) rootView.findViewById(R.id.twentytwo);
    textTwentyThree = (TextView) rootView.findViewById(R.id.twentythree);
    textTwentyFour = (TextView) rootView.findViewById(R.id.twentyfour);
    textTwentyFive = (TextView) rootView.findViewById(R.id.twentyfive);
    textTwentySix = (TextView) rootView.findViewById(R.id.twentysix);
    textTwentySeven = (TextView) rootView.findViewById(R.id.twentyseven);

    Logger.logDebug(LOGTAG, "progressBar is not null");


    // The caller receives the inflated view through this return value, since it was not attached
    // to container.
    return rootView;
    

  }

  /**
   * Reads every cached row on a worker thread, then shows rows 0 and 13 in the cards, or the
   * button and status text when there are no rows.
   */
  private class LoadTask extends AsyncTask<Void, Void, String>
  {

    /**
     * Cards use GONE so they take no space while loading. Text views use INVISIBLE so they keep
     * their layout space.
     */
    @Override
    public void onPreExecute()
    {
      // Called through execute() on the thread that started the task, before doInBackground
      // begins.
      card1.setVisibility(View.GONE);
      card2.setVisibility(View.GONE);
      card3.setVisibility(View.GONE);
      card4.setVisibility(View.GONE);
      // Hiding all 27 views keeps values from an earlier load from showing during the new one.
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
      // The layout may lack progressBar, but the cards and text views are used without a check.
      if(progressBar != null) {
        // Becomes visible only here, and onPostExecute hides it in both branches.
        Logger.logDebug(LOGTAG, "onPreExecute Async task");
        progressBar.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Runs on the main thread after doInBackground. It ignores result and reads displayItems.
     */
    @Override
    public void onPostExecute(String result)
    {
      // Rows 0 and 13 are both read below, so the list must hold at least 14 records; a shorter
      // one takes the empty branch.
      if(displayItems.size() > 13)
      {
      // Worked case: with 14 records, size 14 is greater than 13 and this branch reads indexes 0
      // and 13. With 13 records (indexes 0 to 12) the else branch runs instead.
      card1.setVisibility(View.VISIBLE);
      card2.setVisibility(View.VISIBLE);
      card3.setVisibility(View.VISIBLE);
      card4.setVisibility(View.VISIBLE);
      // This undoes the INVISIBLE state set in onPreExecute. Any view left out here would stay
      // hidden even after its text is set.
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
        
        
        

        // Views pair up by column. Odd-numbered views show row 13 and even-numbered views show row
        // 0, so textFour and textFive both show column three, from rows 0 and 13. textOne has no
        // row 0 partner.
        CrashReporter.logValue(CrashReporter.bindText(textOne,
                    displayItems.get(13).first, "one----"),
                    displayItems.get(13).first, LOGTAG);
                    
        CrashReporter.logValue(CrashReporter.bindText(textTwo,
                    displayItems.get(0).second, "two----"),
                    displayItems.get(0).second, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textThree,
                    displayItems.get(13).second, "three----"),
                    displayItems.get(13).second, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textFour,
                    displayItems.get(0).third, "four----"),
                    displayItems.get(0).third, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textFive,
                    displayItems.get(13).third, "five----"),
                    displayItems.get(13).third, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textSix,
                    displayItems.get(0).fourth, "getFive----"),
                    displayItems.get(0).fourth, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textSeven,
                    displayItems.get(13).fourth, "seven----"),
                    displayItems.get(13).fourth, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textEight,
                    displayItems.get(0).fifth, "getSix----"),
                    displayItems.get(0).fifth, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textNine,
                    displayItems.get(13).fifth, "nine----"),
                    displayItems.get(13).fifth, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textTen,
                    displayItems.get(0).sixth, "ten----"),
                    displayItems.get(0).sixth, LOGTAG);


        CrashReporter.logValue(CrashReporter.bindText(textEleven,
                    displayItems.get(13).sixth, "eleven----"),
                    displayItems.get(13).sixth, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textTwelve,
                    displayItems.get(0).seventh, "tweleve----"),
                    displayItems.get(0).seventh, LOGTAG);


        
        CrashReporter.logValue(CrashReporter.bindText(textThirteen,
                    displayItems.get(13).seventh, "thirteen----"),
                    displayItems.get(13).seventh, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textFourteen,
                    displayItems.get(0).eighth, "fourteen----"),
                    displayItems.get(0).eighth, LOGTAG);


        
        CrashReporter.logValue(CrashReporter.bindText(textFifteen,
                    displayItems.get(13).eighth, "fifteen----"),
                    displayItems.get(13).eighth, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textSixteen,
                    displayItems.get(0).ninth, "sixteen----"),
                    displayItems.get(0).ninth, LOGTAG);


        
        CrashReporter.logValue(CrashReporter.bindText(textSeventeen,
                    displayItems.get(13).ninth, "seventeen----"),
                    displayItems.get(13).ninth, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textEighteen,
                    displayItems.get(0).tenth, "eighteen----"),
                    displayItems.get(0).tenth, LOGTAG);


        
        CrashReporter.logValue(CrashReporter.bindText(textNineteen,
                    displayItems.get(13).tenth, "nineteen----"),
                    displayItems.get(13).tenth, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textTwenty,
                    displayItems.get(0).eleventh, "twenty----"),
                    displayItems.get(0).eleventh, LOGTAG);


        
        CrashReporter.logValue(CrashReporter.bindText(textTwentyOne,
                    displayItems.get(13).eleventh, "twentyone----"),
                    displayItems.get(13).eleventh, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textTwentyTwo,
                    displayItems.get(0).twelfth, "twentytwo----"),
                    displayItems.get(0).twelfth, LOGTAG);


        
        CrashReporter.logValue(CrashReporter.bindText(textTwentyThree,
                    displayItems.get(13).twelfth, "twentytwo----"),
                    displayItems.get(13).twelfth, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textTwentyFour,
                    displayItems.get(0).thirteenth, "twentyfour----"),
                    displayItems.get(0).thirteenth, LOGTAG);


        
        CrashReporter.logValue(CrashReporter.bindText(textTwentyFive,
                    displayItems.get(13).thirteenth, "twentytfive----"),
                    displayItems.get(13).thirteenth, LOGTAG);

        CrashReporter.logValue(CrashReporter.bindText(textTwentySix,
                    displayItems.get(0).fourteenth, "twentysix----"),
                    displayItems.get(0).fourteenth, LOGTAG);


        
        // This is the final pair: the fourteenth field of row 0 went to textTwentySix, and the
        // same field of row 13 goes to textTwentySeven.
        CrashReporter.logValue(CrashReporter.bindText(textTwentySeven,
                    displayItems.get(13).fourteenth, "twentytseven----"),
                    displayItems.get(13).fourteenth, LOGTAG);


      // The button and status text are hidden only when progressBar exists.
      if(progressBar != null) {
        Logger.logDebug(LOGTAG, "onPostExecute progressBar");
        // The progress bar is hidden in both branches, but only if the layout provided it.
        progressBar.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE); 
        }
      }
      else
      {
      
      // With no rows, the cards are hidden and the button and status text are shown. The text
      // views stay INVISIBLE from onPreExecute.
      if(progressBar != null) {
        Logger.logDebug(LOGTAG, "onPostExecute progressBar");
        // The cards were already GONE from onPreExecute. Setting them again keeps this branch
        // correct even if they were shown in between.
        progressBar.setVisibility(View.GONE);
        card1.setVisibility(View.GONE);
        card2.setVisibility(View.GONE);
        card3.setVisibility(View.GONE);
        card4.setVisibility(View.GONE);
        // In the empty branch, the button and statusText are the only visible content apart from
        // the layout's other views.
        actionButton.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        
        }
      }


    }

    /**
     * Runs on AsyncTask's worker thread and never touches a view. Its results reach onPostExecute
     * only through items and displayItems.
     */
    @Override
    public String doInBackground(Void...params)
    {
      Logger.logDebug(LOGTAG, "doInBackground db");

        // A fresh store is built from k() on each run and is closed on both the success path and
        // the catch path.
        CacheStore cacheStore = new CacheStore(k());
        // Stays null until queryAll returns, which lets the catch block skip closing a cursor that
        // was never created.
        Cursor cursor = null;
        try
        {

          // Clearing first makes each load replace the rows instead of appending to the previous
          // ones.
          items.clear();
          // open() must come before queryAll. If it throws, the catch block runs with cursor still
          // null.
          cacheStore.open();

          cursor = cacheStore.queryAll();
          while(cursor.moveToNext())
          {
            // Column 0 is not read. Columns 1 to 15 map in order onto the 15 DamRecord constructor
            // arguments.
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
            // A new record is built for every row, so list entries are never shared between rows.
            DamRecord item = new DamRecord(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15);
            // Rows are appended in cursor order, so index 13 is the fourteenth row returned by
            // queryAll.
            items.add(item);

            // For every row, these lines log columns 2 to 5.
            Logger.logDebug(LOGTAG, "cccccccccccccccccccc---------" + s2);
            Logger.logDebug(LOGTAG, "cccccccccccccccccccc---------" + s3);
            Logger.logDebug(LOGTAG, "cccccccccccccccccccc---------" + s4);
            Logger.logDebug(LOGTAG, "cccccccccccccccccccc---------" + s5);

          }

          // On success the store is closed before the cursor, and both are closed before
          // displayItems is pointed at items.
          cacheStore.close();
          cursor.close();
          // From here displayItems is the same list object as items, so items.clear() at the start
          // of a later load also empties displayItems.
          displayItems = items;
          // The logged size equals items.size(), because the two fields now refer to the same
          // list.
          Logger.logDebug(LOGTAG, "Aysck shows reverseListOrder sizes from db-------" + displayItems.size());
        }
        catch(Exception ex)
        {
          // Any failure is only logged. On a first load that fails before the assignment above,
          // displayItems is still the empty list, so onPostExecute takes the empty branch. After
          // the lists are shared, it holds whatever rows were added before the failure.
          CrashReporter.report(ex, CrashReporter.newBuilder(""), LOGTAG);
          cacheStore.close();
          // The cursor is null when open() or queryAll failed, so it is closed only when it
          // exists.
          if (cursor != null) {
              cursor.close();
          }
        }

      // The result is unused, because onPostExecute reads displayItems instead.
      return null;
    }

  }

  /**
   * Declared after LoadTask but used by it. Cleared and refilled at the start of every load, in
   * cursor order.
   */
  public ArrayList<DamRecord> items = new ArrayList<>();
  /**
   * Starts as its own empty list, so onPostExecute sees size 0 until a load assigns it.
   */
  public ArrayList<DamRecord> displayItems= new ArrayList<>();

}
