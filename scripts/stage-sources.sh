#!/usr/bin/env bash
# Copies the sources that are in the build into target/staged-src: src/main/java and stubs/,
# less the files listed in kept-out.txt (kotlinc has no per-file exclude).
# Usage: stage-sources.sh <basedir> <build-dir>
set -euo pipefail
base=$1
out=$2/staged-src
rm -rf "$out"
mkdir -p "$out"
for root in "$base/src/main/java" "$base/stubs"; do
  [ -d "$root" ] && cp -r "$root/." "$out/"
done
sed -n 's/^\(src\/main\/java\/[^ ]*\).*/\1/p' "$base/kept-out.txt" | while read -r path; do
  rm -f "$out/${path#src/main/java/}"
done
