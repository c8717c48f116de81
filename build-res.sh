#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, patches their resources for aapt v1 and makes every R class
# and the resources apk in one aapt run (see shared/ANDROID.md).
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-unpacked $T/aar-classes $T/test-aar-classes $T/generated-sources/r
mkdir -p $T/aar-unpacked $T/aar-classes $T/test-aar-classes $T/generated-sources/r

unpack() { # aar-folder classes-folder
  for aar in "$1"/*.aar; do
    dir=$T/aar-unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack $T/aars $T/aar-classes
unpack $T/test-aars $T/test-aar-classes
rm -rf $T/aars $T/test-aars

res_args=(-S src/main/res)
packages=()
for dir in $T/aar-unpacked/*; do
  res=$dir/res
  if [ -d "$res" ]; then
    for q in "$res"/*-v*; do
      n=${q##*-v}
      if [[ "$n" =~ ^[0-9]+$ ]] && [ "$n" -gt 29 ]; then rm -rf "$q"; fi
    done
    find "$res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' \
      -e 's/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item type="dimen" format="fraction" name="\1">\2<\/item>/g' {} +
    find "$res" \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' \
      -exec sed -i 's/"@id\//"@+id\//g' {} +
    if [ -n "$(ls -A "$res")" ]; then res_args+=(-S "$res"); fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] \
     && { unzip -p "$dir/classes.jar" || true; } | grep -a -q "${pkg//.//}/R\\$"; then
    packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" ${extra:+--extra-packages "$extra"} \
  -J $T/generated-sources/r -F $T/resources.ap_
