#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the build's classpath
# and builds R and the resource APK (target/resources.ap_) that Robolectric reads.
set -e
cd "$(dirname "$0")"
target=target
rm -rf "$target/aar-unpacked" "$target/gen"
mkdir -p "$target/aar-unpacked" "$target/gen" "$target/classes" "$target/test-classes/com/android/tools"
resources=""
packages=""
for aar in "$target"/aars/*.aar; do
   dir="$target/aar-unpacked/$(basename "$aar" .aar)"
   unzip -q -o "$aar" -d "$dir"
   if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$target/classes"
   fi
   if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      resources="$resources -S $dir/res"
      package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      packages="${packages:+$packages:}$package"
   fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $resources \
   --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk \
   -J "$target/gen" -F "$target/resources.ap_" -A src/main/assets
echo "android_resource_apk=$(pwd)/$target/resources.ap_" \
   > "$target/test-classes/com/android/tools/test_config.properties"
