#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of each AAR on the class path (unzipped into
# target/classes, or target/test-classes for the test-only ones) and makes R and the resource
# package with aapt from the app's resources and every AAR's.
# Arguments: target folder, app package, framework-res.apk.
set -euo pipefail
target=$1 package=$2 framework=$3
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res=() extra=()
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-unpacked/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  out="$target/classes"
  case "$(basename "$aar")" in androidx.test.*) out="$target/test-classes" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
joined=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  --custom-package "$package" --extra-packages "$joined" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
