/*
 * Performs member injection for the screen that owns this callback, the first time that activity's
 * context becomes available. It marks the owner as injected and asks the owner for its generated
 * component. It then casts that component to the injector interface matching the owner's concrete
 * class and calls its inject method.
 */
package characterlist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasActivity;
import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity;
import com.telnonix.myanmaralphabet.feature.home.HomeActivity;
import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity;
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasActivity;
import com.telnonix.myanmaralphabet.feature.splash.SplashActivity;
import com.telnonix.myanmaralphabet.feature.test.TestActivity;

import charactercanvas.CharacterCanvasActivityInjector;
import home.HomeActivityInjector;
import levellist.LevelListActivityInjector;
import practicecharactercanvas.PracticeCharacterCanvasActivityInjector;
import splash.SplashActivityInjector;
import test.TestActivityInjector;

public final class InjectableActivityCallback implements OnContextAvailableListener {
  public final  InjectableActivity owner;


  @Override
  public final void onContextAvailable(Context context) {
    // Later context callbacks on the same activity stop here without injecting again.
    if (owner.injected) {
      // ignore
    } else {
      // Each screen is injected through its own injector interface of the activity component.
      InjectableActivity injectableActivity = owner;
      // The flag is set before the component is fetched or inject runs. If either step throws, the
      // activity stays marked as injected and later callbacks do not retry.
      injectableActivity.injected = true;
      // On first use this creates the component manager through the owner's locked lazy path.
      Object component = injectableActivity.generatedComponent();
      // The checks run in this order and the first match wins. For example, a HomeActivity fails
      // the first test and is injected through HomeActivityInjector. An owner that matches none of
      // them is marked injected but receives nothing. A component that does not implement the
      // chosen interface throws ClassCastException.
      if (injectableActivity instanceof CharacterListActivity) {
        ((ActivityInjector) component).inject((CharacterListActivity) injectableActivity);
      } else if (injectableActivity instanceof HomeActivity) {
        ((HomeActivityInjector) component).injectHomeActivity((HomeActivity) injectableActivity);
      } else if (injectableActivity instanceof SplashActivity) {
        ((SplashActivityInjector) component).injectSplashActivity((SplashActivity) injectableActivity);
      } else if (injectableActivity instanceof LevelListActivity) {
        ((LevelListActivityInjector) component).injectLevelListActivity((LevelListActivity) injectableActivity);
      } else if (injectableActivity instanceof CharacterCanvasActivity) {
        ((CharacterCanvasActivityInjector) component).injectCharacterCanvasActivity((CharacterCanvasActivity) injectableActivity);
      } else if (injectableActivity instanceof PracticeCharacterCanvasActivity) {
        ((PracticeCharacterCanvasActivityInjector) component).injectPracticeCharacterCanvasActivity((PracticeCharacterCanvasActivity) injectableActivity);
      } else if (injectableActivity instanceof TestActivity) {
        ((TestActivityInjector) component).injectTestActivity((TestActivity) injectableActivity);
      }

    }
  }

  public InjectableActivityCallback(InjectableActivity owner) {
    this.owner = owner;
  }
}
