/*
 * Robolectric tests that drive the app from launch through the share button, the eighteen cards
 * and each wallpaper's set button. They check which ad SDK counts a showing and what the system
 * wallpaper ends up holding. resetUnityAds runs before every test so that Unity starts
 * uninitialised, and cards are found through their generated id names. The static adsShown
 * counters persist across clicks, so the assertions compare each count with the value read just
 * before the action.
 */
package playm.walls.teentitansgowallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;

import androidx.cardview.widget.CardView;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /**
     * Matches the placement name the activities use, so the readiness assertions look at the same
     * interstitial.
     */
    private static final String AD = "InterstitialAd";

    /** Each test starts with the ad SDK uninitialized and no ad loaded. */
    @Before
    public void resetUnityAds() throws Exception {
        // The field is static, so set is given a null target, and setAccessible lets the write
        // through even if the field is not public.
        Field initialized = UnityAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // This show call, with no activity, is the step that removes an interstitial left ready by
        // an earlier test; initialisation is reset separately above.
        UnityAds.show(null, AD);
    }

    /**
     * Resolves the id from the name card_n at run time; for n = 7 it looks up card_7, and
     * getIdentifier returns 0 when no such id exists.
     */
    private static CardView card(Activity main, int n) {
        return main.findViewById(main.getResources().getIdentifier("card_" + n, "id", main.getPackageName()));
    }

    @Test
    public void startInitializesUnityAdsAndLoadsTheInterstitial() throws Exception {
        // The launch must end on MainActivity, with the SDK already initialised and holding a
        // ready interstitial.
        assertTrue(Start.launch() instanceof MainActivity);
        assertTrue(UnityAds.isInitialized());
        assertTrue(UnityAds.isReady(AD));
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() throws Exception {
        Activity main = Start.launch();
        main.findViewById(R.id.share_btn).performClick();
        // The share button must start a chooser that wraps the real ACTION_SEND intent, read back
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
    }

    @Test
    public void shareThatCannotStartShowsAnErrorToast() throws Exception {
        // With activity checking on, starting an intent that no activity can handle throws, which
        // drives sharing into its error path; its toast text has no exclamation mark, unlike the
        // wallpaper screens' toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Start.launch().findViewById(R.id.share_btn).performClick();
        assertEquals("Error occurred", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyCardOpensItsOwnDeclaredWallpaperAndShowsAReadyInterstitial() throws Exception {
        Activity main = Start.launch();
        for (int n = 1; n <= 18; n++) {
            // The count is taken fresh for each card because adsShown keeps growing across loop
            // passes.
            int shown = UnityAds.adsShown;
            card(main, n).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // card's launch.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(main.getPackageName() + ".Wallpaper" + n, started.getComponent().getClassName());
            // Throws if the component is not declared as an activity in the manifest, so an
            // undeclared wallpaper screen fails here.
            main.getPackageManager().getActivityInfo(started.getComponent(), 0);
            assertEquals(shown + 1, UnityAds.adsShown);
        }
    }

    @Test
    public void everyWallpaperButtonShowsAReadyAdAndSetsItsCardsOwnPicture() throws Exception {
        Activity main = Start.launch();
        WallpaperManager wallpapers = WallpaperManager.getInstance(main.getApplicationContext());
        Set<Integer> colours = new HashSet<>();
        for (int n = 1; n <= 18; n++) {
            card(main, n).performClick();
            Activity wallpaper = Start.open(shadowOf(main).getNextStartedActivity());
            int shown = UnityAds.adsShown;
            wallpaper.findViewById(R.id.button_set).performClick();
            // A Unity ad is ready at this point, so the button must show exactly one ad and,
            // through the reload after show, leave the placement ready again.
            assertEquals(shown + 1, UnityAds.adsShown);
            assertTrue(UnityAds.isReady(AD));
            assertEquals("Wallpaper set successfully!", ShadowToast.getTextOfLatestToast());
            // Reads the top-left pixel of the stored system wallpaper, which must equal the
            // background colour of the card that opened it.
            int colour = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0);
            assertEquals(card(main, n).getCardBackgroundColor().getDefaultColor(), colour);
            // Set.add returns false for a repeat, so two screens setting the same picture fail
            // here.
            assertTrue(colours.add(colour));
        }
    }

    @Test
    public void wallpaperButtonShowsStartAppWhenNoUnityAdIsReady() {
        // Built directly rather than through Start, so after the reset no Unity ad is ready and
        // the click must take the StartApp branch.
        Activity wallpaper = Robolectric.buildActivity(Wallpaper1.class).setup().get();
        int startAppAds = StartAppAd.adsShown;
        wallpaper.findViewById(R.id.button_set).performClick();
        assertEquals(startAppAds + 1, StartAppAd.adsShown);
    }

    @Test
    public void loadInterstitialBeforeInitializationWaitsForIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // Called before UnityAds.initialize; five seconds of main-looper time pass without the
        // placement becoming ready.
        main.loadInterstitial();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(UnityAds.isReady(AD));
        // After initialisation, one more second of looper time lets the earlier load request
        // complete, which shows it was kept waiting rather than dropped.
        UnityAds.initialize(main, main.GAME_ID, main.test);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(UnityAds.isReady(AD));
    }
}
