package charactercanvas;

import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasActivity;

/**
 * Injects dependencies into a CharacterCanvasActivity; called once per activity.
 */
public interface CharacterCanvasActivityInjector {
    void injectCharacterCanvasActivity(CharacterCanvasActivity activity);
}
