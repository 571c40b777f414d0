/*
 * Runs the splash screen. It shows a loading state, starts the StrokeManager and waits for its
 * callback, which either opens HomeActivity and finishes or shows the exception text with a retry
 * button. The binding and the view model are both built on first access through Kotlin Lazy
 * holders, so the constructor touches no views or lifecycle state. startLoading always sets up the
 * loading layout, and the callback always leaves it.
 */
package com.telnonix.myanmaralphabet.feature.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;
import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;
import com.telnonix.myanmaralphabet.app.viewmodel.ViewModelHost;
import app.wiring.ActionRunnable;
import app.wiring.NavigationClickListener;
import characterlist.InjectableActivity;
import com.telnonix.myanmaralphabet.databinding.SplashBinding;
import com.telnonix.myanmaralphabet.feature.home.HomeActivity;
import com.telnonix.myanmaralphabet.stroke.StrokeManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SplashActivity extends InjectableActivity implements ViewModelHost {

   public static final int INITIAL_FLAG = 0;
   
   /**
    * Must be assigned before onCreate runs, because startLoading throws
    * UninitializedPropertyAccessException while this is still null.
    */
   public StrokeManager strokeManager;

   public final Lazy binding;
   
   public final ViewModelLazy viewModel;
   
   public SplashActivity() {
      SplashActivity.BindingInitializer bindingInit = new SplashActivity.BindingInitializer();
      // Inflation waits until the first getBinding call, and every later call returns that same
      // SplashBinding.
      this.binding = LazyKt.lazy(bindingInit);
      Function0 factoryInit = new DefaultFactoryProvider(this);
      // ViewModelLazy calls the three providers only on the first getValue, so the activity's
      // store, factory and extras are read after it is attached rather than during construction.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelStoreProvider(this), factoryInit, new CreationExtrasProvider(this));
   }

   /**
    * Retry and error views are removed and the loading text and progress bar are shown, while
    * tvErrorText is hidden but keeps its space.
    */
   public void startLoading() {
      this.getBinding().btnRetry.setVisibility(View.GONE);
      this.getBinding().tvError.setVisibility(View.GONE);
      this.getBinding().tvText.setVisibility(View.VISIBLE);
      this.getBinding().progress.setVisibility(View.VISIBLE);
      this.getBinding().tvErrorText.setVisibility(View.INVISIBLE);
      StrokeManager manager = this.strokeManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("strokeManager");
      }

      manager.prepare();

      StrokeManager.StrokeManagerCallback callback = new StrokeManager.StrokeManagerCallback() {
         @Override
         public void onSuccess() {
            SplashActivity.this.startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            // Finishing drops the splash from the back stack, so pressing back in HomeActivity
            // does not return here.
            SplashActivity.this.finish();
         }

         @Override
         public void onError(Exception exception) {
            // The error layout mirrors the loading one, so a later startLoading call puts every
            // view back into its loading state.
            SplashActivity.this.getBinding().btnRetry.setVisibility(View.VISIBLE);
            SplashActivity.this.getBinding().tvError.setVisibility(View.VISIBLE);
            // Shows the exception's localized message; a null message leaves the TextView empty.
            SplashActivity.this.getBinding().tvError.setText(exception.getLocalizedMessage());
            SplashActivity.this.getBinding().tvText.setVisibility(View.GONE);
            SplashActivity.this.getBinding().progress.setVisibility(View.GONE);
            SplashActivity.this.getBinding().tvErrorText.setVisibility(View.INVISIBLE);
         }
      };
      manager.setCallback(callback);
      // A no-argument Handler binds to the current thread's looper, so the posted runnable runs on
      // that thread 2000 ms after loading starts.
      new Handler().postDelayed(new ActionRunnable(6, this), 2000L);
   }

   /**
    * Returns the cached SplashViewModel, which ViewModelLazy creates on the first call and keeps
    * in the activity's ViewModelStore.
    */
   @Override
   public LevelListViewModelContract getViewModel() {
      return (SplashViewModel) this.viewModel.getValue();
   }

   @Override
   public SplashBinding getBinding() {
      return (SplashBinding) this.binding.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // After onCreate, only the error callback makes this retry button visible.
      this.getBinding().btnRetry.setOnClickListener(new NavigationClickListener(3, this));
      this.startLoading();
   }
   
   private final class BindingInitializer extends Lambda implements Function0 {

      BindingInitializer() {
         super(0);
      }

      @Override
      public final Object invoke() {
         // The view is inflated with a null parent and attachToRoot false, so it gets no parent
         // layout params; it becomes the binding root.
         View view = SplashActivity.this.getLayoutInflater()
               .inflate(com.telnonix.myanmaralphabet.R.layout.activity_splash, null, false);
         // missingId is set before each lookup, so a failure names the first absent view. For
         // example, if btnRetry and progress are found but tvError is not, the message ends with
         // the resource name of R.id.tvError.
         int missingId = com.telnonix.myanmaralphabet.R.id.btnRetry;
         MaterialButton btnRetry = (MaterialButton) ViewBindingUtils.findChildViewById(view, com.telnonix.myanmaralphabet.R.id.btnRetry);
         if (btnRetry != null) {
            missingId = com.telnonix.myanmaralphabet.R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindingUtils.findChildViewById(view, com.telnonix.myanmaralphabet.R.id.progress);
            if (progress != null) {
               missingId = com.telnonix.myanmaralphabet.R.id.tvError;
               TextView tvError = (TextView) ViewBindingUtils.findChildViewById(view, com.telnonix.myanmaralphabet.R.id.tvError);
               if (tvError != null) {
                  missingId = com.telnonix.myanmaralphabet.R.id.tvErrorText;
                  TextView tvErrorText = (TextView) ViewBindingUtils.findChildViewById(view, com.telnonix.myanmaralphabet.R.id.tvErrorText);
                  if (tvErrorText != null) {
                     missingId = com.telnonix.myanmaralphabet.R.id.tvText;
                     TextView tvText = (TextView) ViewBindingUtils.findChildViewById(view, com.telnonix.myanmaralphabet.R.id.tvText);
                     if (tvText != null) {
                        return new SplashBinding((ConstraintLayout) view, btnRetry, progress, tvError, tvErrorText, tvText);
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
