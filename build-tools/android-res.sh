#!/usr/bin/env bash
# Android resource/aar step for a Gradle-less Maven build. Called by exec-maven-plugin at generate-sources.
# usage: android-res.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK APP_PACKAGE
#  in : BUILDDIR/aars.txt, BUILDDIR/test-aars.txt (dependency:build-classpath, Maven order), BUILDDIR/jetifier-lib/*.jar
#  out: BUILDDIR/classes (aar classes.jar + libs/*.jar), BUILDDIR/test-classes (test aars),
#       BUILDDIR/generated-sources/r (R.java for app + every lib package), BUILDDIR/resources.ap_, BUILDDIR/R.txt,
#       BUILDDIR/generated-test-resources/com/android/tools/test_config.properties (Robolectric binary resources)
set -euo pipefail
BASE=$1 T=$2 FW=$3 PKG=$4
AARS=$T/aars JET=$T/jetified
rm -rf "$AARS" "$JET" "$T/aapt-ids" "$T/processor" "$T/generated-sources/r" "$T/merged-assets"
mkdir -p "$AARS" "$JET" "$T/generated-sources/r" "$T/classes" "$T/test-classes" "$T/merged-assets"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$T/aars.txt")
mapfile -t TEST < <(split "$T/test-aars.txt")

# 1. jetify (android.support.* -> androidx.*) every non-androidx aar, like Gradle's android.enableJetifier=true
JARGS=()
for a in "${MAIN[@]}"; do
  case "$a" in */androidx/*|*/com/google/android/material/*) ;; *) JARGS+=("$a" "$JET/$(basename "$a")") ;; esac
done
# ... and the annotation processor jars (arouter-compiler looks up android.support.v4.app.Fragment)
mkdir -p "$T/processor"
for j in "$T"/processor-lib/*.jar; do [ -f "$j" ] && JARGS+=("$j" "$T/processor/$(basename "$j")"); done
if [ ${#JARGS[@]} -gt 0 ]; then java -cp "$T/jetifier-lib/*" "$BASE/build-tools/Jetify.java" "${JARGS[@]}"; fi

# 2. unpack aars; their classes go straight into target/classes (so javac and surefire see them)
RESDIRS=() PKGS=(); declare -A LIBR
for a in "${MAIN[@]}"; do
  n=$(basename "$a" .aar); src=$a; [ -f "$JET/$n.aar" ] && src=$JET/$n.aar
  d=$AARS/$n; mkdir -p "$d"; unzip -qo "$src" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    # aapt2-only syntax in AGP-built aars -> aapt v1 syntax
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    RESDIRS+=("$d/res")
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/merged-assets/"; fi
  if [ -s "$d/R.txt" ]; then   # library code references <manifest package>.R -> collect its symbol list
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -z "${LIBR[$p]:-}" ] && PKGS+=("$p")
    LIBR[$p]="${LIBR[$p]:-} $d/R.txt"
  fi
done
for a in "${TEST[@]}"; do
  d=$AARS/test-$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/test-classes"
done
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$T/merged-assets/"; fi

# aapt v1 rejects forward references (@id/x before the @+id/x that creates it; aapt2 allows them):
# declare every @+id/ of every res dir up front in an extra, lowest-priority res dir
IDS=$T/aapt-ids/res/values; mkdir -p "$IDS"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "${RESDIRS[@]}" | sed 's#@+id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/aapt_ids.xml"
RESDIRS+=("$T/aapt-ids/res")
RES=(); for r in "${RESDIRS[@]}"; do RES+=(-S "$r"); done

# 3. aapt: app res first (wins), then libs in Maven order as overlays
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES[@]}" \
  -A "$T/merged-assets" \
  -I "$FW" \
  -J "$T/generated-sources/r" --output-text-symbols "$T" \
  -F "$T/resources.ap_"

# R for every library package whose aar has an R.txt: final ids from the app table, only the lib's own symbols
for p in "${PKGS[@]}"; do
  [ "$p" = "$PKG" ] && continue
  o=$T/generated-sources/r/${p//.//}; mkdir -p "$o"
  # shellcheck disable=SC2086  # LIBR holds a space-separated list of R.txt paths
  awk -v pkg="$p" -f "$BASE/build-tools/lib-r.awk" "$T/R.txt" ${LIBR[$p]} > "$o/R.java"
done

# 4. Robolectric build-system config (binary resources mode)
C=$T/generated-test-resources/com/android/tools; mkdir -p "$C"
cat > "$C/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$T/merged-assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res: ${#MAIN[@]} aars ($(( ${#JARGS[@]} / 2 )) jars/aars jetified), ${#RESDIRS[@]} res dirs, R for $PKG + ${#PKGS[@]} lib packages"
