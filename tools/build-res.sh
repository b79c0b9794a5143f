#!/bin/bash
# Runs in generate-sources (from exec-maven-plugin), after maven-dependency-plugin has copied
# every AAR into target/aar-main (compile/runtime scope) and target/aar-test (test/provided scope).
#  1. puts each AAR's classes.jar (and libs/*.jar) contents on the class path (target/classes, target/test-classes)
#  2. compiles app + library resources with aapt v1 into target/resources.ap_ and writes R.java
#     for the app package and every library package (same ids) into target/generated-sources/r
#  3. writes com/android/tools/test_config.properties so Robolectric finds the compiled resources
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "build-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

explode() { # explode AAR_FILE DEST: unzip the AAR into target/aar/<name>, unpack its jars into DEST
  local d=$T/aar/$(basename "$1" .aar) dest=$2 j
  rm -rf "$d"; mkdir -p "$d" "$dest"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
}

RES_ARGS=(-S src/main/res)
PKGS=()
for a in "$T"/aar-main/*.aar; do
  explode "$a" "$T/classes"
  d=$T/aar/$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    # aapt v1 rejects a format on an android: attr inside declare-styleable (constraintlayout 2.x has them)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
  fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
done
for a in "$T"/aar-test/*.aar; do if [ -f "$a" ]; then explode "$a" "$T/test-classes"; fi; done

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -A src/main/assets -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
PROPS
