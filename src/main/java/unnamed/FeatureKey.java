/*
 * Pairs a ClientKey with a FeatureDescriptor as a value object. equals and hashCode both use only
 * these two fields, so equal keys always hash alike and can serve as map or set keys, and toString
 * names both fields.
 */
package unnamed;

public final class FeatureKey {
    public final ClientKey key;
    public final FeatureDescriptor feature;

    // The byte array argument is not used.
    public FeatureKey(ClientKey key, FeatureDescriptor feature, byte[] tag) {
        this.key = key;
        this.feature = feature;
    }

    public final ClientKey getKey() {
        return this.key;
    }

    public final FeatureDescriptor getFeature() {
        return this.feature;
    }

    public final boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false.
        if (object instanceof FeatureKey) {
            FeatureKey featureKey = (FeatureKey) object;
            return ObjectUtil.areEqual(this.key, featureKey.key) && ObjectUtil.areEqual(this.feature, featureKey.feature);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return ObjectUtil.hashOf(this.key, this.feature);
    }

    public final String toString() {
        return ObjectUtil.describe(this).add("key", this.key).add("feature", this.feature).toString();
    }

}
