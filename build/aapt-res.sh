#!/usr/bin/env bash
# Android resources for a plain Maven build (called by exec-maven-plugin in generate-sources).
#   $1 = project basedir   $2 = app package   $3 = file listing the AARs (path-separated, Maven order)
# Unpacks every AAR, puts its classes.jar (+ libs/*.jar) into target/classes, runs ONE aapt
# package over src/main/res + every AAR's res/ (R.java for the app and each AAR package, and
# target/resources.apk), and writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
B=$(cd "$1" && pwd); PKG=$2; LIST=$3
T=${TARGET_DIR:-$B/target}; GEN=$T/generated-sources/r; AARS=$T/aars
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$AARS"; mkdir -p "$GEN" "$AARS" "$T/classes" "$T/test-classes/com/android/tools"

RES=(); ASSETS=(); PKGS=()
[ -d "$B/src/main/res" ] && RES+=(-S "$B/src/main/res")
[ -d "$B/src/main/assets" ] && ASSETS+=(-A "$B/src/main/assets")
IFS=: read -r -a AAR_FILES < "$LIST" || true
for aar in "${AAR_FILES[@]}"; do
  [ -f "$aar" ] || continue
  d=$AARS/$(basename "$aar" .aar); mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax -> aapt v1, same meaning: <id name=x/>; format= on an android: attr; a % <dimen>;
    # forward @id/ references in layouts
    if [ "${AAPT_FIXUPS:-1}" = 1 ]; then
      find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e \
        's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g; s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
         s{<dimen name="([^"]+)">([-0-9.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
      # folders for API 30+ may name framework resources that API 29's framework-res lacks
      find "$d/res" -maxdepth 1 -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    fi
    RES+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
rm -f "$T/classes/module-info.class"   # a module descriptor there would make surefire use the module path
# the project's own packages that import an R of their own
PKGS+=(com.by.zhangying.adhelper com.zy.app.driving2 com.zy.app.devappcollection com.zy.app.zygridlayout com.zy.app.video)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  --custom-package "$PKG" ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" -F "$T/resources.apk"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=$PKG
EOF
