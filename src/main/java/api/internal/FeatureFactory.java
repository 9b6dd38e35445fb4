package api.internal;

/**
 * Empty type used only as a constructor argument marker (PhotoData).
 */
public final class FeatureFactory {
}
