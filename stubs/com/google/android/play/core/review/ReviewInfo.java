/* Stand-in for Play In-App Review's ReviewInfo: the go-ahead for one review flow. */
package review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
