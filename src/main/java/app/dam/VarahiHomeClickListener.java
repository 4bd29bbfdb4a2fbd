/*
 * On each click, casts whatever the held fragment's g() returns to MainActivity and calls
 * showHomeFragment on it; the listener keeps no other state.
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class VarahiHomeClickListener implements View.OnClickListener
{
  public final VarahiFragment fragment;

  public VarahiHomeClickListener(VarahiFragment fragment)
  {
    this.fragment = fragment;
  }
  
  /**
   * The host returned by g() must be a MainActivity, or this cast throws ClassCastException.
   */
  public void onClick(View view)
  {
    ((MainActivity)fragment.g()).showHomeFragment();
  }
}
