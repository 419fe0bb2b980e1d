#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, and aapt
# builds R (for the app and each AAR's package) and the resource table from all their resources.
# The test AARs (Robolectric's, in target/aar-test) give their classes to target/test-classes.
# $1 is the framework-res.apk of Debian's android-framework-res.
set -e
cd target
mkdir -p classes test-classes generated-sources/r
for aar in aar-test/*.aar; do
  (cd test-classes && unzip -p ../"$aar" classes.jar > classes.jar && jar xf classes.jar && rm classes.jar)
done
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir"
  (cd "$dir" && jar xf ../"$(basename "$aar")")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd classes && jar xf ../"$jar")
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf classes/META-INF
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J generated-sources/r -F resources.ap_ \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -I "$1"
