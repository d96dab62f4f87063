#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes (test-only
# AARs to target/test-classes), their resources are linked with src/main/res by Debian's aapt,
# which writes R for the app and for every library package. Robolectric finds the linked
# resources through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=stepcounter.pedometer.stepstracker.calorieburner
mkdir -p $T/aars-x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=() ; pkgs=()
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aars-x/$n
  case "$n" in monitor-*|espresso-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt v1 does not know <id name="x"/>
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    touch "$d/.done"
  fi
  # -n: put back classes that an incremental compile removed, keep the rest
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -n "$j" -d "$out" -x 'META-INF/*'; done
  # Kotlin finds top-level functions (core-ktx's ViewGroup.get...) through META-INF/*.kotlin_module
  [ -f "$d/classes.jar" ] && { unzip -q -n "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
  if [ "$out" = $T/classes ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# API 29's framework-res does not know foregroundServiceType="health" or "systemExempted" (API 34): aapt links a copy without them
mkdir -p $T/aapt-manifest
sed 's/ android:foregroundServiceType="\(health\|systemExempted\)"//' src/main/AndroidManifest.xml > $T/aapt-manifest/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $T/aapt-manifest/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
P
