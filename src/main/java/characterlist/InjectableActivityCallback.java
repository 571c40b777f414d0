package characterlist;

import a.b_2;

import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity;

public final class InjectableActivityCallback implements b_2 {
  public final  InjectableActivity owner;


  @Override
  public final void a() {
    // The injected flag limits injection to one run even if this callback fires again.
    if (owner.injected) {
      // ignore
    } else {
      // The cast below means only a CharacterListActivity owner works; any other subclass throws
      // ClassCastException.
      InjectableActivity injectableActivity = owner;
      injectableActivity.injected = true;
     ((ActivityInjector) injectableActivity.generatedComponent()).inject( ((CharacterListActivity) injectableActivity));

    }
  }

  public InjectableActivityCallback(InjectableActivity owner) {
    this.owner = owner;
  }
}
