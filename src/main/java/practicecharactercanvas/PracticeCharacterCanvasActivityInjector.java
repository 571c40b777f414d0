package practicecharactercanvas;

import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasActivity;

/**
 * Injects dependencies into a PracticeCharacterCanvasActivity; called once per activity.
 */
public interface PracticeCharacterCanvasActivityInjector {
    void injectPracticeCharacterCanvasActivity(PracticeCharacterCanvasActivity activity);
}
