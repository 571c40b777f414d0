/*
 * Runs a handwriting practice screen: the user draws one alphabet on a canvas beside a sample
 * drawing, and a stroke manager recognizes the character once the alphabet's stroke count has been
 * drawn. Recognition results go to the view model in a coroutine. showResult, one of the
 * PracticeView methods, opens a dialog whose actions either clear the canvas or move to the next
 * alphabet through showAlphabet. The binding and view model are created lazily. onCreate wires the
 * listeners and reads the alphabet id from the intent, onResume draws the sample and plays its
 * sound, and onStop clears the canvas. A native ad is requested in onCreate, and bindNativeAd
 * fills the ad views from a loaded ad.
 */
package com.telnonix.myanmaralphabet.feature.practicecharactercanvas;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.alphabet.model.Alphabet;
import app.alphabet.model.AlphabetKey;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.squareup.moshi.Moshi;
import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;
import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;
import com.telnonix.myanmaralphabet.model.AnswerResult;
import com.telnonix.myanmaralphabet.model.Character;
import com.telnonix.myanmaralphabet.view.DrawingView;
import com.telnonix.myanmaralphabet.stroke.StrokeManager;
import com.telnonix.myanmaralphabet.view.RecognizedView;

import app.crashlytics.CrashlyticBridge;
import app.wiring.ActionRunnable;
import characterlist.InjectableActivity;

import databinding.NativeAdViewBinding;
import databinding.PracticeCharacterCanvasBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.init.CoroutineScopeLauncher;

import playback.SoundCompletionListener;

import practice.AdLoadListener;
import practice.PracticeClickListener;
import practice.PracticeView;
import app.practice.SetResult;


public final class PracticeCharacterCanvasActivity
extends InjectableActivity implements PracticeView {
    public static final int DEFAULT_CODE;
    /**
     * Lazy holder for the layout binding. The first getBinding() call inflates the layout through
     * BindingInitializer, and every later call reuses that binding.
     */
    public final kotlin.Lazy binding;
    /**
     * Created with the looper of the thread that builds the activity. onPause removes any pending
     * stopSoundTask from it.
     */
    public final Handler handler;
    /**
     * Set in onCreate to the ad whose load is started there.
     */
    public NativeAd nativeAd;
    /**
     * Strokes drawn since the last recognition or reset. It is compared against
     * alphabet.strokeCount in onStrokeAdded.
     */
    public int attemptCount;
    /**
     * Alphabet being drawn. It is KA until onCreate reads the intent, and showAlphabet replaces it
     * later. Its strokeCount decides when recognition runs.
     */
    public Alphabet alphabet;
    /**
     * Read only through getStrokeManager. onCreate hands it to the drawing view and sets its
     * recognition listener, so it must already be set when onCreate runs.
     */
    public StrokeManager strokeManager;
    /**
     * Player for the current alphabet's sound. playSound replaces it, onPause stops it and
     * onDestroy releases it.
     */
    public MediaPlayer mediaPlayer;
    public boolean isActive;
    /**
     * Runnable that onPause removes from handler, so it cannot run while the screen is paused.
     */
    public final ActionRunnable stopSoundTask;
    /**
     * Lazily created view model. getValue() returns the instance kept in this activity's view
     * model store, so currentAlphabet outlives a recreated activity.
     */
    public final ViewModelLazy viewModel;
    public CrashlyticBridge crashlyticBridge;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * The binding and the view model are only created here. The view model itself is reached later
     * through viewModel.getValue().
     */
    public PracticeCharacterCanvasActivity() {
        // Inflates the layout and binds its required views on first access
        final class BindingInitializer extends Lambda implements Function0 {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View view = PracticeCharacterCanvasActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_practice_character_canvas, null, false);
                // missingId always holds the ID of the view being checked, so the exception below
                // names the first required view that is missing.
                int missingId = R.id.btnBack;
                MaterialButton btnBack = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.btnBack);
                if (btnBack != null) {
                    missingId = R.id.btnCheck;
                    MaterialButton btnCheck = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.btnCheck);
                    if (btnCheck != null) {
                        missingId = R.id.drawingView;
                        DrawingView drawingView = (DrawingView) ViewBindingUtils.findChildViewById(view, R.id.drawingView);
                        if (drawingView != null) {
                            missingId = R.id.ivClear;
                            ImageView ivClear = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.ivClear);
                            if (ivClear != null) {
                                missingId = R.id.ivSound;
                                ImageView ivSound = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.ivSound);
                                if (ivSound != null) {
                                    missingId = R.id.native_ad_container;
                                    NativeAdLayout nativeAdContainer = (NativeAdLayout) ViewBindingUtils.findChildViewById(view,
                                            R.id.native_ad_container);
                                    if (nativeAdContainer != null) {
                                        missingId = R.id.sampleView;
                                        RecognizedView sampleView = (RecognizedView) ViewBindingUtils.findChildViewById(view,
                                                R.id.sampleView);
                                        if (sampleView != null) {
                                            missingId = R.id.tvResult;
                                            TextView tvResult = (TextView) ViewBindingUtils.findChildViewById(view,
                                                    R.id.tvResult);
                                            if (tvResult != null) {
                                                missingId = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindingUtils.findChildViewById(view,
                                                        R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    return new PracticeCharacterCanvasBinding((ConstraintLayout) view, btnBack,
                                                            btnCheck, drawingView, ivClear, ivSound, nativeAdContainer,
                                                            sampleView, tvResult, tvTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Resolves the name of the first missing view, so the exception message names it,
                // for example tvTitle when only that view is absent.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        BindingInitializer bindingInitializer = new BindingInitializer();
        // The lambda runs only on the first getValue(), so inflation waits until getBinding is
        // first called.
        this.binding = kotlin.LazyKt.lazy(bindingInitializer);
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        // The store, factory and creation extras all come from this activity, each through a
        // provider that runs only when the view model is first requested.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PracticeCharacterCanvasViewModel.class),
                new ViewModelStoreProvider(this), viewModelFactoryProvider, new ViewModelExtrasProvider(this));
        this.alphabet = Alphabet.KA;
        this.isActive = true;
        this.stopSoundTask = new ActionRunnable(5, this);
        this.handler = new Handler();
    }

    /**
     * Builds the ad views from NativeAdViewBinding inside the binding's ad container and fills
     * them from the ad's fields. unregisterView runs first, so an ad that was registered before
     * can be registered again with the new views at the end. Only the title and the call-to-action
     * are passed as clickable views, together with the media and icon views.
     */
    public static final void bindNativeAd(PracticeCharacterCanvasActivity practiceCharacterCanvasActivity, NativeAd ad) {
        ad.unregisterView();
        LayoutInflater layoutInflater = practiceCharacterCanvasActivity.getLayoutInflater();
        NativeAdViewBinding nativeAdViewBinding = NativeAdViewBinding.inflate(layoutInflater,
                practiceCharacterCanvasActivity.getBinding().nativeAdContainer);
        AdComponentFrameLayout nativeAdContainer = practiceCharacterCanvasActivity.getBinding().nativeAdContainer;
        ConstraintLayout adRoot = nativeAdViewBinding.rootView;
        nativeAdContainer.addView(adRoot);
        AdOptionsView adOptionsView = new AdOptionsView(practiceCharacterCanvasActivity, ad,
                practiceCharacterCanvasActivity.getBinding().nativeAdContainer);
        ViewGroup adChoicesContainer = nativeAdViewBinding.adChoicesContainer;
        // The choices container ends up holding only the options view, placed first.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        String advertiserName = ad.getAdvertiserName();
        TextView nativeAdTitle = nativeAdViewBinding.nativeAdTitle;
        nativeAdTitle.setText(advertiserName);
        nativeAdViewBinding.nativeAdBody.setText(ad.getAdBodyText());
        nativeAdViewBinding.nativeAdSocialContext.setText(ad.getAdSocialContext());
        // A hidden call-to-action still keeps its space in the layout.
        int callToActionVisibility = ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE;
        Button nativeAdCallToAction = nativeAdViewBinding.nativeAdCallToAction;
        nativeAdCallToAction.setVisibility(callToActionVisibility);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdViewBinding.nativeAdSponsoredLabel.setText(ad.getSponsoredTranslation());
        List clickableViews = ViewBindingUtils.listOf(new TextView[]{nativeAdTitle, nativeAdCallToAction});
        ad.registerViewForInteraction(adRoot, nativeAdViewBinding.nativeAdMedia, nativeAdViewBinding.nativeAdIcon,
                clickableViews);
    }

    /**
     * Reads the alphabet's raw sample resource as UTF-8 and appends each line from readLines into
     * one string. Moshi parses that string as JSON into a Character, which sampleView then draws.
     */
    public final void loadSampleCharacter(Alphabet alphabet) {
        int rawResId = ViewBindingUtils.sampleRawResId(alphabet);
        InputStream inputStream = this.getResources().openRawResource(rawResId);
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder stringBuilder = new StringBuilder();
        for (String line : CoroutineScopeLauncher.readLines(bufferedReader)) {
            stringBuilder.append(line);
        }
        String json = stringBuilder.toString();
        Moshi.Builder builder = new Moshi.Builder();
        Character character;
        try {
            character = builder.build().adapter(Character.class).fromJson(json);
        } catch (IOException e) {
            // An IOException from the parser ends this call and is rethrown unchecked. Only a null
            // result is handled below.
            throw sneakyThrow(e);
        }
        // An unparseable sample leaves sampleView showing whatever it drew before. The user gets a
        // short toast.
        if (character == null) {
            Toast.makeText(this, "Can't draw sample alphabet", Toast.LENGTH_SHORT).show();
            return;
        }
        this.getBinding().sampleView.drawCharacter(character);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so nothing is checked at runtime and the
        // original exception propagates unchanged. The RuntimeException return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Shows a result dialog for the recognized character and its result. Redraw clears the canvas.
     * Next moves the view model to the following alphabet, shows that alphabet and logs it.
     */
    @Override
    public final void showResult(Character character, AnswerResult result) {
        ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
        resultDialogFragment.listener = new ResultDialogFragment.ResultListener() {
            @Override
            public final void onRedraw() {
                PracticeCharacterCanvasActivity.this.resetCanvas();
            }

            @Override
            public final void onNext() {
                PracticeCharacterCanvasViewModel practiceCharacterCanvasViewModel =
                        (PracticeCharacterCanvasViewModel) PracticeCharacterCanvasActivity.this.viewModel.getValue();
                Alphabet currentAlphabet = practiceCharacterCanvasViewModel.currentAlphabet;
                // Keys count up by one: from key 5 the next value is 6, and from key 33 the value
                // 34 becomes 1 below.
                int nextId = currentAlphabet.key.value + 1;
                // Wraps back to the first alphabet after the last one
                int id = nextId != 34 ? nextId : 1;
                AlphabetKey alphabetKey = new AlphabetKey(id);
                Alphabet nextAlphabet = Alphabet.Companion.fromKey(alphabetKey);
                practiceCharacterCanvasViewModel.currentAlphabet = nextAlphabet;
                // If no view is attached to the view model, the alphabet still advances and is
                // logged, but nothing is shown.
                PracticeView practiceView = practiceCharacterCanvasViewModel.view;
                if (practiceView != null) {
                    practiceView.showAlphabet(nextAlphabet);
                }
                Alphabet alphabet = practiceCharacterCanvasViewModel.currentAlphabet;
                practiceCharacterCanvasViewModel.analyticBridge.logAlphabet(alphabet);
            }
        };
        resultDialogFragment.character = character;
        resultDialogFragment.result = result;
        // The dialog's setupDialog reads character and result, so all three fields are set before
        // show.
        resultDialogFragment.show(this.getSupportFragmentManager(), "result_dialog");
    }

    /**
     * The first getBinding() here triggers layout inflation. The order is: stroke manager into the
     * drawing view, recognition listener, click listeners, alphabet from the intent into the view
     * model and analytics, title, then the native ad request.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getBinding().drawingView.setStrokeManager(this.getStrokeManager());
        this.getStrokeManager().recognitionListener = new StrokeManager.RecognitionListener() {
            @Override
            public final void onRecognized(String result) {
                PracticeCharacterCanvasActivity activity = PracticeCharacterCanvasActivity.this;
                PracticeCharacterCanvasViewModel practiceCharacterCanvasViewModel =
                        (PracticeCharacterCanvasViewModel) activity.viewModel.getValue();
                if (result == null) {
                    result = "";
                }
                Character drawCharacter = activity.getStrokeManager().drawCharacter;
                if (practiceCharacterCanvasViewModel.currentAlphabet != null) {
                    // SetResult runs in the view model's scope with the text and the drawn
                    // character, so its lifetime follows the view model, not the activity.
                    CoroutineScopeLauncher.launch(ViewBindingUtils.getViewModelScope(practiceCharacterCanvasViewModel), null,
                            new SetResult(practiceCharacterCanvasViewModel, result, drawCharacter, null), 3);
                }
            }

            @Override
            public final void onStrokeAdded() {
                PracticeCharacterCanvasActivity activity = PracticeCharacterCanvasActivity.this;
                // Recognize once the alphabet's stroke count has been drawn
                if (++activity.attemptCount >= activity.alphabet.strokeCount) {
                    activity.getStrokeManager().recognize();
                    // For strokeCount 3, the first two strokes only raise the count. The third
                    // reaches 3, triggers recognize and restarts the count at 0.
                    activity.attemptCount = 0;
                }
            }
        };
        // Each of the four controls gets the same listener class, with an index that selects its
        // action.
        this.getBinding().btnCheck.setOnClickListener(new PracticeClickListener(this, 0));
        this.getBinding().ivClear.setOnClickListener(new PracticeClickListener(this, 1));
        this.getBinding().btnBack.setOnClickListener(new PracticeClickListener(this, 2));
        this.getBinding().ivSound.setOnClickListener(new PracticeClickListener(this, 3));
        // A missing id extra falls back to KA's key.
        AlphabetKey alphabetKey = new AlphabetKey(this.getIntent().getIntExtra("id", Alphabet.KA.key.value));
        this.alphabet = Alphabet.Companion.fromKey(alphabetKey);
        PracticeCharacterCanvasViewModel practiceCharacterCanvasViewModel =
                (PracticeCharacterCanvasViewModel) this.viewModel.getValue();
        Alphabet currentAlphabet = this.alphabet;
        practiceCharacterCanvasViewModel.currentAlphabet = currentAlphabet;
        practiceCharacterCanvasViewModel.analyticBridge.logAlphabet(currentAlphabet);
        this.getBinding().tvTitle.setText(this.alphabet.title);
        // The result text takes no space until it is shown.
        this.getBinding().tvResult.setVisibility(View.GONE);
        NativeAd ad = new NativeAd(this,
                this.getResources().getString(R.string.fb_native_ads_practice_canvas_id));
        this.nativeAd = ad;
        NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder = ad.buildLoadAdConfig();
        NativeAdBase.NativeAdLoadConfigBuilder listenerConfigBuilder;
        NativeAdBase.NativeLoadAdConfig loadAdConfig;
        // If either builder step returns null, loadAd is called with a null config.
        if (nativeAdLoadConfigBuilder != null
                && (listenerConfigBuilder = nativeAdLoadConfigBuilder.withAdListener(new AdLoadListener(this))) != null) {
            loadAdConfig = listenerConfigBuilder.build();
        } else {
            loadAdConfig = null;
        }
        ad.loadAd(loadAdConfig);
    }

    /**
     * Stops the current player and removes any pending stopSoundTask before pausing, so no sound
     * keeps playing on a paused screen.
     */
    @Override
    public final void onPause() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        ActionRunnable stopSoundTask = this.stopSoundTask;
        Handler handler = this.handler;
        if (mediaPlayer != null) {
            handler.removeCallbacks(stopSoundTask);
            // The player is stopped, not released. The next onResume calls playSound, which
            // releases it and creates a fresh player.
            mediaPlayer.stop();
        }
        handler.removeCallbacks(stopSoundTask);
        super.onPause();
    }

    /**
     * Exposes the lazily created view model under the contract type of the overridden method.
     */
    @Override
    public final LevelListViewModelContract getViewModel() {
        return (PracticeCharacterCanvasViewModel) this.viewModel.getValue();
    }

    /**
     * The first call inflates the layout; a missing required view throws there.
     */
    @Override
    public final PracticeCharacterCanvasBinding getBinding() {
        return (PracticeCharacterCanvasBinding) this.binding.getValue();
    }

    public final StrokeManager getStrokeManager() {
        return this.strokeManager;
    }

    /**
     * Releases the previous player, playing or not, before replacing it with one for the given
     * alphabet.
     */
    public final void playSound(Alphabet alphabet) {
        int soundRawId = CoroutineScopeLauncher.soundRawResId(alphabet);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, soundRawId);
        this.mediaPlayer = mediaPlayer;
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this, 1));
        // Looping is off, so the completion listener fires once, at the end of the clip.
        mediaPlayer.start();
    }

    /**
     * Sets alphabet before resetCanvas, so onStrokeAdded counts the next strokes against the new
     * strokeCount. Title, sample and sound then follow for the same alphabet.
     */
    @Override
    public final void showAlphabet(Alphabet alphabet) {
        this.alphabet = alphabet;
        this.resetCanvas();
        this.getBinding().tvTitle.setText(alphabet.title);
        this.loadSampleCharacter(alphabet);
        this.playSound(alphabet);
    }

    @Override
    public final void onDestroy() {
        // The activity is finished with the player here; onPause has already stopped it.
        super.onDestroy();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public final void onResume() {
        // Also runs right after onCreate, so the first sample drawing and sound start here. Every
        // return to the screen redraws the sample and replays the sound.
        super.onResume();
        this.loadSampleCharacter(this.alphabet);
        this.playSound(this.alphabet);
    }

    @Override
    public final void onStop() {
        // Clears the drawn strokes and the stroke count, so a stopped screen comes back with an
        // empty canvas.
        super.onStop();
        this.resetCanvas();
    }

    /**
     * Clears the recognizer, the visible strokes and the counter together, so the stroke counting
     * in onStrokeAdded starts over.
     */
    public final void resetCanvas() {
        this.getStrokeManager().reset();
        this.getBinding().drawingView.resetCanvas();
        this.attemptCount = 0;
    }
}
