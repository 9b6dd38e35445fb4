#!/usr/bin/env bash
# Copies the sources to compile into $1: src/main/java less the files named in build/not-compiled.txt, and the
# library stand-ins of stubs/.
set -euo pipefail
dest=$1
root=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$dest"
mkdir -p "$dest"
cd "$root/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | grep -vxF -f "$root/build/not-compiled.txt" \
  | xargs -r -d '\n' cp --parents -t "$dest"
# stubs/server is the backend stand-in, a module of its own
cd "$root/stubs"
find . -path ./server -prune -o -type f \( -name '*.kt' -o -name '*.java' \) -print | sed 's|^\./||' \
  | xargs -r -d '\n' cp --parents -t "$dest"
