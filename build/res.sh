#!/bin/bash
# Builds the resources with Debian's aapt and writes the R classes and Robolectric's test config.
set -e
T=target; rm -rf $T/aar $T/generated-sources/r $T/r; mkdir -p $T/aar $T/r/pkg $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=""
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename $f .aar); unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d $d/res ]; then
    sed -i -E 's#<id name="([^"]+)"[ ]*/>#<item type="id" name="\1"/>#g' $d/res/values*/*.xml 2>/dev/null || true
    case $d in *material*) S="-S $d/res $S";; *) S="$S -S $d/res";; esac
  fi
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -f $d/R.txt ] && cat $d/R.txt >> $T/r/pkg/$p
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $S \
  -J $T/r --output-text-symbols $T/r -F $T/resources.ap_
rm -rf $T/r/com
r() { mkdir -p $T/generated-sources/r/${1//.//}; awk -v pkg=$1 -f build/r.awk "${@:2}" > $T/generated-sources/r/${1//.//}/R.java; }
r com.evnorio.bsa.mcm $T/r/R.txt
for f in $T/r/pkg/*; do r $(basename $f) $f $T/r/R.txt; done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.evnorio.bsa.mcm\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
