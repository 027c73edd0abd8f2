#!/bin/sh
# Run by exec-maven-plugin (generate-sources) in the project dir, after
# maven-dependency-plugin copied the AARs to target/aar/<scope>/*.aar.
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
RES="-S src/main/res"   # app res first: it wins over the AARs' (overlays)
# R of the AR library (ThemeOverlays reads com.google.ar.sceneform.R), as its AAR would bring
PKGS=":com.google.ar.sceneform"
for aar in $T/aar/*/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  # no class path entry can be added for the AAR classes, so merge them into
  # the output dirs, which javac, kotlinc and surefire all have on the class path
  case $aar in $T/aar/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x META-INF/MANIFEST.MF -d $out 2>/dev/null
  done
  case $aar in $T/aar/test/*) continue ;; esac
  [ -d "$d/res" ] || continue
  RES="$RES -S $d/res"
  # aapt 1 knows no <id> tag (aapt2 only): rewrite it as <item type="id">
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id /<item type="id" /g' -e 's#</id>#</item>#g' {} +
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $RES $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${PKGS#:}" \
  -J $T/generated-sources/r -F $T/resources.ap_
