#!/usr/bin/env bash
# Compiles the app's ONE resource tree together with the res/ folders of all AARs, with Debian's aapt (v1),
# against Debian's API-29 framework-res.apk. Writes R.java for the app package and the module packages
# (aapt --extra-packages), a slim R.java for every AAR package (only its own R.txt symbols, final ids),
# and a resource APK (resources.arsc + binary XML + manifest) that Robolectric loads in binary mode.
# Then checks that every id in the checked-in R.java files equals aapt's (pins in res/values/public.xml).
#
# usage: aapt-resources.sh <aar list file (':'-separated, dependency:build-classpath)>
#          <framework-res.apk> <AndroidManifest.xml> <res dir> <assets dir> <out apk> <gen dir> <work dir>
#          <R package of the app> [module R packages, ':'-separated] [checked-in R.java files, ':'-separated]
set -euo pipefail
list=$1; framework=$2; manifest=$3; res=$4; assets=$5; apk=$6; gen=$7; work=$8; custom=$9; more=${10:-}; pinned=${11:-}
tools=$(cd "$(dirname "$0")" && pwd)
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }
# AAR folders qualified above this API level are dropped: the framework table is API 29's
max_api=${AAPT_MAX_API:-30}
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" "$(dirname "$apk")"

# the framework's attrs: styleables of AARs may only name android: attrs that exist in it
aapt dump resources "$framework" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' \
  > "$work/framework-attrs.txt"
export AAPT_FRAMEWORK_ATTRS="$work/framework-attrs.txt" AAPT_DROPPED_LOG="$work/dropped-attrs.txt"
: > "$AAPT_DROPPED_LOG"

args=(-S "$res")              # left-most -S wins, so the app's own res/ comes first (and holds public.xml)
libs=()                      # package=R.txt of every AAR
dropped_dirs=
IFS=: read -ra aars < "$list" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  d="$work/$(basename "$aar" .aar)"; mkdir -p "$d"
  # exit code 11 = "no entry matched" (an AAR without res/ or R.txt)
  unzip -qqo "$aar" 'AndroidManifest.xml' 'res/*' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && [ -f "$d/R.txt" ] && libs+=("$pkg=$d/R.txt")
  if [ -d "$d/res" ]; then
    # values-v31, color-v31, values-v34, values-night-v31, ...: need a newer framework table than API 29
    for q in "$d"/res/*-v[0-9]*; do
      [ -d "$q" ] || continue
      api=$(basename "$q" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
      if [ -n "$api" ] && [ "$api" -gt "$max_api" ]; then
        rm -rf "$q"; dropped_dirs+=" $(basename "$d")/$(basename "$q")"
      fi
    done
    perl "$tools/aapt1-compat.pl" "$d/res"
    args+=(-S "$d/res")
  fi
done
echo "aapt-resources: dropped AAR resource folders qualified above v$max_api:${dropped_dirs:- none}"
if [ -s "$AAPT_DROPPED_LOG" ]; then
  echo "aapt-resources: android: attrs missing from the framework table, removed from AAR styleables:"
  sort -u "$AAPT_DROPPED_LOG" | sed 's/^/  /'
fi
[ -d "$assets" ] && args+=(-A "$assets")
# module packages: every symbol, written by gen-r.pl (aapt's own copies carry megabytes of javadoc each)
IFS=: read -ra modules <<< "$more" || true
# R.java of the app package from aapt itself; R.txt (all symbols, final ids)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$manifest" -I "$framework" "${args[@]}" \
  --custom-package "$custom" \
  -J "$gen" -F "$apk" --output-text-symbols "$work"
# slim R classes for the libraries: their own R.txt symbols with the final ids; a styleable index of a
# removed android: attr (ColorStateListItem_android_lStar) is aliased to the app-namespace one (_lStar)
perl "$tools/gen-r.pl" "$work/R.txt" "$gen" "${modules[@]}" "${libs[@]}"
# checked-in R classes: no generated R for their package (not in --extra-packages); ids must match
IFS=: read -ra pins <<< "$pinned" || true
for r in "${pins[@]}"; do
  [ -n "$r" ] && perl "$tools/check-pinned-r.pl" "$r" "$work/R.txt" "$res/values/public.xml"
done
echo "aapt-resources: ${#aars[@]} AARs -> $apk"
