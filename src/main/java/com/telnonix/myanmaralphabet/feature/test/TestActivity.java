/*
 * Drives one handwriting test. It reads the level from the launching intent and has TestViewModel
 * load it, and the view model calls back into the TestView methods here. Each question's sound is
 * played, and the user's strokes go through StrokeManager, whose recognized text is sent to the
 * view model as a coroutine only while a question is active. showResult marks the answer with a
 * right or wrong image and locks the canvas. Sound stops on pause, strokes clear on stop and the
 * player is released on destroy.
 */
package com.telnonix.myanmaralphabet.feature.test;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;
import app.init.CoroutineScopeLauncher;
import app.test.coroutines.ClearStrokeRunnable;
import app.test.coroutines.OnClickNext;
import app.test.coroutines.SetResult;
import app.test.coroutines.TestView;
import app.test.coroutines.ViewClickListener;
import com.telnonix.myanmaralphabet.databinding.TestBinding;
import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasActivity;
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.ResultDialogFragment;
import app.alphabet.model.Alphabet;
import com.telnonix.myanmaralphabet.model.AnswerResult;
import com.telnonix.myanmaralphabet.model.TestIdParameter;
import app.alphabet.model.TestLevel;
import com.telnonix.myanmaralphabet.stroke.StrokeManager;
import com.telnonix.myanmaralphabet.view.DrawingView;

import characterlist.InjectableActivity;
import playback.SoundCompletionListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TestActivity extends InjectableActivity<TestBinding, TestView, TestViewModel> implements TestView {
  
   public static final int DEFAULT_FLAG = 0;
   /**
    * Null until the first playSound; each later call replaces it with a new player for the current
    * letter.
    */
   public MediaPlayer mediaPlayer;
   /**
    * Must be assigned before onCreate, since getStrokeManager throws
    * UninitializedPropertyAccessException while this is null.
    */
   public StrokeManager strokeManager;
   public final Lazy binding;
   public final ViewModelLazy viewModel;
   /**
    * Resolved on first access from the intent's "id" extra; the title and loadTest in onCreate
    * share the same cached TestLevel.
    */
   public final Lazy testLevel;
   /**
    * Starts as Alphabet.KA, so a resume before any showTest plays that letter's sound and uses its
    * stroke limit.
    */
   public Alphabet currentAlphabet;
   /**
    * Counts strokes in the current attempt; it is zeroed by showTest and resetCanvas, and again
    * when it reaches the letter's stroke count.
    */
   public int attemptCount;
   public final Handler handler;
   /**
    * onPause removes any pending post of this runnable from handler.
    */
   public final ClearStrokeRunnable clearRunnable;

   public TestActivity() {
      TestActivity.BindingInitializer bindingInit = new TestActivity.BindingInitializer();
      this.binding = LazyKt.lazy(bindingInit);
      Function0 factoryInit = new DefaultFactoryProvider(this);
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TestViewModel.class), new ViewModelStoreProvider(this), factoryInit, new CreationExtrasProvider(this));
      TestActivity.TestLevelProvider levelInit = new TestActivity.TestLevelProvider();
      this.testLevel = LazyKt.lazy(levelInit);
      this.currentAlphabet = Alphabet.KA;
      this.clearRunnable = new ClearStrokeRunnable(this, 0);
      this.handler = new Handler();
   }

   @Override
   public void showTest(Alphabet alphabet) {
      // Set before strokes continue, because onStrokeAdded compares attemptCount against this
      // letter's stroke count.
      this.currentAlphabet = alphabet;
      this.getBinding().tvTitle.setText(alphabet.title);
      this.attemptCount = 0;
      this.playSound(alphabet);
   }

   @Override
   public void openCharacterCanvas(Alphabet character) {
      final Intent intent = new Intent(this, CharacterCanvasActivity.class);
      // The target screen receives the character's key under the "id" key, and finishing
      // removes this test from the back stack.
      intent.putExtra("id", character.key.value);
      this.startActivity(intent);
      this.finish();
   }

   /**
    * Looks up the letter's raw sound resource and releases the previous player. It then
    * creates, configures and starts a fresh one with looping off, so the sound plays once.
    */
   public void playSound(Alphabet alphabet) {
      int soundRes = CoroutineScopeLauncher.soundRawResId(alphabet);
      MediaPlayer player = this.mediaPlayer;
      // The null check comes first, so on the first call, with no player yet, control goes
      // straight to creation.
      if (player != null) {
         player.release();
      }

      player = MediaPlayer.create(this, soundRes);
      this.mediaPlayer = player;
      player.setLooping(false);
      // The completion listener is attached before start so the end of this playback is not
      // missed.
      player.setOnCompletionListener(new SoundCompletionListener(this, 2));
      player.start();
   }

   @Override
   public void showResultDialog(com.telnonix.myanmaralphabet.model.Character character, AnswerResult result) {
      final ResultDialogFragment dialog = new ResultDialogFragment();
      // Not cancelable, so back presses and outside touches do not dismiss the dialog.
      dialog.setCancelable(false);

      dialog.listener = new ResultDialogFragment.ResultListener() {
         // Launches OnClickNext on the view model in its coroutine scope; the callback returns
         // without waiting for it.
         @Override
         public void onNext() {
            TestViewModel model = TestActivity.this.getViewModel();
            CoroutineScopeLauncher.launch(ViewBindingUtils.getViewModelScope(model), null, new OnClickNext(model, null), 3);
         }

         // Clears the drawing through the view model's view reference when one is attached, then
         // reloads the same selectedTest. It throws UninitializedPropertyAccessException if no
         // test was loaded yet.
         @Override
         public void onRedraw() {
            TestViewModel model = TestActivity.this.getViewModel();
            TestView view = model.view;
            if (view != null) {
               view.resetCanvas();
            }

            TestLevel level = model.selectedTest;
            if (level == null) {
               Intrinsics.throwUninitializedPropertyAccessException("selectedTest");
            }

            model.loadTest(level);
         }
      };
      dialog.character = character;
      dialog.result = result;
      dialog.show(this.getSupportFragmentManager(), "result_dialog");
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getBinding().btnBack.setOnClickListener(new ViewClickListener(this, 0));
      // The drawing view gets the same StrokeManager whose text listener is set below.
      this.getBinding().drawingView.setStrokeManager(this.getStrokeManager());
      StrokeManager.RecognitionListener textListener = new StrokeManager.RecognitionListener() {
         @Override
         public void onRecognized(String mmText) {
            TestViewModel model = TestActivity.this.getViewModel();
            // Null recognition output becomes an empty string, so SetResult always receives
            // non-null text.
            if (mmText == null) {
               mmText = "";
            }

            com.telnonix.myanmaralphabet.model.Character drawCharacter = TestActivity.this.getStrokeManager().drawCharacter;
            // Results that arrive while no question is active are dropped rather than launched.
            if (model.currentQuestion != null) {
               CoroutineScopeLauncher.launch(ViewBindingUtils.getViewModelScope(model), null, new SetResult(model, mmText, drawCharacter, null), 3);
            }
         }

         @Override
         public void onStrokeAdded() {
            TestActivity.this.attemptCount++;
            // When the count reaches the letter's stroke count, the drawing is recognized and
            // counting restarts. With strokeCount 3, the third stroke makes attemptCount 3, which
            // triggers recognition and sets it back to 0.
            if (TestActivity.this.attemptCount >= TestActivity.this.currentAlphabet.strokeCount) {
               TestActivity.this.getStrokeManager().recognize();
               TestActivity.this.attemptCount = 0;
            }
         }
      };
      this.getStrokeManager().recognitionListener = textListener;
      this.getBinding().btnCheck.setOnClickListener(new ViewClickListener(this, 1));
      this.getBinding().ivClear.setOnClickListener(new ViewClickListener(this, 2));
      TextView title = this.getBinding().tvTitle;
      Lazy level = this.testLevel;
      // The title shows the TestLevel's name() until a showTest call replaces it with a letter
      // label.
      title.setText(((TestLevel) level.getValue()).name());
      this.getViewModel().loadTest((TestLevel) level.getValue());
      // The result text takes no space until it is shown.
      this.getBinding().tvResult.setVisibility(View.GONE);
   }

   /**
    * Replays the current letter each time the screen returns to the foreground, including right
    * after onCreate.
    */
   @Override
   public void onResume() {
      super.onResume();
      this.playSound(this.currentAlphabet);
   }

   /**
    * Stops audio before the pause proceeds and drops any clearRunnable still pending on handler.
    */
   @Override
   public void onPause() {
      MediaPlayer player = this.mediaPlayer;
      if (player != null && player.isPlaying()) {
         player.stop();
      }

      this.handler.removeCallbacks(this.clearRunnable);
      super.onPause();
   }

   /**
    * Stopping calls resetCanvas, so the canvas and stroke count are empty when the user comes
    * back.
    */
   @Override
   public void onStop() {
      super.onStop();
      this.resetCanvas();
   }

   /**
    * Release runs only if a player was ever created; once released, a player cannot be used again.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         player.release();
      }

   }

   @Override
   public void showResult(AnswerResult result) {
      int resultImage;
      // A wrong answer picks the wrong image; every other result picks the right one.
      switch (result) {
      case RESULT_WRONG:
         resultImage = com.telnonix.myanmaralphabet.R.drawable.wrong;
         break;
      default:
         resultImage = com.telnonix.myanmaralphabet.R.drawable.right;
      }
      this.getBinding().ivResult.setImageResource(resultImage);
      this.getBinding().ivResult.setVisibility(View.VISIBLE);
      // Drawing stays disabled while the result image shows; a ClearStrokeRunnable is posted on a
      // new Handler to run 2000 ms later.
      this.getBinding().drawingView.setDrawable(false);
      (new Handler()).postDelayed(new ClearStrokeRunnable(this, 1), 2000L);
   }

   /**
    * Joins both strings with " / ", so "3" and "10" display as "3 / 10".
    */
   @Override
   public void showProgress(String correctCount, String testCount) {
      this.getBinding().tvResultCount.setText(correctCount + " / " + testCount);
   }

   /**
    * Returns the TestViewModel held in the activity's ViewModelStore, which ViewModelLazy creates
    * on the first call.
    */
   @Override
   public TestViewModel getViewModel() {
      return (TestViewModel) this.viewModel.getValue();
   }

   @Override
   public TestBinding getBinding() {
      return (TestBinding) this.binding.getValue();
   }

   /**
    * Callers in this class reach the manager through here, and it throws
    * UninitializedPropertyAccessException when strokeManager was never assigned.
    */
   public StrokeManager getStrokeManager() {
      StrokeManager manager = this.strokeManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("strokeManager");
      }
      return manager;
   }

   /**
    * Resets the manager first, then clears the view and zeroes attemptCount. It is called by
    * onStop and can also be reached through the view model's TestView reference.
    */
   @Override
   public void resetCanvas() {
      this.getStrokeManager().reset();
      this.getBinding().drawingView.resetCanvas();
      this.attemptCount = 0;
   }

   private final class TestLevelProvider extends Lambda implements Function0 {

      TestLevelProvider() {
         super(0);
      }

      @Override
      public final Object invoke() {
         // Uses LEVEL_1_TEST's config id when the intent has no "id" extra, then maps the id to a
         // TestLevel through TestIdParameter.
         return TestLevel.Companion.fromParameter(new TestIdParameter(TestActivity.this.getIntent().getIntExtra("id", TestLevel.LEVEL_1_TEST.config.id)));
      }
   }
   
   private final class BindingInitializer extends Lambda implements Function0 {

      BindingInitializer() {
         super(0);
      }

      @Override
      public final Object invoke() {
         View view = TestActivity.this.getLayoutInflater()
               .inflate(com.telnonix.myanmaralphabet.R.layout.activity_test, null, false);
         // missingId is set before each lookup, so a failure names the first absent view. For
         // example, a layout without ivClear fails with R.id.ivClear's resource name even if later
         // views exist.
         int missingId = com.telnonix.myanmaralphabet.R.id.btnBack;
         MaterialButton btnBack = (MaterialButton) ViewBindingUtils.findChildViewById(view, com.telnonix.myanmaralphabet.R.id.btnBack);
         if (btnBack != null) {
            missingId = com.telnonix.myanmaralphabet.R.id.btnCheck;
            MaterialButton btnCheck = (MaterialButton) ViewBindingUtils.findChildViewById(view, com.telnonix.myanmaralphabet.R.id.btnCheck);
            if (btnCheck != null) {
               missingId = com.telnonix.myanmaralphabet.R.id.drawingView;
               DrawingView drawingView = (DrawingView) ViewBindingUtils.findChildViewById(view, com.telnonix.myanmaralphabet.R.id.drawingView);
               if (drawingView != null) {
                  missingId = com.telnonix.myanmaralphabet.R.id.ivClear;
                  ImageView ivClear = (ImageView) ViewBindingUtils.findChildViewById(view, com.telnonix.myanmaralphabet.R.id.ivClear);
                  if (ivClear != null) {
                     missingId = com.telnonix.myanmaralphabet.R.id.ivResult;
                     ImageView ivResult = (ImageView) ViewBindingUtils.findChildViewById(view, com.telnonix.myanmaralphabet.R.id.ivResult);
                     if (ivResult != null) {
                        missingId = com.telnonix.myanmaralphabet.R.id.tvResult;
                        TextView tvResult = (TextView) ViewBindingUtils.findChildViewById(view, com.telnonix.myanmaralphabet.R.id.tvResult);
                        if (tvResult != null) {
                           missingId = com.telnonix.myanmaralphabet.R.id.tvResultCount;
                           TextView tvResultCount = (TextView) ViewBindingUtils.findChildViewById(view,
                                 com.telnonix.myanmaralphabet.R.id.tvResultCount);
                           if (tvResultCount != null) {
                              missingId = com.telnonix.myanmaralphabet.R.id.tvTitle;
                              TextView tvTitle = (TextView) ViewBindingUtils.findChildViewById(view,
                                    com.telnonix.myanmaralphabet.R.id.tvTitle);
                              if (tvTitle != null) {
                                 return new TestBinding((ConstraintLayout) view, btnBack, btnCheck, drawingView, ivClear,
                                       ivResult, tvResult, tvResultCount, tvTitle);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }
}
