/* Stand-in for Bigo's sg.bigo.ads.api.RewardAdInteractionListener. */
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
