package util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import appinfo.AppInfoProvider;

/** Helpers for app signature hashes. */
public class SignatureHasher {
  /**
   * Returns the SHA1 hash of the signature of the given package. Returns null if the package does
   * not have exactly one signature or SHA1 is unavailable.
   *
   * @param context Context of the application.
   * @param packageName Package name to look up.
   * @return Signature SHA1 hash.
   * @throws PackageManager.NameNotFoundException if the package with package name is not installed.
   */
  @Deprecated
  public static byte[] getSignatureSha1(@NonNull Context context, @NonNull String packageName)
      throws PackageManager.NameNotFoundException {
    PackageInfo info =
        AppInfoProvider.get(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    // Zero signatures, or more than one, give null rather than an arbitrary pick.
    if (info.signatures == null || info.signatures.length != 1) {
      return null;
    }
    MessageDigest digest = getDigest("SHA1");
    return digest != null ? digest.digest(info.signatures[0].toByteArray()) : null;
  }

  public static MessageDigest getDigest(@NonNull String algorithm) {
    // getInstance is tried twice before the method gives up and returns null.
    for (int i = 0; i < 2; i++) {
      try {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        if (digest != null) {
          return digest;
        }
      } catch (NoSuchAlgorithmException ignored) {
        // Try again.
      }
    }
    return null;
  }
}
