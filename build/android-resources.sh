#!/bin/bash
# Unpacks (build/Unpack.java) the AARs that Maven copied to target/aar/{main,test}, rewrites the resource forms that
# Debian's aapt 10 rejects, and runs aapt: R.java for the app and each library package, and the
# resource apk that Robolectric reads. Before that, the libraries built on the old support library
# (copied to target/aar/support) are rewritten to AndroidX by build/Jetify.java: AARs go to target/aar/main,
# jars to target/aar/jetified; an apklib (sources + res) is unpacked into target/aar/main with its sources
# rewritten the same way and its bundled support jar dropped.
# Arguments: project dir, build dir, java home, class path of the jetifier.
set -euo pipefail
base=$1; target=$2; jhome=$3; jetifier_cp=${4:-}
fw=/usr/share/android-framework-res/framework-res.apk
pkgs=()   # library packages that get a full R from aapt (an apklib has no R.txt)
mkdir -p "$target/aapt"; rtxts="$target/aapt/r-txt.tsv"; : > "$rtxts"   # package <TAB> R.txt of each main AAR that has resources
# every resource name the framework-res.apk defines, as android:type/name
fwnames="$target/aapt/framework-names.txt"
aapt dump resources "$fw" | sed -nE 's/.*spec resource 0x[0-9a-f]+ (android:[a-z]+\/[A-Za-z0-9_.]+).*/\1/p' | sort -u > "$fwnames"
jet="$target/aar/jetified"; rm -rf "$jet"; mkdir -p "$jet" "$target/aar/main"
ins=()
for f in "$target"/aar/support/*.aar "$target"/aar/support/*.jar; do [ -e "$f" ] && ins+=("$f"); done
if [ ${#ins[@]} -gt 0 ]; then
  "$jhome/bin/java" -cp "$jetifier_cp" "$base/build/Jetify.java" "$jet" "${ins[@]}"
  for f in "$jet"/*.aar; do [ -e "$f" ] && mv "$f" "$target/aar/main/"; done
fi
for f in "$target"/aar/support/*.apklib; do
  [ -e "$f" ] && cp "$f" "$target/aar/main/"
done
mkdir -p "$target/aar/test"
archives=()
for f in "$target"/aar/{main,test}/*.aar "$target"/aar/main/*.apklib; do [ -e "$f" ] && archives+=("$f"); done
# each X.aar into X/
[ ${#archives[@]} -gt 0 ] && "$jhome/bin/java" "$base/build/Unpack.java" "${archives[@]}"
for scope in main test; do
  for aar in "$target/aar/$scope"/*.aar "$target/aar/$scope"/*.apklib; do
    [ -e "$aar" ] || continue
    dir=${aar%.*}
    if [ "${aar##*.}" = apklib ]; then
      # support-library classes it bundles are not wanted; its sources are mapped to AndroidX
      rm -rf "$dir/libs"
      [ -d "$dir/src" ] && find "$dir/src" -name '*.java' -print0 | xargs -0 -r sed -i -E \
        -e 's#android\.support\.v4\.view\.(ViewPager|PagerAdapter)\b#androidx.viewpager.widget.\1#g' \
        -e 's#android\.support\.v4\.view\.#androidx.core.view.#g' \
        -e 's#private boolean hasDividerBeforeChildAt\(#protected boolean hasDividerBeforeChildAt(#'
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && [ -d "$dir/res" ] && pkgs+=("$p")
    fi
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g'
    fi
    # a library folder for API 30+ that names framework resources newer than the API-29 framework-res
    # aapt links against (e.g. core-splashscreen's values-v31) cannot link: it is dropped, so those
    # devices get the library's folder for the next lower API
    for q in "$dir"/res/*-v3[0-9]*; do
      [ -d "$q" ] || continue
      if grep -rohE 'name="android:[A-Za-z0-9_]+"|[@?]android:[a-z]+/[A-Za-z0-9_.]+|\?android:[A-Za-z0-9_]+' "$q" \
          | sed -E 's#^name="android:(.*)"$#android:attr/\1#; s#^[@?]##; s#^android:([A-Za-z0-9_]+)$#android:attr/\1#' \
          | sort -u | comm -23 - "$fwnames" | grep -q .; then
        echo "android-resources: dropping ${q#$target/} (names framework resources newer than API 29)"
        rm -rf "$q"
      fi
    done
    if [ "$scope" = main ] && [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && printf '%s\t%s\n' "$p" "$dir/R.txt" >> "$rtxts"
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

# An R class for each library package, with only the names of its R.txt, each set from the app's R (as
# Gradle does). aapt 10 would write every resource into every package: ~47k lines per R.java.
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
syms="$target/aapt/app-symbols.txt"
awk '/public static final class [a-z_]+ /{t=$5}
     match($0, /public static final int(\[\])? +[A-Za-z0-9_]+/) {n = split(substr($0, RSTART, RLENGTH), a, " "); print t, a[n]}' \
  "$gen/${app//.//}/R.java" > "$syms"
cut -f1 "$rtxts" | sort -u | while read -r p; do
  [ "$p" = "$app" ] && continue
  # a library R the project keeps itself (me/dm7/barcodescanner/zbar/R.java, with fixed values) is not generated
  [ -f "$base/src/main/java/${p//.//}/R.java" ] && continue
  mkdir -p "$gen/${p//.//}"
  awk -F'\t' -v p="$p" '$1 == p {print $2}' "$rtxts" | xargs cat | awk -v pkg="$p" -v app="$app" '
    NR == FNR {have[$1 " " $2] = 1; next}
    ($1 == "int" || $1 == "int[]") && have[$2 " " $3] && !seen[$2 " " $3]++ {
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] sprintf("        public static final %s %s = %s.R.%s.%s;\n", $1, $3, app, $2, $3)
    }
    END {
      print "/* generated by build/android-resources.sh from the library R.txt: values from " app ".R */"
      print "package " pkg ";\n\npublic final class R {\n    private R() {}"
      for (i = 1; i <= n; i++) printf "\n    public static final class %s {\n        private %s() {}\n%s    }\n", order[i], order[i], body[order[i]]
      print "}"
    }' "$syms" - > "$gen/${p//.//}/R.java"
done
