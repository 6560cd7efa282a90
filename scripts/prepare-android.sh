#!/bin/bash
# Build step (generate-sources): explodes the AAR dependencies into the class folders, jetifies the
# three that still use the support library, and runs aapt once to make R and the resource APK that
# Robolectric loads.
set -e
T=${1:-target}
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r
{ tr ':' '\n' < $T/aars-main.txt; echo; } > $T/aars-main.lst
{ tr ':' '\n' < $T/aars-test.txt; echo; } | grep -vxF -f $T/aars-main.lst > $T/aars-test.lst || true
RES=() PKGS=()
explode() { # aar, classes folder
  local name; name=$(basename "$1" .aar); local dir=$T/aars/$name
  if [ ! -d "$dir" ]; then
    local aar=$1
    case "$name" in picasso-*|core-0.9.6.0|library-1.4.2)
      java -cp "$(cat $T/test-classpath.txt)" scripts/Jetify.java "$1" $T/aars/$name.aar < /dev/null; aar=$T/aars/$name.aar;;
    esac
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  fi
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then PKGS+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"); fi
  return 0
}
while read -r a; do [ -n "$a" ] && explode "$a" $T/classes; done < $T/aars-main.lst
while read -r a; do [ -n "$a" ] && explode "$a" $T/test-classes; done < $T/aars-test.lst
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${RES[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.ixdelin.efcltd2
PROPS
