/*
 * Routes taps on the character grid. Each cell gets a listener that carries its position, and a
 * tap either closes the activity or opens the practice screen for the character at that position.
 * The static bind helper attaches the listener and hands back the screen's binding so the caller
 * can keep chaining.
 */
package characterlist;

import android.view.View;

import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity;
import com.telnonix.myanmaralphabet.view.CharacterView;

import app.alphabet.model.Alphabet;
import databinding.CharacterListBinding;

public final class CharacterItemClickListener implements View.OnClickListener {
  /**
   * Fixed at construction, this position alone decides what a tap does; the clicked view passed to
   * onClick is never read.
   */
  public final int index;
  public final CharacterListActivity activity;

  @Override
  public final void onClick(View view) {
    // Index 0 closes the screen; every other index opens the practice screen for one character.
    // Case numbers must stay in step with the indexes handed out; inserting or moving an entry
    // shifts every later mapping.
    switch (index) {
      // Position 0 finishes the activity instead of opening practice, so the first cell acts as a
      // back control.
      case 0:
        activity.finish();
        break;
      case 1:
        activity.openPracticeScreen(Alphabet.NYA);
        break;
      case 2:
        activity.openPracticeScreen(Alphabet.TA);
        break;
      case 3:
        activity.openPracticeScreen(Alphabet.THA);
        break;
      case 4:
        activity.openPracticeScreen(Alphabet.DA);
        break;
      case 5:
        activity.openPracticeScreen(Alphabet.DHA);
        break;
      case 6:
        activity.openPracticeScreen(Alphabet.NA);
        break;
      case 7:
        activity.openPracticeScreen(Alphabet.TAA);
        break;
      case 8:
        activity.openPracticeScreen(Alphabet.HTA);
        break;
      case 9:
        activity.openPracticeScreen(Alphabet.DAA);
        break;
      case 10:
        activity.openPracticeScreen(Alphabet.DHAA);
        break;
      case 11:
        activity.openPracticeScreen(Alphabet.KA);
        break;
      case 12:
        activity.openPracticeScreen(Alphabet.NAA);
        break;
      // For example, a cell bound with index 13 opens practice for PA.
      case 13:
        activity.openPracticeScreen(Alphabet.PA);
        break;
      case 14:
        activity.openPracticeScreen(Alphabet.PHA);
        break;
      case 15:
        activity.openPracticeScreen(Alphabet.BA);
        break;
      case 16:
        activity.openPracticeScreen(Alphabet.BHA);
        break;
      case 17:
        activity.openPracticeScreen(Alphabet.MA);
        break;
      case 18:
        activity.openPracticeScreen(Alphabet.YA);
        break;
      case 19:
        activity.openPracticeScreen(Alphabet.RA);
        break;
      case 20:
        activity.openPracticeScreen(Alphabet.LA);
        break;
      case 21:
        activity.openPracticeScreen(Alphabet.WA);
        break;
      case 22:
        activity.openPracticeScreen(Alphabet.KHA);
        break;
      case 23:
        activity.openPracticeScreen(Alphabet.THAAA);
        break;
      case 24:
        activity.openPracticeScreen(Alphabet.HA);
        break;
      case 25:
        activity.openPracticeScreen(Alphabet.LLA);
        break;
      case 26:
        activity.openPracticeScreen(Alphabet.A);
        break;
      case 27:
        activity.openPracticeScreen(Alphabet.GA);
        break;
      case 28:
        activity.openPracticeScreen(Alphabet.GHA);
        break;
      // Catches every index outside 0 to 28, including negatives and anything from 29 up, so an
      // unexpected index opens NGA rather than failing.
      default:
        activity.openPracticeScreen(Alphabet.NGA);
        break;

    }
  }


  public CharacterItemClickListener( CharacterListActivity activity,int index) {
    this.index = index;
    this.activity = activity;
  }

  /**
   * Gives the cell the listener for the index and returns the screen's binding, so calls can chain.
   */
  public static CharacterListBinding bind(CharacterListActivity activity, int index, CharacterView cell) {
    // A new listener is created on each call and replaces any click listener the cell already had.
    cell.setOnClickListener(new CharacterItemClickListener(activity, index));
    return activity.getBinding();
  }
}
