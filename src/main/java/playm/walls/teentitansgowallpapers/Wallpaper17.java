/*
 * Lets the user apply one bundled picture as the system wallpaper from a single button, showing an
 * interstitial ad before each attempt. onCreate loads activity_wallpaper17 and registers the click
 * handler. Inside the handler, Unity Ads readiness decides which SDK shows the ad; then icon17 is
 * decoded and passed to WallpaperManager, and a toast reports the result.
 */
package playm.walls.teentitansgowallpapers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import java.io.IOException;

public class Wallpaper17 extends AppCompatActivity {

    /**
     * Each tap fetches the manager instance again and stores it here; until then the field is
     * null.
     */
    WallpaperManager wallpaperManager;

    /**
     * The placement that the readiness check, the show call and the reload all name.
     */
    public String INTERSTITIAL_ID = "InterstitialAd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper17);

        Button button_set = findViewById(R.id.button_set);
        button_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(Wallpaper17.this, INTERSTITIAL_ID);
                    // Loading again straight after showing refills the placement for the next
                    // press.
                    UnityAds.load(INTERSTITIAL_ID);
                }
                else
                {
                    // Chosen only when isReady returns false, so exactly one SDK is asked per tap.
                    StartAppAd.showAd(Wallpaper17.this);
                }

                // This step follows the ad call unconditionally, so the wallpaper is written on
                // every tap.
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon17);
                wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try
                {
                    // Only IOException is handled; on that path the short error toast replaces the
                    // long success toast.
                    wallpaperManager.setBitmap(bm);
                    Toast.makeText(getApplicationContext(), "Wallpaper set successfully!", Toast.LENGTH_LONG).show();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error occurred!", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
}
