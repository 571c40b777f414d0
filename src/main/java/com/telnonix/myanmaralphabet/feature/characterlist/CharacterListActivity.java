/*
 * Builds a screen of character views with a back button, a title image and a native ad slot. The
 * view binding is created lazily on the first getBinding call: the layout is inflated and every
 * required child is looked up. The view model is resolved lazily through ViewModelLazy, using the
 * three provider classes in this package. onCreate attaches click listeners to the back button and
 * to each character view, picks the title image from the level type, and then starts loading a
 * Facebook Audience Network native ad with a CharacterAdListener attached. populateNativeAd fills
 * the ad slot from a loaded ad, and openPracticeScreen starts PracticeCharacterCanvasActivity for
 * one Alphabet.
 */
package com.telnonix.myanmaralphabet.feature.characterlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import databinding.CharacterListBinding;
import databinding.NativeAdViewBinding;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;
import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;
import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasActivity;
import com.telnonix.myanmaralphabet.view.CharacterView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import levellist.LevelListViewContract;
import app.analytics.AnalyticBridge;
import app.crashlytics.CrashlyticBridge;
import leveltype.AlphabetLevelType;
import app.alphabet.model.Alphabet;

import characterlist.InjectableActivity;
import characterlist.CharacterAdListener;
import characterlist.CharacterItemClickListener;
import characterlist.ControlClickListener;

import java.util.List;

/**
 * getBinding and getViewModel are overrides, so code outside this class can call them, and every
 * caller gets the same lazily created instance.
 */
public final class CharacterListActivity extends InjectableActivity implements LevelListViewContract {
    public AnalyticBridge analyticBridge;
    /**
     * A kotlin Lazy whose initializer runs on the first getValue. Later calls return the same
     * CharacterListBinding, so every getBinding call sees the same views.
     */
    public final Lazy binding;
    public CrashlyticBridge crashlyticBridge;
    /**
     * Resolves CharacterListViewModel from the activity's ViewModelStore on first access. That
     * store is kept across configuration changes, so a recreated activity receives the same view
     * model object.
     */
    public final ViewModelLazy viewModel;
    /**
     * Null until onCreate assigns the ad it starts loading.
     */
    public NativeAd nativeAd;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Only sets up the two lazies. Nothing is inflated and no view model is fetched during
     * construction, because getLayoutInflater and the ViewModelStore both need the activity to be
     * attached first.
     */
    public CharacterListActivity() {
        this.binding = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                View view;
                LayoutInflater layoutInflater = CharacterListActivity.this.getLayoutInflater();
                // Inflated with a null parent and attachToRoot false, so the root is returned
                // detached and is later cast to ConstraintLayout for the binding.
                view = layoutInflater.inflate(R.layout.activity_character_list, null, false);
                // missingId is reassigned just before each lookup, so when a lookup returns null
                // the exception at the end names that id. For example, if a through hta are all
                // found but ivTitle is not, missingId is R.id.ivTitle when control falls out of
                // the nesting.
                int missingId = R.id.a;
                // Each lookup must succeed before the next one is tried. The nesting runs through
                // 36 required children: 33 character views plus btnBack, ivTitle and the ad
                // container.
                CharacterView a = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.a);
                if (a != null) {
                    missingId = R.id.ba;
                    CharacterView ba = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.ba);
                    if (ba != null) {
                        missingId = R.id.bha;
                        CharacterView bha = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.bha);
                        if (bha != null) {
                            missingId = R.id.btnBack;
                            MaterialButton btnBack = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.btnBack);
                            if (btnBack != null) {
                                missingId = R.id.da;
                                CharacterView da = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.da);
                                if (da != null) {
                                    missingId = R.id.daa;
                                    CharacterView daa = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.daa);
                                    if (daa != null) {
                                        missingId = R.id.dha;
                                        CharacterView dha = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.dha);
                                        if (dha != null) {
                                            missingId = R.id.dhaa;
                                            CharacterView dhaa = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.dhaa);
                                            if (dhaa != null) {
                                                missingId = R.id.ga;
                                                CharacterView ga = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.ga);
                                                if (ga != null) {
                                                    missingId = R.id.gha;
                                                    CharacterView gha = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.gha);
                                                    if (gha != null) {
                                                        missingId = R.id.ha;
                                                        CharacterView ha = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.ha);
                                                        if (ha != null) {
                                                            missingId = R.id.hta;
                                                            CharacterView hta = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.hta);
                                                            if (hta != null) {
                                                                missingId = R.id.ivTitle;
                                                                ImageView ivTitle = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.ivTitle);
                                                                if (ivTitle != null) {
                                                                    missingId = R.id.ka;
                                                                    CharacterView ka = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.ka);
                                                                    if (ka != null) {
                                                                        missingId = R.id.kha;
                                                                        CharacterView kha = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.kha);
                                                                        if (kha != null) {
                                                                            missingId = R.id.la;
                                                                            CharacterView la = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.la);
                                                                            if (la != null) {
                                                                                missingId = R.id.lla;
                                                                                CharacterView lla = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.lla);
                                                                                if (lla != null) {
                                                                                    missingId = R.id.ma;
                                                                                    CharacterView ma = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.ma);
                                                                                    if (ma != null) {
                                                                                        missingId = R.id.na;
                                                                                        CharacterView na = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.na);
                                                                                        if (na != null) {
                                                                                            missingId = R.id.naa;
                                                                                            CharacterView naa = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.naa);
                                                                                            if (naa != null) {
                                                                                                missingId = R.id.native_ad_container;
                                                                                                // The ad container is required like the character
                                                                                                // views, so a layout without it fails here at
                                                                                                // inflation rather than later in populateNativeAd.
                                                                                                NativeAdLayout nativeAdLayout = (NativeAdLayout) ViewBindingUtils.findChildViewById(view, R.id.native_ad_container);
                                                                                                if (nativeAdLayout != null) {
                                                                                                    missingId = R.id.nga;
                                                                                                    CharacterView nga = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.nga);
                                                                                                    if (nga != null) {
                                                                                                        missingId = R.id.nya;
                                                                                                        CharacterView nya = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.nya);
                                                                                                        if (nya != null) {
                                                                                                            missingId = R.id.pa;
                                                                                                            CharacterView pa = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.pa);
                                                                                                            if (pa != null) {
                                                                                                                missingId = R.id.pha;
                                                                                                                CharacterView pha = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.pha);
                                                                                                                if (pha != null) {
                                                                                                                    missingId = R.id.ra;
                                                                                                                    CharacterView ra = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.ra);
                                                                                                                    if (ra != null) {
                                                                                                                        missingId = R.id.sa;
                                                                                                                        CharacterView sa = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.sa);
                                                                                                                        if (sa != null) {
                                                                                                                            missingId = R.id.ta;
                                                                                                                            CharacterView ta = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.ta);
                                                                                                                            if (ta != null) {
                                                                                                                                missingId = R.id.taa;
                                                                                                                                CharacterView taa = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.taa);
                                                                                                                                if (taa != null) {
                                                                                                                                    missingId = R.id.tha;
                                                                                                                                    CharacterView tha = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.tha);
                                                                                                                                    if (tha != null) {
                                                                                                                                        missingId = R.id.thaaa;
                                                                                                                                        CharacterView thaaa = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.thaaa);
                                                                                                                                        if (thaaa != null) {
                                                                                                                                            missingId = R.id.tsa;
                                                                                                                                            CharacterView tsa = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.tsa);
                                                                                                                                            if (tsa != null) {
                                                                                                                                                missingId = R.id.wa;
                                                                                                                                                CharacterView wa = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.wa);
                                                                                                                                                if (wa != null) {
                                                                                                                                                    missingId = R.id.ya;
                                                                                                                                                    CharacterView ya = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.ya);
                                                                                                                                                    if (ya != null) {
                                                                                                                                                        missingId = R.id.za;
                                                                                                                                                        CharacterView za = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.za);
                                                                                                                                                        if (za != null) {
                                                                                                                                                            missingId = R.id.zaa;
                                                                                                                                                            CharacterView zaa = (CharacterView) ViewBindingUtils.findChildViewById(view, R.id.zaa);
                                                                                                                                                            if (zaa != null) {
                                                                                                                                                                // Reached only when all 36 lookups returned
                                                                                                                                                                // non-null. The root is cast to ConstraintLayout, so
                                                                                                                                                                // a layout with a different root type throws
                                                                                                                                                                // ClassCastException here.
                                                                                                                                                                return new CharacterListBinding((ConstraintLayout) view, a, ba, bha, btnBack, da, daa, dha, dhaa, ga, gha, ha, hta, ivTitle, ka, kha, la, lla, ma, na, naa, nativeAdLayout, nga, nya, pa, pha, ra, sa, ta, taa, tha, thaaa, tsa, wa, ya, za, zaa);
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
                        }
                    }
                }
                // Any null lookup skips the return and lands here. getResourceName turns missingId
                // into a readable resource name for the message. Because a Lazy whose initializer
                // throws stores no value, the next getBinding call inflates and checks again.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        });
        // ViewModelLazy reads these three producers only on first access, getting the activity's
        // default factory, creation extras and ViewModelStore from them.
        Function0 factoryProducer = new DefaultFactoryProvider(this);
        Function0 extrasProducer = new CreationExtrasProvider(this);
        // ViewModelLazy takes a Kotlin KClass, so the Java class is converted. The store keys the
        // view model by this class, so repeated lookups return one instance.
        final KClass kotlinType = Reflection.getOrCreateKotlinClass(CharacterListViewModel.class);
        Function0 storeProducer = new ViewModelStoreProvider(this);
        this.viewModel = new ViewModelLazy(kotlinType, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final CharacterListBinding getBinding() {
        // The cast is needed because the Lazy field is raw. The first call runs the inflation
        // above and can throw NullPointerException if a required view is absent.
        return (CharacterListBinding) this.binding.getValue();
    }

    @Override
    public final LevelListViewModelContract getViewModel() {
        // Returns the CharacterListViewModel under the contract type. The first call fetches or
        // creates it through the ViewModelStore, which throws IllegalStateException if the
        // activity is not yet attached.
        return (CharacterListViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // An activity must call super.onCreate, or Android throws SuperNotCalledException.
        super.onCreate(savedInstanceState);

        // Across this method, the numbers passed to CharacterItemClickListener.bind or its
        // constructor cover 0 to 29, each exactly once, with 0 here on the back button. The chain
        // that follows reads from the inside out: ka goes with 11, then each returned object's
        // named field is the next view, giving kha 22, ga 27, gha 28 and nga 29. The last result's
        // sa is kept for the control listener.
        getBinding().btnBack.setOnClickListener(new CharacterItemClickListener(this, 0));
        // The letter views are wired through the chained helper calls
        CharacterView sa = CharacterItemClickListener.bind(this, 29, CharacterItemClickListener.bind(this, 28, CharacterItemClickListener.bind(this, 27, CharacterItemClickListener.bind(this, 22, CharacterItemClickListener.bind(this, 11, getBinding().ka).kha).ga).gha).nga).sa;
        // These four letters use ControlClickListener with indices 0 to 3. That numbering is
        // separate from the numbers passed to CharacterItemClickListener.bind and to its constructor.
        sa.setOnClickListener(new ControlClickListener(this, 0));
        // Like sa, the views tsa, za and zaa are read straight from the binding, not from a bind
        // result.
        CharacterView tsa = getBinding().tsa;
        tsa.setOnClickListener(new ControlClickListener(this, 1));
        CharacterView za = getBinding().za;
        za.setOnClickListener(new ControlClickListener(this, 2));
        CharacterView zaa = getBinding().zaa;
        zaa.setOnClickListener(new ControlClickListener(this, 3));
        
        // Reads from the inside out. nya is paired with 1, and each returned object's named field
        // becomes the next view: ta 2, tha 3, da 4, dha 5, na 6, taa 7, hta 8, daa 9, dhaa 10, naa
        // 12, pa 13, pha 14, ba 15, bha 16, ma 17, ya 18, ra 19, la 20, wa 21, thaaa 23, ha 24,
        // lla 25. The final result's a gets a CharacterItemClickListener with 26 directly. The
        // remaining numbers 11, 22 and 27 to 29 belong to the first chain.
        CharacterItemClickListener.bind(this, 25,
                CharacterItemClickListener.bind(this, 24,
                CharacterItemClickListener.bind(this, 23,
                CharacterItemClickListener.bind(this, 21,
                CharacterItemClickListener.bind(this, 20,
                CharacterItemClickListener.bind(this, 19,
                CharacterItemClickListener.bind(this, 18,
                CharacterItemClickListener.bind(this, 17,
                CharacterItemClickListener.bind(this, 16,
                CharacterItemClickListener.bind(this, 15,
                CharacterItemClickListener.bind(this, 14,
                CharacterItemClickListener.bind(this, 13,
                CharacterItemClickListener.bind(this, 12,
                CharacterItemClickListener.bind(this, 10,
                CharacterItemClickListener.bind(this, 9,
                CharacterItemClickListener.bind(this, 8,
                CharacterItemClickListener.bind(this, 7,
                CharacterItemClickListener.bind(this, 6,
                CharacterItemClickListener.bind(this, 5, CharacterItemClickListener.bind(this, 4, CharacterItemClickListener.bind(this, 3, CharacterItemClickListener.bind(this, 2, CharacterItemClickListener.bind(this, 1, getBinding().nya).ta).tha).da).dha).na).taa).hta).daa).dhaa).naa).pa).pha).ba).bha).ma).ya).ra).la).wa).thaaa).ha).lla).a
                .setOnClickListener(new CharacterItemClickListener(this, 26));
        // titleImageId holds the chosen title drawable. Every language other than English gets
        // the _mm_ image.
        int titleImageId;
        // In this method the level type only decides which title drawable is shown.
        AlphabetLevelType type = getProgressProvider().getLevelType();
        ImageView titleImage = getBinding().ivTitle;
        // English selects the English title image
        if (type != AlphabetLevelType.ENGLISH) {
            titleImageId = R.drawable.practice_mm_2;
        } else {
            titleImageId = R.drawable.practice_en_2_1;
        }
        titleImage.setImageResource(titleImageId);

        // The placement id comes from a string resource, not a literal. The ad object is stored in
        // the field before loading starts.
        NativeAd nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native_ads_character_list_id));
        this.nativeAd = nativeAd;
        // If buildLoadAdConfig returned null, withAdListener would stay null and loadAd would
        // receive null, with no CharacterAdListener attached.
        NativeAdBase.NativeAdLoadConfigBuilder loadConfigBuilder = nativeAd.buildLoadAdConfig();
        NativeAdBase.NativeAdLoadConfigBuilder withAdListener = loadConfigBuilder != null ? loadConfigBuilder.withAdListener(new CharacterAdListener(this)) : null;
        // Loading runs asynchronously, and its result is reported to CharacterAdListener rather
        // than back to this method.
        nativeAd.loadAd(withAdListener != null ? withAdListener.build() : null);
    }


    /**
     * Takes the activity and ad as arguments and reads the activity's binding, so that binding
     * must be inflatable by then. unregisterView runs first so that any views this ad was
     * registered with earlier are released before new ones are registered at the end.
     */
    public static final void populateNativeAd(CharacterListActivity activity, final NativeAd nativeAd) {
        nativeAd.unregisterView();

        LayoutInflater inflater = activity.getLayoutInflater();
        // The ad container is given as the parent for inflation, and the inflated root is then
        // added to that container below.
        NativeAdViewBinding adViewBinding = NativeAdViewBinding.inflate(inflater, activity.getBinding().nativeAdContainer);

        NativeAdLayout adContainer = activity.getBinding().nativeAdContainer;
        ConstraintLayout adRoot = adViewBinding.rootView;
        // The inflated ad root becomes a child of the NativeAdLayout from the screen layout, which
        // places the ad in its slot.
        adContainer.addView(adRoot);

        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.getBinding().nativeAdContainer);
        ViewGroup adOptionsContainer = adViewBinding.adChoicesContainer;
        // Emptying the choices container first keeps it to one AdOptionsView, which is inserted at
        // index 0.
        adOptionsContainer.removeAllViews();
        adOptionsContainer.addView(adOptionsView, 0);

        TextView adTitle = adViewBinding.nativeAdTitle;

        // When the ad has no call to action, INVISIBLE (rather than GONE) keeps the button's space
        // in the layout, so neighbouring ad views do not shift.
        int callToActionVisibility = nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE;
        Button adCallToAction = adViewBinding.nativeAdCallToAction;
        adCallToAction.setVisibility(callToActionVisibility);

        // The title view shows the advertiser name.
        adTitle.setText(nativeAd.getAdvertiserName());
        adViewBinding.nativeAdBody.setText(nativeAd.getAdBodyText());
        adViewBinding.nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        adCallToAction.setText(nativeAd.getAdCallToAction());
        adViewBinding.nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are listed as clickable. The body, social
        // context and sponsored label are not in the list.
        List clickableViews = ViewBindingUtils.listOf(new TextView[]{adTitle, adCallToAction});

        // Registers the ad root with the SDK, handing over the media and icon views along with the
        // clickable list. This pairs with the unregisterView call at the top of the method.
        nativeAd.registerViewForInteraction(
                adRoot,
                adViewBinding.nativeAdMedia,
                adViewBinding.nativeAdIcon,
                clickableViews
        );
    }

    /**
     * model.key must be non-null, or this throws NullPointerException. Its id travels under
     * the key "id", so the practice screen must read that same key.
     */
    public final void openPracticeScreen(Alphabet model) {
        // An explicit intent, so it is delivered only to PracticeCharacterCanvasActivity.
        Intent intent = new Intent(this, PracticeCharacterCanvasActivity.class);
        intent.putExtra("id", model.key.value);

        startActivity(intent);
    }
}
