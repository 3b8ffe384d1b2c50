#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs it copied to target/aars, puts their
# classes on the main (or, for test-only ones, the test) class path, and makes R and the resource
# package with Debian's aapt (apt-get install aapt android-framework-res).
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=()
pkgs=()
for scope in main test; do
  out=$T/classes
  [ $scope = test ] && out=$T/test-classes
  for a in "$T"/aars/$scope/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    [ -d "$d" ] && continue
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    if [ $scope = main ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      # aapt v1 reads neither API 31 values, <id name=".."/> nor a format on android: attrs.
      rm -rf "$d/res/values-v31"
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=("[^"]*") *\/>/<item type="id" name=\1\/>/g' \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# Robolectric's binary resource mode reads the manifest and resources from here.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.ralneto.bitcoinhunter
P
