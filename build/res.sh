#!/usr/bin/env bash
# Links the app's resources with the AARs' (compiled by aars.sh into $1/aar-flat) using Debian's aapt2 against
# Debian's framework-res.apk: R classes for the app and every AAR package go to $2/generated-sources/r, the resource
# APK to $2/app.ap_, and Robolectric's test_config.properties to $2/test-classes/com/android/tools/.
set -euo pipefail
deps=$1
target=$2
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.cynetra.credito.cash.rapido.holapresto
rm -rf "$target/generated-sources/r" "$target/res-flat"
mkdir -p "$target/generated-sources/r" "$target/res-flat" "$target/test-classes/com/android/tools"
aapt2 compile --dir "${RES_DIR:-$root/src/main/res}" -o "$target/res-flat/app.zip"
# the app's code also reads its R under the names of the modules it came from
packages=$(cat "$deps/aar-packages.txt" | sort -u | grep -vx "$app_package" | paste -sd: -)
libs=()
for flat in "$deps"/aar-flat/*.zip; do libs+=("$flat"); done
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors --extra-packages "$packages:com.jalmezo.mexico:res" \
  --java "$target/generated-sources/r" -o "$target/app.ap_" "${libs[@]}" -R "$target/res-flat/app.zip"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=$app_package
PROPS
