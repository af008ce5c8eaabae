/*
 * Shows one wallpaper screen whose set button displays an ad and installs the bundled icon11
 * drawable as the device wallpaper. A tap first shows a Unity interstitial if one is loaded and
 * requests the next; otherwise it shows a StartApp ad. It then decodes the drawable and applies it
 * through WallpaperManager in the same click. This class does not initialize Unity, so isReady
 * depends on earlier initialization such as MainActivity's.
 */
package playm.walls.teentitansgowallpapers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import java.io.IOException;

public class Wallpaper11 extends AppCompatActivity {

    WallpaperManager wallpaperManager;

    public String GAME_ID = "YOUR_UNITY_GAME_ID";
    public String INTERSTITIAL_ID = "InterstitialAd";
    public boolean test = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper11);

        Button button_set = findViewById(R.id.button_set);
        button_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unity wins when loaded, and a replacement is requested right after showing it.
                // StartApp covers the case with no Unity ad ready.
                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(Wallpaper11.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
                else
                {
                    StartAppAd.showAd(Wallpaper11.this);
                }

                // The drawable is decoded on the main thread each tap, after the ad step, whether
                // or not an ad appeared.
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon11);
                wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try
                {
                    // Success toast follows only if this call returns without throwing.
                    wallpaperManager.setBitmap(bm);
                    Toast.makeText(getApplicationContext(), "Wallpaper set successfully!", Toast.LENGTH_LONG).show();
                }
                catch (IOException e)
                {
                    // Only an IOException from setBitmap is caught. It is logged, and the user
                    // sees a short error toast instead.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error occurred!", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Loads at once if Unity is initialized. Otherwise it checks again a second later on this
     * thread's looper.
     */
    public void loadInterstitial() {
        if(UnityAds.isInitialized()) {
            UnityAds.load(INTERSTITIAL_ID);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInterstitial();
                }
            }, 1000);
        }
    }
}
