#!/usr/bin/env bash
# Android build step for Maven, run by maven-antrun-plugin in generate-sources.
#  1. unpack the AARs listed (in Maven's resolution order) in AAR_DIR/main.txt and AAR_DIR/test.txt
#     (written by maven-dependency-plugin:build-classpath) to AAR_DIR/{main,test}/NN-name/;
#     their classes.jar + libs/*.jar go into CLASSES (main) or TEST_CLASSES (test-only AARs)
#  2. aapt v1 (Debian) against the API-29 framework-res.apk: R.java with final int ids for the app
#     package and for each AAR package that has resources (--extra-packages), and APK_OUT =
#     resources.arsc + compiled res/ + assets/ + binary manifest (Robolectric's android_resource_apk)
# Usage: android-res.sh MANIFEST RES_DIR ASSETS_DIR AAR_DIR CLASSES TEST_CLASSES R_OUT_DIR APK_OUT
set -euo pipefail
manifest=$1 res=$2 assets=$3 aars=$4 classes=$5 testclasses=$6 rdir=$7 apk=$8
fw=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$fw" ]; then
  echo "android-res.sh: installing aapt android-framework-res unzip" >&2
  export DEBIAN_FRONTEND=noninteractive
  apt-get install -y -q aapt android-framework-res unzip >/dev/null \
    || { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res unzip >/dev/null; }
fi

unpack() { # unpack LIST_FILE OUT_DIR CLASSES_DIR
  local list=$1 out=$2 dest=$3 i=0 aar d j
  rm -rf "$out" && mkdir -p "$out" "$dest"
  [ -s "$list" ] || return 0
  IFS=: read -r -a files < "$list" || true # the list has no trailing newline
  for aar in "${files[@]}"; do
    i=$((i + 1))
    d=$out/$(printf %02d $i)-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      # exit 11 (+ a "caution" on stderr) only means the jar has no META-INF/ to exclude
      unzip -qq -o "$j" -x 'META-INF/*' -d "$dest" 2>/dev/null || [ $? -eq 11 ] \
        || { echo "android-res.sh: cannot unzip $j" >&2; exit 1; }
    done
  done
}
unpack "$aars/main.txt" "$aars/main" "$classes"
unpack "$aars/test.txt" "$aars/test" "$testclasses"

# aapt v1 gives the FIRST -S the highest priority: the app's res/ first, then the AARs in Maven order
# (a library before its dependencies). --auto-add-overlay lets the later dirs add new resources.
args=() pkgs=()
[ -d "$res" ] && args+=(-S "$res")
for d in "$aars"/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  args+=(-S "$d/res")
  pkg=$(tr '\n\t' '  ' < "$d/AndroidManifest.xml" | sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
[ -d "$assets" ] && args+=(-A "$assets")
[ ${#pkgs[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")

rm -rf "$rdir" && mkdir -p "$rdir" "$(dirname "$apk")"
log="$(dirname "$apk")/aapt.log"
if ! aapt package -f -m --auto-add-overlay \
      -M "$manifest" -I "$fw" "${args[@]}" -J "$rdir" -F "$apk" >"$log" 2>&1; then
  cat "$log" >&2
  echo "android-res.sh: aapt failed (log: $log)" >&2
  exit 1
fi

