/*
 * A tracing screen for one letter. The letter comes from the intent's "id" extra, and the sample,
 * title, sound and correct-answer count are shown for it. Each stroke drawn on the drawing view is
 * counted. When the count reaches the letter's strokeCount, the StrokeManager runs recognition,
 * and the recognized text is passed to a SetResultCoroutine in the view model's scope. The view
 * model answers through the CanvasUiCallback methods: a right or wrong image, a result dialog, a
 * switch to the next letter, or a move to the test screen. strokeManager has no initializer and
 * must be set before onCreate reads it. Binding and view model are created lazily on first access,
 * and a native ad is requested at the end of onCreate.
 */
package com.telnonix.myanmaralphabet.feature.charactercanvas;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;
import com.squareup.moshi.Moshi;
import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;
import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.ResultDialogFragment;
import com.telnonix.myanmaralphabet.feature.test.TestActivity;
import com.telnonix.myanmaralphabet.model.AnswerResult;
import com.telnonix.myanmaralphabet.model.Character;
import com.telnonix.myanmaralphabet.stroke.StrokeManager;
import com.telnonix.myanmaralphabet.view.DrawingView;
import com.telnonix.myanmaralphabet.view.RecognizedView;

import app.crashlytics.CrashlyticBridge;
import app.databinding.ActivityCharacterCanvasBinding;
import databinding.NativeAdViewBinding;
import app.alphabet.model.Alphabet;
import app.alphabet.model.AlphabetKey;
import app.alphabet.model.TestLevel;
import app.init.CoroutineScopeLauncher;

import characterlist.InjectableActivity;
import feature.charactercanvas.CanvasAdListener;
import feature.charactercanvas.CanvasClickListener;
import feature.charactercanvas.CanvasRunnable;
import feature.charactercanvas.CanvasUiCallback;
import feature.charactercanvas.ClickNextCoroutine;
import feature.charactercanvas.SetResultCoroutine;
import playback.SoundCompletionListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CharacterCanvasActivity extends InjectableActivity implements CanvasUiCallback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Kotlin lazy holding the view binding. The layout is inflated on the first getBinding call,
     * not in the constructor.
     */
    public final Lazy binding;
    /**
     * Resolved on the first getValue call from the activity's ViewModelStore, default factory and
     * default creation extras. The instance therefore lives in the activity's store rather than in
     * this object.
     */
    public final ViewModelLazy viewModel;
    /**
     * Strokes drawn since the last recognition or reset. For a letter with strokeCount 3, the
     * third stroke triggers recognize and sets this back to 0.
     */
    public int attemptCount;
    /**
     * Null until the first playSound call. Each playSound call releases the old player and stores
     * a new one.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Has no initializer. getStrokeManager throws if this has not been assigned before use.
     */
    public StrokeManager strokeManager;
    public CrashlyticBridge crashlyticBridge;
    /**
     * KA until onCreate reads the intent. After that, onAlphabetChanged replaces it.
     */
    public Alphabet alphabet = Alphabet.KA;
    public NativeAd nativeAd;
    public boolean enabled = true;
    /**
     * onPause removes any pending post of this runnable from handler.
     */
    public final CanvasRunnable hideRunnable = new CanvasRunnable(this, 0);
    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * activity.
     */
    public final Handler handler = new Handler();

    /**
     * Only sets up the two lazies. Neither the layout nor the view model is created until first
     * use.
     */
    public CharacterCanvasActivity() {
        super();
        // Inflates the layout and looks up every view, failing on the first one that is missing
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View view = CharacterCanvasActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_character_canvas, null, false);
                // Holds the id being checked at each level. When a lookup returns null, the
                // fall-through throws with that id's name. For example, if ivClear is absent,
                // missingId is ivClear when the exception is built.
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
                                missingId = R.id.ivResult;
                                ImageView ivResult = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.ivResult);
                                if (ivResult != null) {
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
                                                TextView tvResult = (TextView) ViewBindingUtils.findChildViewById(view, R.id.tvResult);
                                                if (tvResult != null) {
                                                    missingId = R.id.tvResultCount;
                                                    TextView tvResultCount = (TextView) ViewBindingUtils.findChildViewById(view,
                                                            R.id.tvResultCount);
                                                    if (tvResultCount != null) {
                                                        missingId = R.id.tvTitle;
                                                        TextView tvTitle = (TextView) ViewBindingUtils.findChildViewById(view, R.id.tvTitle);
                                                        if (tvTitle != null) {
                                                            // Reached only when all eleven views were found. The
                                                            // root is cast to ConstraintLayout.
                                                            return new ActivityCharacterCanvasBinding(
                                                                    (ConstraintLayout) view, btnBack, btnCheck,
                                                                    drawingView, ivClear, ivResult, ivSound,
                                                                    nativeAdContainer, sampleView, tvResult,
                                                                    tvResultCount, tvTitle);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the first missing id into its resource name for the error message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.binding = LazyKt.lazy(new BindingInflater());
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // Arguments are the view model class, then the store, factory and extras suppliers, in the
        // order ViewModelLazy expects them.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CharacterCanvasViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider,
                new ActivityRegistryProvider(this));
    }

    /**
     * Returns the manager or throws an uninitialized-property error. Every internal use goes
     * through here, so a missing assignment fails at the first use.
     */
    public final StrokeManager getStrokeManager() {
        StrokeManager manager = this.strokeManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("strokeManager");
        throw null;
    }

    @Override
    public final void onPause() {
        // Stops any sound when the screen leaves the foreground. The pending hideRunnable is
        // removed whether or not a player exists.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.handler.removeCallbacks(this.hideRunnable);
        }
        this.handler.removeCallbacks(this.hideRunnable);
        super.onPause();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first getBinding call here inflates the layout. The manager is then attached so
        // strokes on the canvas reach it.
        getBinding().drawingView.setStrokeManager(getStrokeManager());
        getStrokeManager().recognitionListener = new StrokeManager.RecognitionListener() {
            @Override
            public final void onRecognized(String str) {
                CharacterCanvasActivity activity = CharacterCanvasActivity.this;
                CharacterCanvasViewModel canvasViewModel = (CharacterCanvasViewModel) activity.viewModel.getValue();
                // A null recognition result becomes an empty string, so the coroutine always gets
                // a non-null text.
                if (str == null) {
                    str = "";
                }
                Character drawCharacter = activity.getStrokeManager().drawCharacter;
                Intrinsics.checkNotNullParameter(drawCharacter, "drawCharacter");
                // Until onCreate sets the view model's alphabet, recognition results are dropped
                // and no coroutine starts.
                if (canvasViewModel.alphabet != null) {
                    CoroutineScopeLauncher.launch(ViewBindingUtils.getViewModelScope(canvasViewModel), null,
                            new SetResultCoroutine(canvasViewModel, str, drawCharacter, null), 3);
                }
            }

            @Override
            public final void onStrokeAdded() {
                // Uses the current alphabet's strokeCount. After onAlphabetChanged, the threshold
                // follows the new letter.
                CharacterCanvasActivity.this.attemptCount++;
                if (CharacterCanvasActivity.this.attemptCount >= CharacterCanvasActivity.this.alphabet.strokeCount) {
                    CharacterCanvasActivity.this.getStrokeManager().recognize();
                    CharacterCanvasActivity.this.attemptCount = 0;
                }
            }
        };
        getBinding().btnCheck.setOnClickListener(new CanvasClickListener(this, 0));

        getBinding().ivClear.setOnClickListener(new CanvasClickListener(this, 1));

        getBinding().ivSound.setOnClickListener(new CanvasClickListener(this, 2));

        getBinding().btnBack.setOnClickListener(new CanvasClickListener(this, 3));

        // Without an "id" extra, the key of KA is used.
        AlphabetKey key = new AlphabetKey(getIntent().getIntExtra("id", Alphabet.KA.key.value));
        this.alphabet = Alphabet.Companion.fromKey(key);


        CharacterCanvasViewModel canvasViewModel = (CharacterCanvasViewModel) this.viewModel.getValue();
        Alphabet selected = this.alphabet;
        Intrinsics.checkNotNullParameter(selected, "alphabet");
        canvasViewModel.alphabet = selected;
        // The count is shown only if a UI callback is already attached to the view model.
        // Otherwise nothing is displayed here.
        CanvasUiCallback view = canvasViewModel.view;
        if (view != null) {
            view.showCorrectCount(String.valueOf(canvasViewModel.correctCount),
                    String.valueOf(canvasViewModel.maxCorrectCount));
        }
        canvasViewModel.analyticBridge.logAlphabet(selected);
        getBinding().tvTitle.setText(this.alphabet.title);
        // The text result starts hidden.
        getBinding().tvResult.setVisibility(View.GONE);


        // Instantiate a NativeAd object.
        NativeAd nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native_ads_learn_canvas_id));
        // Kept in a field so the ad object stays reachable after onCreate returns.
        this.nativeAd = nativeAd;
        NativeAdBase.NativeAdLoadConfigBuilder configBuilder = nativeAd.buildLoadAdConfig();
        NativeAdBase.NativeAdLoadConfigBuilder builderWithListener;
        NativeAdBase.NativeLoadAdConfig config = null;
        // config stays null if buildLoadAdConfig or withAdListener returns null. loadAd is still
        // called in that case.
        if (configBuilder != null
                && (builderWithListener = configBuilder.withAdListener(new CanvasAdListener(this))) != null) {
            config = builderWithListener.build();
        }
        nativeAd.loadAd(config);
    }

    @Override
    public final void onDestroy() {
        // Releases the player's native resources. onPause only stopped it.
        super.onDestroy();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the screen redraws the sample and replays the
        // letter's sound.
        loadSample(this.alphabet);

        playSound(this.alphabet);


    }

    /**
     * Builds a new player for the letter's sound each call. The previous player is released
     * first.
     */
    public final void playSound(Alphabet alphabet) {
        int soundRawId = CoroutineScopeLauncher.soundRawResId(alphabet);

        MediaPlayer mediaPlayer = this.mediaPlayer;

        // Releases the previous player so that only one MediaPlayer is held at a time.
        if (mediaPlayer != null) {
            this.mediaPlayer.release();
        }

        // MediaPlayer.create returns null when the resource cannot be prepared. The check below
        // then throws instead of storing null.
        mediaPlayer = MediaPlayer.create(this, soundRawId);
        Intrinsics.checkNotNullExpressionValue(mediaPlayer, "create(this, soundRawId)");
        this.mediaPlayer = mediaPlayer;
        mediaPlayer.setLooping(false);
        this.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this, 0));
        this.mediaPlayer.start();
    }

    @Override
    public final LevelListViewModelContract getViewModel() {
        // Returns the lazily resolved view model, typed as the contract the base activity works
        // with.
        return (CharacterCanvasViewModel) this.viewModel.getValue();

    }

    @Override
    public final void showResultDialog(Character character, AnswerResult resultType) {
        Intrinsics.checkNotNullParameter(character, "character");

        ResultDialogFragment dialog = new ResultDialogFragment();
        // Redraw clears the canvas for another try. Next starts a ClickNextCoroutine in the view
        // model's scope and leaves the rest to the view model.
        dialog.listener = new ResultDialogFragment.ResultListener() {
            @Override
            public final void onRedraw() {
                resetCanvas();
            }

            @Override
            public final void onNext() {
                CharacterCanvasViewModel canvasViewModel =
                        (CharacterCanvasViewModel) CharacterCanvasActivity.this.viewModel.getValue();
                CoroutineScopeLauncher.launch(ViewBindingUtils.getViewModelScope(canvasViewModel), null, new ClickNextCoroutine(canvasViewModel, null), 3);
            }
        };
        dialog.character = character;
        dialog.result = resultType;
        // Shown under the tag "result_dialog" through the support fragment manager.
        dialog.show(getSupportFragmentManager(), "result_dialog");
    }

    @Override
    public final void onAlphabetChanged(Alphabet alphabet) {
        // The field is set first so later stroke counts use the new letter's strokeCount.
        // resetCanvas then clears strokes and attemptCount before the new title, sample and sound
        // appear.
        this.alphabet = alphabet;
        resetCanvas();
        getBinding().tvTitle.setText(alphabet.title);
        this.loadSample(alphabet);

        this.playSound(alphabet);
    }

    @Override
    public final void showResult(AnswerResult resultType) {
        // A wrong answer shows the wrong image. Every other result shows the right image.
        int resId = resultType == AnswerResult.RESULT_WRONG ? R.drawable.wrong : R.drawable.right;
        getBinding().ivResult.setImageResource(resId);
        // Drawing is disabled while the result image shows.
        getBinding().drawingView.setDrawable(false);
        getBinding().ivResult.setVisibility(View.VISIBLE);
        // After 2000 ms, CanvasRunnable with index 1 runs. It is posted to a separate Handler, so
        // it is not among the callbacks onPause removes.
        new Handler().postDelayed(new CanvasRunnable(this, 1), 2000L);
    }

    @Override
    public final void showCorrectCount(String correctCount, String maxCorrectCount) {
        Intrinsics.checkNotNullParameter(correctCount, "correctCount");
        Intrinsics.checkNotNullParameter(maxCorrectCount, "maxCorrectCount");
        // Produces text such as "3 / 5" from the current and maximum correct counts.
        getBinding().tvResultCount.setText(correctCount + " / " + maxCorrectCount);
    }

    @Override
    public final ActivityCharacterCanvasBinding getBinding() {
        return (ActivityCharacterCanvasBinding) this.binding.getValue();
    }

    /**
     * Reads the letter's sample stroke JSON from a raw resource. The lines are joined with no
     * separator, parsed with Moshi into a Character, and drawn on the sample view. A JSON null
     * result shows a short toast instead of drawing.
     */
    public final void loadSample(Alphabet alphabet) {
        int rawResId = ViewBindingUtils.sampleRawResId(alphabet);
        InputStream stream = getResources().openRawResource(rawResId);

        Intrinsics.checkNotNullExpressionValue(stream, "resources.openRawResource(rawResId)");
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(
                        stream,
                        Charset.forName("UTF-8")
                )
        );

        StringBuilder stringBuilder = new StringBuilder();
        String it;
        // The reader is consumed fully into a list of lines, and the loop below concatenates them
        // in order.
        List<String> lineList = CoroutineScopeLauncher.readLines(bufferedReader);
        Iterator<String> iterator = lineList.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            it = iterator.next();
            stringBuilder.append(it);
        }
        String json = stringBuilder.toString();

        Intrinsics.checkNotNullExpressionValue(json, "stringBuilder.toString()");

        Character character;
        try {
            // Builds a fresh Moshi instance on each call. A parse IOException is rethrown
            // unchecked, so it is not declared by this method.
            character = new Moshi.Builder().build().adapter(Character.class)
                    .fromJson(json);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        // fromJson returns null when the JSON is the literal null.
        if (character == null) {
            Toast.makeText(this, "Can't draw sample alphabet", Toast.LENGTH_SHORT).show();
        } else {
            getBinding().sampleView.drawCharacter(character);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Fills the native ad layout and registers its clickable views
    public static final void bindNativeAd(CharacterCanvasActivity activity, NativeAd nativeAd) {
        // Clears any earlier view registration before the new views are bound to this ad.
        nativeAd.unregisterView();
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        NativeAdViewBinding inflate = NativeAdViewBinding.inflate(layoutInflater,
                activity.getBinding().nativeAdContainer);
        activity.getBinding().nativeAdContainer.addView(inflate.rootView);
        AdOptionsView adChoicesView = new AdOptionsView(activity, nativeAd, activity.getBinding().nativeAdContainer);
        inflate.adChoicesContainer.removeAllViews();
        inflate.adChoicesContainer.addView(adChoicesView, 0);
        inflate.nativeAdTitle.setText(nativeAd.getAdvertiserName());
        inflate.nativeAdBody.setText(nativeAd.getAdBodyText());
        inflate.nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE, so the layout keeps the button's space when there is no call
        // to action.
        inflate.nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        inflate.nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        inflate.nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as clickable. Media and icon
        // views are passed to the SDK as separate arguments.
        List clickableViews = ViewBindingUtils.listOf(new TextView[]{inflate.nativeAdTitle, inflate.nativeAdCallToAction});
        nativeAd.registerViewForInteraction(inflate.rootView, inflate.nativeAdMedia, inflate.nativeAdIcon,
                clickableViews);
    }

    @Override
    public final void startTest(TestLevel testLevel) {
        // The test level's config id travels as the "id" extra. finish then removes this screen
        // from the back stack.
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("id", testLevel.config.id);


        startActivity(intent);
        finish();
    }

    /**
     * Clears the manager's strokes and the drawn canvas, and sets attemptCount to 0. The next
     * recognition then waits for a full strokeCount of new strokes.
     */
    public final void resetCanvas() {
        getStrokeManager().reset();
        getBinding().drawingView.resetCanvas();
        this.attemptCount = 0;
    }
}
