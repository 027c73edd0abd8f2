package ads;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;
import com.alvivik.armeasurementtape.camtoplan.distancefind.RecentImages;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner into the screen's ad frame and requests an ad for it.
 */
public class AdBannerLoader {
    public void load(RecentImages activity) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner));
        adView.setAdSize(AdSize.BANNER);
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
