#!/usr/bin/env bash
# Run by Maven (pom.xml) before compiling. Unpacks the AndroidX AARs that copy-dependencies put in
# target/aar, puts their classes in target/classes, and has Debian's aapt make R for the app and
# for each library, and the resource APK that Robolectric reads through test_config.properties.
set -eu
cd "$(dirname "$0")"
rm -rf target/aar-x
mkdir -p target/aar-x target/classes target/generated-sources/r target/test-classes/com/android/tools
res=(-S src/main/res)
paquetes=()
for aar in target/aar/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d target/classes; fi
  if [ -d "$d/res" ]; then
    # aapt v1 takes no <id name="x"/> in values files, only <item type="id" name="x"/>
    grep -rlZ '<id name=' "$d/res" | xargs -0 -r sed -i 's/<id name=\("[^"]*"\)[^>]*\/>/<item type="id" name=\1\/>/g'
    res+=(-S "$d/res")
    paquetes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${paquetes[*]}")" \
  -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/recursos.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<FIN
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/recursos.ap_
android_custom_package=com.example.munchkincounter
FIN
