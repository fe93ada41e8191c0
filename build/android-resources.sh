#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar/{main,test}, rewrites the resource forms that
# Debian's aapt 10 rejects, and runs aapt: R.java for the app and each library package, and the
# resource apk that Robolectric reads. Arguments: project dir, build dir, java home.
set -euo pipefail
base=$1; target=$2; jhome=$3
fw=/usr/share/android-framework-res/framework-res.apk
pkgs=()
for scope in main test; do
  mkdir -p "$target/aar/$scope"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && "$jhome/bin/jar" xf "$aar")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g'
    fi
    if [ "$scope" = main ] && [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
done
res_dirs=(-S "$base/src/main/res")
for dir in "$target"/aar/main/*/; do
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
done
# every @+id, so that aapt 10 accepts an @id/x used before its @+id/x in the same file
ids="$target/aapt/ids/values"; mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for d in "$base/src/main/res" "$target"/aar/main/*/res; do
    [ -d "$d" ] && grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d" || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids/ids.xml"
res_dirs+=(-S "$target/aapt/ids")
gen="$target/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]:-}")
aapt package -f --auto-add-overlay -I "$fw" -M "$base/src/main/AndroidManifest.xml" "${res_dirs[@]}" \
  "${assets[@]}" -m -J "$gen" ${extra:+--extra-packages "$extra"} -F "$target/aapt/resources.ap_"
