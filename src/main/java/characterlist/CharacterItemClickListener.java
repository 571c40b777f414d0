package characterlist;

import android.view.View;

import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity;
import com.telnonix.myanmaralphabet.view.CharacterView;

import app.alphabet.model.Alphabet;
import databinding.CharacterListBinding;

/**
 * Click handler for one fixed index, set at construction and read at click time.
 */
public final class CharacterItemClickListener implements View.OnClickListener {
  public final int index;
  public final CharacterListActivity activity;

  @Override
  public final void onClick(View view) {
    // Index 0 closes the screen; every other index opens the practice screen for one character.
    int adapterIndex = index;
    CharacterListActivity characterListActivity = activity;
    // Case numbers must stay in step with the indexes handed out; inserting or moving an entry
    // shifts every later mapping.
    switch (adapterIndex) {
      case 0:
        characterListActivity.finish();
        break;
      case 1:
        characterListActivity.openPracticeScreen(Alphabet.NYA);
        break;
      case 2:
        characterListActivity.openPracticeScreen(Alphabet.TA);
        break;
      case 3:
        characterListActivity.openPracticeScreen(Alphabet.THA);
        break;
      case 4:
        characterListActivity.openPracticeScreen(Alphabet.DA);
        break;
      case 5:
        characterListActivity.openPracticeScreen(Alphabet.DHA);
        break;
      case 6:
        characterListActivity.openPracticeScreen(Alphabet.NA);
        break;
      case 7:
        characterListActivity.openPracticeScreen(Alphabet.TAA);
        break;
      case 8:
        characterListActivity.openPracticeScreen(Alphabet.HTA);
        break;
      case 9:
        characterListActivity.openPracticeScreen(Alphabet.DAA);
        break;
      case 10:
        characterListActivity.openPracticeScreen(Alphabet.DHAA);
        break;
      case 11:
        characterListActivity.openPracticeScreen(Alphabet.KA);
        break;
      case 12:
        characterListActivity.openPracticeScreen(Alphabet.NAA);
        break;
      case 13:
        characterListActivity.openPracticeScreen(Alphabet.PA);
        break;
      case 14:
        characterListActivity.openPracticeScreen(Alphabet.PHA);
        break;
      case 15:
        characterListActivity.openPracticeScreen(Alphabet.BA);
        break;
      case 16:
        characterListActivity.openPracticeScreen(Alphabet.BHA);
        break;
      case 17:
        characterListActivity.openPracticeScreen(Alphabet.MA);
        break;
      case 18:
        characterListActivity.openPracticeScreen(Alphabet.YA);
        break;
      case 19:
        characterListActivity.openPracticeScreen(Alphabet.RA);
        break;
      case 20:
        characterListActivity.openPracticeScreen(Alphabet.LA);
        break;
      case 21:
        characterListActivity.openPracticeScreen(Alphabet.WA);
        break;
      case 22:
        characterListActivity.openPracticeScreen(Alphabet.KHA);
        break;
      case 23:
        characterListActivity.openPracticeScreen(Alphabet.THAAA);
        break;
      case 24:
        characterListActivity.openPracticeScreen(Alphabet.HA);
        break;
      case 25:
        characterListActivity.openPracticeScreen(Alphabet.LLA);
        break;
      case 26:
        characterListActivity.openPracticeScreen(Alphabet.A);
        break;
      case 27:
        characterListActivity.openPracticeScreen(Alphabet.GA);
        break;
      case 28:
        characterListActivity.openPracticeScreen(Alphabet.GHA);
        break;
      // Any unlisted index, including negatives and anything above 28, opens NGA.
      default:
        characterListActivity.openPracticeScreen(Alphabet.NGA);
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
    cell.setOnClickListener(new CharacterItemClickListener(activity, index));
    return activity.getBinding();
  }
}
