#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and compiles the resources with Debian's aapt.
# Called by the pom (phase generate-sources) with the build directory as its argument.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aars/unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/aapt" "$target/generated-sources/aapt"

# Unzips an AAR once and merges its jars into the given classes folder.
merge() {
  local aar=$1 classes=$2 dir=$unpacked/$(basename "$1" .aar)
  [ -f "$dir/.done" ] && return 0
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  # aapt1 reads neither aapt2's short id form nor the API 31 attribute lStar.
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' \
      -e '/<attr name="android:lStar"\s*\/>/d' {} +
  fi
  touch "$dir/.done"
}

for aar in "$target"/aars/main/*.aar; do merge "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$aar")" ] || merge "$aar" "$target/test-classes"
done

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/main/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
manifest=$base/src/main/AndroidManifest.xml
target_sdk=$(sed -n 's/.*android:targetSdkVersion="\([0-9]*\)".*/\1/p' "$manifest" | head -1)
aapt package -f -m --auto-add-overlay --non-constant-id -M "$manifest" "${res_args[@]}" \
  -I "$framework" --min-sdk-version 24 --target-sdk-version "${target_sdk:-34}" \
  -J "$target/generated-sources/aapt" --custom-package com.solnolia.android.aapt \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/aapt/resources.ap_"
