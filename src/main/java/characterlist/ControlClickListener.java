/*
 * Maps a small position index to one of four characters and opens that character's practice screen
 * when the bound view is tapped: index 0 gives SA, 1 gives TSA and 2 gives ZA.
 */
package characterlist;

import android.view.View;

import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity;

import app.alphabet.model.Alphabet;

public final class ControlClickListener implements View.OnClickListener {
  public final int index;
  public final CharacterListActivity activity;

  @Override
  public final void onClick(View view) {
    switch (index) {

      case 0:
        activity.openPracticeScreen(Alphabet.SA);
        break;
      case 1:
        activity.openPracticeScreen(Alphabet.TSA);
        break;
      case 2:
        activity.openPracticeScreen(Alphabet.ZA);
        break;
      // Any other index, including negatives and 3 or more, opens ZAA.
      default:
        activity.openPracticeScreen(Alphabet.ZAA);
        break;

    }
  }


  public ControlClickListener(CharacterListActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }
}
