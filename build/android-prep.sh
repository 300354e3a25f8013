#!/usr/bin/env bash
# Runs in generate-sources. Unpacks the AARs Maven resolved, puts their classes where javac,
# kotlinc and surefire look, runs aapt over the app's and the AARs' resources, and makes a copy
# of android-all without META-INF/*.kotlin_module for Kotlin 1.7 (android-all 15's are metadata 1.9).
# Args: <target dir> <AndroidManifest.xml> <app res dir> <framework-res.apk> <android-all jar>
# App assets: src/main/assets beside the manifest, if present.
# Reads target/aars-main.txt and target/aars-test.txt (':'-separated AAR paths, from dependency:build-classpath).
set -euo pipefail
T=$1 MANIFEST=$2 APPRES=$3 FRAMEWORK=$4 ANDROID_ALL=$5
AARS=$T/aars GEN=$T/generated-sources/r
rm -rf "$AARS" "$GEN"
mkdir -p "$AARS" "$GEN" "$T/classes" "$T/test-classes" "$T/androidx-classes"

res=() assets=() pkgs=() n=0
[ -d "$(dirname "$MANIFEST")/assets" ] && assets+=(-A "$(dirname "$MANIFEST")/assets")
unpack() {   # unpack <file listing AARs> <where their classes go>
  local list=$1 out=$2 aar d j dest
  [ -s "$list" ] || return 0
  for aar in $(tr ':' ' ' < "$list"); do
    n=$((n + 1)); d=$AARS/$(printf %02d $n)-$(basename "$aar" .aar)   # two AARs are runtime-1.1.1.aar
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    # androidx goes to its own folder: with androidx.fragment in sight, kotlinc's Android extensions
    # would give synthetic views to androidx fragments instead of the app's support fragments (the
    # kotlinc step copies it into target/classes afterwards)
    local dest=$out
    [[ "$aar" == */androidx/* && "$out" == "$T/classes" ]] && dest=$T/androidx-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # -n: the first AAR in Maven order wins a duplicate class (recyclerview-v7's ItemTouchHelper
      # over the older copy in recyclerview-swipe)
      [ -f "$j" ] && unzip -qn "$j" -d "$dest"
    done
    rm -f "$out/META-INF/MANIFEST.MF"
    # androidx (on the class path for ImmersionBar and PermissionsDispatcher only) repeats the support
    # libraries' attributes: its resources stay out of aapt
    if [ "$out" = "$T/classes" ] && [[ "$aar" != */androidx/* ]]; then
      [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
      [ -d "$d/assets" ] && assets+=(-A "$d/assets")
      # an R class for each library whose code reads R fields (non-empty R.txt)
      if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"); fi
    fi
  done
}
unpack "$T/aars-main.txt" "$T/classes"
unpack "$T/aars-test.txt" "$T/test-classes"
# the app's k-line view (fenlenex.view.android.klibrary) reads its own R: it shares the app's resources
pkgs+=(fenlenex.view.android.klibrary)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# -S order = precedence: the app first, then the AARs in Maven's resolution order.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" -S "$APPRES" "${res[@]}" "${assets[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java, $T/resources.ap_ from $(( ${#res[@]} / 2 )) AAR res dirs"

if [ ! "$T/android-all-kotlinc.jar" -nt "$ANDROID_ALL" ]; then
  cp "$ANDROID_ALL" "$T/android-all-kotlinc.jar"
  zip -qd "$T/android-all-kotlinc.jar" 'META-INF/*.kotlin_module'
fi
