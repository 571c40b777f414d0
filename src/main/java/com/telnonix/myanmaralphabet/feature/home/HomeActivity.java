/*
 * Runs the home screen. The layout is inflated lazily into a binding, and HomeViewModel is fetched
 * lazily through ViewModelLazy, which is fed by the three provider lambdas of this package.
 * onCreate wires the four tappable views to HomeClickListener instances and picks the title image
 * from the stored level type. applyLanguage and navigateToSplash are the HomeView callbacks: one
 * switches the resources' locale and the other restarts at the splash screen. Back presses open an
 * exit dialog.
 */
package com.telnonix.myanmaralphabet.feature.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.feature.splash.SplashActivity;

import com.telnonix.myanmaralphabet.databinding.ActivityHomeBinding;

import dialog.MessageDialogFragment;

import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;

import characterlist.InjectableActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;


import app.analytics.AnalyticBridge;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import leveltype.AlphabetLevelType;

import java.util.Locale;

public final class HomeActivity extends InjectableActivity implements HomeView {
    public static final int INVALID_LANGUAGE = 0;

    public AnalyticBridge analyticBridge;

    /**
     * Filled by HomeBindingInflater on the first getValue and cached afterwards, so every
     * getBinding call returns the same binding and the same view objects.
     */
    public final Lazy binding;
    /**
     * On the first getValue this creates HomeViewModel from the activity's store, default factory
     * and creation extras. Later calls reuse the instance kept in the store, which survives
     * configuration changes.
     */
    public final ViewModelLazy viewModel;

    /**
     * Builds the binding for activity_home by checking required children in a fixed order and
     * stopping at the first one that is absent.
     */
    private final class HomeBindingInflater extends Lambda implements Function0 {

        @Override
        public final ActivityHomeBinding invoke() {
            // The layout is inflated with no parent and is not attached. The root is later cast to
            // ConstraintLayout, so a layout with another root type fails with a
            // ClassCastException.
            View view = HomeActivity.this.getLayoutInflater().inflate(R.layout.activity_home, null, false);
            // missingId holds the id currently looked up so a missing view can be reported by name
            int missingId = R.id.btnLearn;
            MaterialButton btnLearn = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.btnLearn);
            if (btnLearn != null) {
                missingId = R.id.btnPractice;
                MaterialButton btnPractice = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.btnPractice);
                if (btnPractice != null) {
                    missingId = R.id.guideLineTitle;
                    // The two guidelines and videoView are only checked for presence, and the
                    // binding keeps no reference to them.
                    if (ViewBindingUtils.findChildViewById(view, R.id.guideLineTitle) != null) {
                        missingId = R.id.guideLineTitleBottom;
                        if (ViewBindingUtils.findChildViewById(view, R.id.guideLineTitleBottom) != null) {
                            missingId = R.id.ivAbout;
                            ImageView ivAbout = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.ivAbout);
                            if (ivAbout != null) {
                                missingId = R.id.ivAppName;
                                ImageView ivAppName = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.ivAppName);
                                if (ivAppName != null) {
                                    missingId = R.id.ivLan;
                                    ImageView ivLan = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.ivLan);
                                    if (ivLan != null) {
                                        missingId = R.id.tvVersionName;
                                        TextView tvVersionName = (TextView) ViewBindingUtils.findChildViewById(view, R.id.tvVersionName);
                                        if (tvVersionName != null) {
                                            missingId = R.id.videoView;
                                            if (ViewBindingUtils.findChildViewById(view, R.id.videoView) != null) {
                                                // This is reached only when all nine lookups
                                                // succeed.
                                                return new ActivityHomeBinding((ConstraintLayout) view, btnLearn, btnPractice, ivAbout, ivAppName, ivLan, tvVersionName);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId still holds the id whose lookup failed. For example, if btnLearn is found
            // but btnPractice is not, the message names btnPractice.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public HomeBindingInflater() {
            super(0);
        }
    }

    /**
     * The lazy is keyed to HomeViewModel.class, so the cast matches what it returns. The first
     * call creates the view model and later calls return the stored one.
     */
    @Override // base.BaseActivity
    public final LevelListViewModelContract getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    @Override // HomeView
    public final void navigateToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        // The switch to the splash screen happens without a transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // finish only schedules this activity's removal, so startActivity still runs from a live
        // context. Home is then gone from the back stack behind the splash screen.
        finish();
        startActivity(intent);
    }

    @Override // base.BaseActivity
    public ActivityHomeBinding getBinding() {
        return (ActivityHomeBinding) this.binding.getValue();
    }

    /**
     * Both lazies are only set up here, and nothing is inflated or created until first use. That
     * use must come after the activity is attached, because the inflater and the providers call
     * into the activity.
     */
    public HomeActivity() {
        HomeBindingInflater homeBindingInflater = new HomeBindingInflater();
        this.binding = LazyKt.lazy(homeBindingInflater);
        DefaultViewModelFactoryProvider defaultViewModelFactoryProvider = new DefaultViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(this), defaultViewModelFactoryProvider, new SavedStateOwnerProvider(this));
    }

    @Override // HomeView
    public void applyLanguage(AlphabetLevelType alphabetLevelType) {
        Resources resources;
        Configuration configuration;
        DisplayMetrics displayMetrics;
        Resources resources2;
        Configuration configuration2;
        DisplayMetrics displayMetrics2;
        Locale locale;
        // English uses the US English locale, every other entry its own language code
        if (alphabetLevelType != AlphabetLevelType.ENGLISH) {
            String languageCode = alphabetLevelType.languageCode;
            Intrinsics.checkNotNullParameter(languageCode, "languageCode");
            resources = getResources();
            configuration = resources.getConfiguration();
            displayMetrics = resources.getDisplayMetrics();
            resources2 = getResources();
            configuration2 = resources2.getConfiguration();
            displayMetrics2 = resources2.getDisplayMetrics();
            // The second configuration gets its locale here, and the first gets an equal locale at
            // the shared step after the branch. Both branches therefore leave the two
            // configurations on the same language.
            configuration2.setLocale(new Locale(languageCode));
            locale = new Locale(languageCode);
        } else {
            // Locale.US.getLanguage() is "en", so ENGLISH ends up as Locale("en") with no country
            // part.
            String language = Locale.US.getLanguage();
            resources = getResources();
            configuration = resources.getConfiguration();
            displayMetrics = resources.getDisplayMetrics();
            resources2 = getResources();
            configuration2 = resources2.getConfiguration();
            displayMetrics2 = resources2.getDisplayMetrics();
            configuration2.setLocale(new Locale(language));
            locale = new Locale(language);
        }
        configuration.setLocale(locale);
        createConfigurationContext(configuration);
        // Each configuration is applied through the same Resources object it was read from. Later
        // resource lookups through getResources use the new locale.
        resources2.updateConfiguration(configuration2, displayMetrics2);
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onBackPressed() {
        MessageDialogFragment exitDialog = new MessageDialogFragment();
        exitDialog.setArguments(ViewBindingUtils.createDialogArguments());
        exitDialog.show(getSupportFragmentManager(), "exit");
    }

    @Override // base.BaseActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        int titleImageId;
        super.onCreate(bundle);
        // All four views share one listener class, and the second argument (0 to 3) is what tells
        // them apart.
        getBinding().btnLearn.setOnClickListener(new HomeClickListener(this, 0));
        getBinding().btnPractice.setOnClickListener(new HomeClickListener(this, 1));
        getBinding().ivLan.setOnClickListener(new HomeClickListener(this, 2));
        getBinding().ivAbout.setOnClickListener(new HomeClickListener(this, 3));
        getBinding().tvVersionName.setText("1.2.0");
        // The language stored in the preferences picks the title artwork. English gets the en
        // image, and every other value gets the mm image.
        AlphabetLevelType alphabetLevelType = getProgressProvider().getLevelType();
        ImageView imageView;
        if (alphabetLevelType != AlphabetLevelType.ENGLISH) {
            imageView = getBinding().ivAppName;
            titleImageId = R.drawable.app_name_mm_shadow_line;
        } else {
            imageView = getBinding().ivAppName;
            titleImageId = R.drawable.app_name_en_shadow_line;
        }
        imageView.setImageResource(titleImageId);
    }
}
