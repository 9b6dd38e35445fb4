/*
 * Single-callback interface passed to BaseProvider's constructor and kept in its tokenHelper
 * field.
 */
package cn.zenbedex.android.device.identity;

/**
 * What a provider is created with: the receiver it attaches itself to once its service is
 * connected and its tokens can be read.
 */
public interface ProviderConfig {

    void attach(BaseProvider provider);
}
