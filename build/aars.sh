#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aar-files: their classes go into $1/classes (packed into the deps jar),
# their res/ is compiled by aapt2 into $1/aar-flat, and their package names are listed in $1/aar-packages.txt.
set -euo pipefail
target=$1
rm -rf "$target/aars" "$target/aar-flat"
mkdir -p "$target/aars" "$target/aar-flat" "$target/classes"
: > "$target/aar-packages.txt"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aar-packages.txt"
  package=$(tail -1 "$target/aar-packages.txt")
  # the old support library's resources are the same as androidx core's, which the app links already
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $package != android.support.* ]]; then
    # framework-res here is API 29: android:lStar (API 31) is unknown to it
    grep -rl 'android:lStar' "$dir/res" | xargs -r sed -i '/android:lStar/d' || true
    aapt2 compile --dir "$dir/res" -o "$target/aar-flat/$name.zip"
  fi
done
# keep the Kotlin module files (Kotlin finds top-level functions through them), drop the rest of META-INF
find "$target/classes/META-INF" -mindepth 1 -maxdepth 1 ! -name '*.kotlin_module' -exec rm -rf {} +
rm -f "$target/classes/module-info.class"
