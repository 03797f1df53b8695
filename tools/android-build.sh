#!/usr/bin/env bash
# Does for Maven what the Android build does: puts the classes of each AAR on the class path,
# generates R with Debian's aapt (constant ids) and tells Robolectric where the resources are.
set -euo pipefail
T="$1"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-x" "$T/generated-sources/r" "$T/generated-test-resources/com/android/tools"
resdirs=(); pkgs=()
for aar in "$T"/aar/*.aar; do
  x="$T/aar-x/$(basename "$aar" .aar)"
  [ -d "$x" ] || { mkdir -p "$x" && unzip -q -o "$aar" -d "$x"; }
  if [ ! -f "$T/classes/.aar-classes" ]; then
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' || true
    done
  fi
  [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && resdirs+=(-S "$x/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
touch "$T/classes/.aar-classes"
extra=$(IFS=:; echo "${pkgs[*]}")
rm -f "$T/resources.ap_" "$T/generated-sources/r/com/garderio/beijingaxj/R.java"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${resdirs[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_" 2>&1 \
  | grep -v -e 'iCCP' -e '^$' >&2 || true
[ -f "$T/resources.ap_" ] && [ -f "$T/generated-sources/r/com/garderio/beijingaxj/R.java" ] || { echo "aapt failed" >&2; exit 1; }
rm -f "$T/generated-sources/r/com/garderio/beijingaxj/Manifest.java"
printf 'android_resource_apk=%s\nandroid_custom_package=com.garderio.beijingaxj\nandroid_merged_manifest=%s\n' "$T/resources.ap_" "$ROOT/src/main/AndroidManifest.xml" \
  > "$T/generated-test-resources/com/android/tools/test_config.properties"
