/* Stand-in for Bigo's sg.bigo.ads.api.Ad: what every loaded ad is. */
package sg.bigo.ads.api;

public interface Ad {
}
