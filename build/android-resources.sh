#!/usr/bin/env bash
# Resource step of the build: puts the classes of the unpacked AARs on the class path and links
# src/main/res with the AARs' res/ through Debian's aapt, giving R for the app and each library
# package, and the resource package that Robolectric loads (its default binary resource mode).
set -euo pipefail
B=$1; FRAMEWORK=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$B/classes" "$B/generated-sources/r" "$B/classes/com/android/tools" "$B/assets"
res=(-S "$ROOT/src/main/res"); pkgs=()
for aar in "$B"/aars/*.aar; do
    d=${aar%.aar}
    [ -d "$d" ] || unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/classes"
    [ -f "$d/AndroidManifest.xml" ] || continue
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$B/assets/"
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$ROOT/src/main/AndroidManifest.xml" "${res[@]}" -I "$FRAMEWORK" -A "$B/assets" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$B/generated-sources/r" -F "$B/resources.ap_"
cat > "$B/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_merged_assets=$B/assets
android_custom_package=com.belbetor.mofakecall
PROPS
