/*
 * Holds direct references to the views of the letter grid screen, so the screen reaches each
 * letter cell, the back button, the title image and the ad slot without looking them up. The
 * constructor only stores what it is given, so whoever builds it must pass views already found in
 * the inflated layout. getRoot returns the root layout through the ViewBinding interface.
 */
package databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;
import com.telnonix.myanmaralphabet.view.CharacterView;

import ui.ViewBinding;

/**
 * The views of activity_character_list, the letter grid.
 */
public final class CharacterListBinding implements ViewBinding {
    /**
     * Top-level layout of the screen; getRoot returns it, so this is the view that gets shown.
     */
    public final ConstraintLayout root;
    /**
     * The 33 CharacterView fields, named as they stand, each hold one letter cell. All fields
     * follow alphabetical name order, with the three non-letter views placed where their names
     * fall.
     */
    public final CharacterView a;
    public final CharacterView ba;
    public final CharacterView bha;
    public final MaterialButton btnBack;
    public final CharacterView da;
    public final CharacterView daa;
    public final CharacterView dha;
    public final CharacterView dhaa;
    public final CharacterView ga;
    public final CharacterView gha;
    public final CharacterView ha;
    public final CharacterView hta;
    public final ImageView ivTitle;
    public final CharacterView ka;
    public final CharacterView kha;
    public final CharacterView la;
    public final CharacterView lla;
    public final CharacterView ma;
    public final CharacterView na;
    public final CharacterView naa;
    /**
     * Slot the screen's native ad is placed into.
     */
    public final NativeAdLayout nativeAdContainer;
    public final CharacterView nga;
    public final CharacterView nya;
    public final CharacterView pa;
    public final CharacterView pha;
    public final CharacterView ra;
    public final CharacterView sa;
    public final CharacterView ta;
    public final CharacterView taa;
    public final CharacterView tha;
    public final CharacterView thaaa;
    public final CharacterView tsa;
    public final CharacterView wa;
    public final CharacterView ya;
    public final CharacterView za;
    public final CharacterView zaa;

    /**
     * The arguments are positional and nearly all share the type CharacterView, so swapping two of
     * them still compiles but wires the wrong cell to a field; callers must follow this
     * alphabetical parameter order exactly.
     */
    public CharacterListBinding(ConstraintLayout root, CharacterView a, CharacterView ba, CharacterView bha, MaterialButton btnBack, CharacterView da, CharacterView daa, CharacterView dha, CharacterView dhaa, CharacterView ga, CharacterView gha, CharacterView ha, CharacterView hta, ImageView ivTitle, CharacterView ka, CharacterView kha, CharacterView la, CharacterView lla, CharacterView ma, CharacterView na, CharacterView naa, NativeAdLayout nativeAdContainer, CharacterView nga, CharacterView nya, CharacterView pa, CharacterView pha, CharacterView ra, CharacterView sa, CharacterView ta, CharacterView taa, CharacterView tha, CharacterView thaaa, CharacterView tsa, CharacterView wa, CharacterView ya, CharacterView za, CharacterView zaa) {
        this.root = root;
        this.a = a;
        this.ba = ba;
        this.bha = bha;
        this.btnBack = btnBack;
        this.da = da;
        this.daa = daa;
        this.dha = dha;
        this.dhaa = dhaa;
        this.ga = ga;
        this.gha = gha;
        this.ha = ha;
        this.hta = hta;
        this.ivTitle = ivTitle;
        this.ka = ka;
        this.kha = kha;
        this.la = la;
        this.lla = lla;
        this.ma = ma;
        this.na = na;
        this.naa = naa;
        this.nativeAdContainer = nativeAdContainer;
        this.nga = nga;
        this.nya = nya;
        this.pa = pa;
        this.pha = pha;
        this.ra = ra;
        this.sa = sa;
        this.ta = ta;
        this.taa = taa;
        this.tha = tha;
        this.thaaa = thaaa;
        this.tsa = tsa;
        this.wa = wa;
        this.ya = ya;
        this.za = za;
        this.zaa = zaa;
    }

    /**
     * Returns the root that was passed in, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
