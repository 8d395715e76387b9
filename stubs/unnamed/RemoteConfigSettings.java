/* Stand-in for Firebase Remote Config's settings, under the name the app imports. */
package unnamed;

public class RemoteConfigSettings {
    private RemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings();
        }
    }
}
