// Stand-in for InMobi's banner view, an ad service that is not rebuilt here: an empty View;
// there is no ad server, so load fetches nothing.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;

public class InMobiBanner extends View {

    public InMobiBanner(Context context, long placementId) {
        super(context);
    }

    public void load() {
    }
}
