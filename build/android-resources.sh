#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes)
# and makes R with Debian's aapt from src/main/res and the AARs' res folders.
set -e
cd "$(dirname "$0")/.."
out=target/generated-sources/r
mkdir -p target/classes "$out"
res=""
packages=""
for aar in target/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  marker="target/classes/.aar-$(basename "$dir")"
  if [ ! -f "$marker" ]; then
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    touch "$marker"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res="$res -S $dir/res"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$package"
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" --extra-packages "$packages" -F target/resources.ap_
