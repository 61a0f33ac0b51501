#!/bin/bash
# usage: android-prep.sh <project basedir>; run by maven-antrun in generate-sources
set -euo pipefail
cd "$1"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# 1. unpack each AAR (copied by dependency:copy-dependencies) and patch its res for aapt v1
unpack() {  # $1 = dir with <artifactId>.aar files, $2 = where classes go
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$T/aar/$n
    if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      if [ -d "$d/res" ]; then
        find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's/<id name=/<item type="id" name=/g' \
          -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
          -e 's/"@id\//"@+id\//g'
      fi
      touch "$d/.done"
    fi
    # 2. AAR classes (and libs/*.jar) onto the class path
    mkdir -p "$2"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack $T/aars $T/classes
unpack $T/aars-test $T/test-classes
# 3. aapt v1: app R.java + R.txt and the resource APK; then small library R classes from each AAR's R.txt
REFS=" $(grep -rhaoE '[a-z][a-z0-9_]*(/[a-z0-9_]+)+/R\$[a-z]+' $T/classes | sed 's#/R\$.*##; s#/#.#g' | sort -u | tr '\n' ' ' || true) "
S=(); L=()
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [[ "$REFS" == *" $pkg "* ]] && [ -s "$d/R.txt" ]; then L+=("$pkg=$d/R.txt"); fi
done
rm -rf $T/generated-sources/r $T/r-txt; mkdir -p $T/generated-sources/r $T/r-txt
aapt package -f -m -J $T/generated-sources/r --output-text-symbols $T/r-txt -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  --auto-add-overlay -I $FW -F $T/resources.ap_
python3 tools/lib_r.py $T/r-txt/R.txt $T/generated-sources/r "${L[@]}"
# the committed src/main/java/tj/ura/application/R.java is the app's R (res/values/public.xml pins its values)
rm -f $T/generated-sources/r/tj/ura/application/R.java
# 4. Robolectric binary-resources config
ASSETS=src/main/assets; [ -d $ASSETS ] || { ASSETS=$T/no-assets; mkdir -p $ASSETS; }
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$ASSETS
android_custom_package=tj.ura.application
PROPS
