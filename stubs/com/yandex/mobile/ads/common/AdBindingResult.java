/* Stand-in for the Yandex Mobile Ads SDK's native-ad binding result (an ad service): success, or a failure. */
package com.yandex.mobile.ads.common;

public abstract sealed class AdBindingResult permits AdBindingResult.Success, AdBindingResult.Failure {
    private AdBindingResult() {
    }

    public static final class Success extends AdBindingResult {
    }

    public static final class Failure extends AdBindingResult {
        private final Throwable exception;
        private final String missingAssetName;

        public Failure(Throwable exception, String missingAssetName) {
            this.exception = exception;
            this.missingAssetName = missingAssetName;
        }

        public Throwable getException() {
            return exception;
        }

        public String getMissingAssetName() {
            return missingAssetName;
        }
    }
}
