/* Stand-in for myTarget's banner view (com.my.target.ads.MyTargetView): a load fills the slot that is set. */
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.my.target.common.StandIn;
import com.my.target.common.models.IAdLoadingError;

public class MyTargetView extends FrameLayout {
    public interface MyTargetViewListener {
        void onLoad(MyTargetView myTargetView);

        void onNoAd(IAdLoadingError error, MyTargetView myTargetView);

        void onShow(MyTargetView myTargetView);

        void onClick(MyTargetView myTargetView);
    }

    private int slotId = 0;
    private MyTargetViewListener listener;
    private boolean destroyed = false;

    public MyTargetView(Context context) {
        super(context);
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    /**
     * Loads add no ad content to the view here, while the SDK's view shows the banner inside
     * itself.
     */
    public void load() {
        IAdLoadingError error = slotId == 0 ? () -> "No slot id" : StandIn.takeNoFill();
        StandIn.post(() -> {
            if (listener == null || destroyed) return;
            if (error != null) listener.onNoAd(error, this);
            else listener.onLoad(this);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
